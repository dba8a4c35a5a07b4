/*
 * Binds the close icon and the style preview image of the child name dialog, whose layout root is
 * a RelativeLayout. Both inflate overloads end in bind, which looks up each required child by id
 * and throws, naming the first one that is missing. The one-argument inflate gives a detached view
 * tree for the caller to place.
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
import com.garvabex.parents.widget.CornerImageView;

public final class DialogChildNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CornerImageView ivShowStyle;

  private DialogChildNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull CornerImageView ivShowStyle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShowStyle = ivShowStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root keeps only the layout parameters from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit it. Passing true for
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_child_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order. If iv_close is found but iv_show_style is not, id still holds
    // iv_show_style when the block is left.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_show_style;
      CornerImageView ivShowStyle = rootView.findViewById(R.id.iv_show_style);
      if (ivShowStyle == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException, not the missing-view exception.
      return new DialogChildNameBinding((RelativeLayout) rootView, ivClose, ivShowStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
