/*
 * Binds a layout whose root is a ScrollView wrapping one required LinearLayout. inflate creates
 * the tree first and then calls bind. bind checks that child by ID and builds the holder.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * A view binding class for the layout resource [R.layout.activity_course_all_list].
 */
@SuppressWarnings("unused")
public final class ActivityCourseAllListBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llCourseAllList;

  private ActivityCourseAllListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llCourseAllList) {
    this.rootView = rootView;
    this.llCourseAllList = llCourseAllList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from any container and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_all_list, parent, false);
    if (attachToParent) {
      // Attached by hand because the inflater was told not to attach; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAllListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the lines after the block, and id then still holds
    // ll_course_all_list for the message.
    missingId: {
      id = R.id.ll_course_all_list;
      LinearLayout llCourseAllList = rootView.findViewById(id);
      if (llCourseAllList == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, else the cast throws ClassCastException.
      return new ActivityCourseAllListBinding((ScrollView) rootView, llCourseAllList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
