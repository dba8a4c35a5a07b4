/*
 * Binds the item_main_course layout, exposing a LinearLayout root and a required inner container
 * view, after loading it through inflate or wrapping an existing view through bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemMainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  private ItemMainCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only supplies layout parameters, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCourseBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the check and the exception are
    // inline.
    LinearLayout itemContainer = rootView.findViewById(R.id.item_container);
    if (itemContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a LinearLayout, or the cast throws ClassCastException.
    return new ItemMainCourseBinding((LinearLayout) rootView, itemContainer);
  }
}
