/*
 * Binds the item_miss_lession layout to a holder exposing its MainCourseItem and a top padding
 * view, with a LinearLayout as root. inflate builds the view tree and hands it to bind, which
 * looks up both children by id and throws if either is absent.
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
import com.garvabex.parents.widget.course.MainCourseItem;

public final class ItemMissLessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainCourseItem itemCourse;

  @NonNull
  public final View vTopPadding;

  private ItemMissLessionBinding(@NonNull LinearLayout rootView,
      @NonNull MainCourseItem itemCourse, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.itemCourse = itemCourse;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissLessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissLessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while attachment is left to the branch below.
    View root = inflater.inflate(R.layout.item_miss_lession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissLessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // item_course is checked first, so if both children are missing the error cites item_course.
      id = R.id.item_course;
      MainCourseItem itemCourse = rootView.findViewById(id);
      if (itemCourse == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = rootView.findViewById(id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemMissLessionBinding((LinearLayout) rootView, itemCourse, vTopPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
