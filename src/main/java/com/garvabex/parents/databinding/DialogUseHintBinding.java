/*
 * Binds a dialog_use_hint layout: a root LinearLayout, one inner LinearLayout and five text views,
 * reached through final public fields once bind has verified them. The inflate overloads create
 * the tree from the layout resource and delegate to bind, while bind alone suits a tree inflated
 * elsewhere. Lookups run in a fixed order. The first null result stops the chain and raises a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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

public final class DialogUseHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvAgainConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  private DialogUseHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConfirm,
      @NonNull TextView tvAgainConfirm, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvQuit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llConfirm = llConfirm;
    this.tvAgainConfirm = tvAgainConfirm;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_use_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById also matches rootView itself and searches its whole subtree, returning the
    // first match if an id occurs more than once.
    missingId: {
      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_again_confirm;
      TextView tvAgainConfirm = rootView.findViewById(id);
      if (tvAgainConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogUseHintBinding((LinearLayout) rootView, llConfirm, tvAgainConfirm,
          tvConfirm, tvContent, tvQuit, tvTitle);
    }
    // Example: with ll_confirm, tv_again_confirm and tv_confirm found but tv_content absent, id is
    // R.id.tv_content when the block exits, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
