/*
 * Binds the course_poolorder_item layout, rooted in a RelativeLayout, to two ImageViews, three
 * TextViews and a nested binding for the view_line child. bind looks up the six ids in order and
 * stops at the first one that is missing. Otherwise it wraps the view_line child with
 * ViewLineF9f9f9Binding.bind before building the instance.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class CoursePoolorderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final ImageView ivTeacherHead;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Holds the binding of the child with id view_line, not the View itself; it is created in bind
   * from that child.
   */
  @NonNull
  public final ViewLineF9f9f9Binding viewLine;

  private CoursePoolorderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseType, @NonNull ImageView ivTeacherHead,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacherName, @NonNull ViewLineF9f9f9Binding viewLine) {
    this.rootView = rootView;
    this.ivCourseType = ivCourseType;
    this.ivTeacherHead = ivTeacherHead;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvTeacherName = tvTeacherName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePoolorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePoolorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the RelativeLayout root is what bind receives.
    // Attaching, when asked, is a separate addView on parent.
    View root = inflater.inflate(R.layout.course_poolorder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePoolorderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The six checks run in field order. For example, a layout lacking both tv_teacher_name and
      // view_line reports tv_teacher_name, because the break at that check skips the view_line
      // lookup.
      ImageView ivCourseType = rootView.findViewById(R.id.iv_course_type);
      if (ivCourseType == null) {
        id = R.id.iv_course_type;
        break missingId;
      }

      ImageView ivTeacherHead = rootView.findViewById(R.id.iv_teacher_head);
      if (ivTeacherHead == null) {
        id = R.id.iv_teacher_head;
        break missingId;
      }

      TextView tvCourseDesc = rootView.findViewById(R.id.tv_course_desc);
      if (tvCourseDesc == null) {
        id = R.id.tv_course_desc;
        break missingId;
      }

      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        id = R.id.tv_course_name;
        break missingId;
      }

      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        id = R.id.tv_teacher_name;
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding, not stored
      // directly.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }
      // Runs only after view_line is known to be non-null; the nested bind receives this child as
      // its own root.
      ViewLineF9f9f9Binding binding_viewLine = ViewLineF9f9f9Binding.bind(viewLine);

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new CoursePoolorderItemBinding((RelativeLayout) rootView, ivCourseType, ivTeacherHead,
          tvCourseDesc, tvCourseName, tvTeacherName, binding_viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
