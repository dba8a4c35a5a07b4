/*
 * Gives typed access to a LinearLayout-rooted layout with two LinearLayouts and one TextView.
 * inflate builds the tree and hands it to bind. bind looks up each child in a fixed order and
 * stops at the first one that is missing.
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

/**
 * A view binding class for the layout resource [R.layout.activity_child_account].
 */
@SuppressWarnings("unused")
public final class ActivityChildAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAccount;

  @NonNull
  public final LinearLayout linPsd;

  @NonNull
  public final TextView tvAccount;

  private ActivityChildAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAccount, @NonNull LinearLayout linPsd,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.linAccount = linAccount;
    this.linPsd = linPsd;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the view is added by hand below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildAccountBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the constructor and reaches the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.lin_account;
      LinearLayout linAccount = rootView.findViewById(id);
      if (linAccount == null) {
        break missingId;
      }

      // Reached only when lin_account was found. If lin_psd is missing, the message names lin_psd
      // and tv_account is never checked.
      id = R.id.lin_psd;
      LinearLayout linPsd = rootView.findViewById(id);
      if (linPsd == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ActivityChildAccountBinding((LinearLayout) rootView, linAccount, linPsd,
          tvAccount);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
