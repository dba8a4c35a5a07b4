/*
 * Binds the item_assit_label layout, a RelativeLayout root holding an image and a separate dot
 * view, to typed final fields. inflate creates the view tree and passes it to bind, which checks
 * the two children in a fixed order and stops at the first one that is missing.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemAssitLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAssit;

  /**
   * Typed as a plain View, so a widget of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewDot;

  private ItemAssitLabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAssit,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.ivAssit = ivAssit;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssitLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssitLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: the parent only supplies layout params,
    // and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssitLabelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.iv_assit;
      ImageView ivAssit = rootView.findViewById(id);
      if (ivAssit == null) {
        break missingId;
      }

      // Reached only when iv_assit was found, so if both ids are absent the error names iv_assit,
      // which is checked first.
      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both ids were
      // found.
      return new ItemAssitLabelBinding((RelativeLayout) rootView, ivAssit, viewDot);
    }
    // Example: with view_dot absent, id still holds R.id.view_dot, and the message ends with that
    // id's resource name, which Resources returns in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
