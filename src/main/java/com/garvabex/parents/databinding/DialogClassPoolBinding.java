/*
 * Binds the class pool dialog's close icon and top text, plus a field that points at the
 * LinearLayout root itself. inflate builds the view tree, optionally adds it to a parent, and
 * passes it to bind. bind checks the two ids in order and throws with the resource name of the
 * first one that is absent. llDialogRoot and getRoot return the same LinearLayout object.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogClassPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: it is the root view, so it can never be the cause of a missing-view
   * failure.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final TextView tvTop;

  private DialogClassPoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialogRoot, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialogRoot = llDialogRoot;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_class_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassPoolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // No id is recorded for this step because no lookup happens. A root of another type throws
      // ClassCastException here instead of breaking out.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      // If tv_top is missing, the message names it even though iv_close was found.
      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogClassPoolBinding((LinearLayout) rootView, ivClose, llDialogRoot, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
