/*
 * Binds the three TextViews of the item_course_report layout, under a LinearLayout root, into
 * final fields. inflate creates the view tree and hands it to bind, which requires tv_course_name,
 * tv_course_order and tv_time in that order and throws a NullPointerException for the first one
 * missing.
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

public final class ItemCourseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOrder;

  @NonNull
  public final TextView tvTime;

  private ItemCourseReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOrder, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseOrder = tvCourseOrder;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout parameters here. The explicit addView
    // below attaches it only when attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.item_course_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_order;
      TextView tvCourseOrder = rootView.findViewById(R.id.tv_course_order);
      if (tvCourseOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; the root is cast to LinearLayout, so
      // a root of another type fails with ClassCastException.
      return new ItemCourseReportBinding((LinearLayout) rootView, tvCourseName, tvCourseOrder,
          tvTime);
    }
    // Because id is reassigned before each lookup, it identifies the failed one. If
    // tv_course_order is absent, tv_time is never searched and the message names tv_course_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
