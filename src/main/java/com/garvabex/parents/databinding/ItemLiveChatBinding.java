/*
 * Binds the item_live_chat layout to typed fields: inflate loads the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind, which looks up the message text view
 * and wraps everything in an immutable holder.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout viewItem;

  private ItemLiveChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull LinearLayout viewItem) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the item root itself; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_live_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatBinding bind(@NonNull View rootView) {
    TextView tvMessage = rootView.findViewById(R.id.tv_message);
    if (tvMessage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is itself the item view, so viewItem and rootView hold the same object; a root that
    // is not a LinearLayout throws ClassCastException here.
    LinearLayout viewItem = (LinearLayout) rootView;

    return new ItemLiveChatBinding((LinearLayout) rootView, tvMessage, viewItem);
  }
}
