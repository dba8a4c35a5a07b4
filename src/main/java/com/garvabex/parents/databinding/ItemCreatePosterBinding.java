/*
 * Binds the item_create_poster layout, whose root is a RelativeLayout holding an ImageView.
 * inflate builds the tree and calls bind, which requires iv_select_poster and takes rlPoster from
 * the root itself.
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

public final class ItemCreatePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectPoster;

  /**
   * This is the root view itself, set in bind by a cast rather than a lookup, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlPoster;

  private ItemCreatePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectPoster, @NonNull RelativeLayout rlPoster) {
    this.rootView = rootView;
    this.ivSelectPoster = ivSelectPoster;
    this.rlPoster = rlPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout parameters. The root is added on the next
    // line when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_create_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePosterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.iv_select_poster;
      ImageView ivSelectPoster = rootView.findViewById(R.id.iv_select_poster);
      if (ivSelectPoster == null) {
        break missingId;
      }

      // The root needs no lookup, so only iv_select_poster can reach the missing-id path. A root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlPoster = (RelativeLayout) rootView;

      return new ItemCreatePosterBinding((RelativeLayout) rootView, ivSelectPoster, rlPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
