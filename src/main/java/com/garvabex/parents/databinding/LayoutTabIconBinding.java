/*
 * Wraps the layout_tab_icon layout, whose whole tree is a single ImageView, so there are no child
 * lookups. The inflate overloads inflate it and pass it to bind, which only checks for null and
 * casts the root.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class LayoutTabIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutTabIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabIconBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there is no id lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new LayoutTabIconBinding((ImageView) rootView);
  }
}
