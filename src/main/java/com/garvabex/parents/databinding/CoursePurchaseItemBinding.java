/*
 * Binds the course_purchase_item layout under a RelativeLayout root: a CornerImageView, an
 * ImageView, four TextViews and a nested binding for the view_line child. bind checks the seven
 * ids one by one in field order and jumps out at the first absent one. If all are present, it
 * builds the nested line binding and then this binding. Several ids match those of the pool order
 * item binding, but each binding looks them up only under its own root.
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
import com.garvabex.parents.widget.CornerImageView;

public final class CoursePurchaseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's generic return is assigned straight to CornerImageView. If a view of another
   * class has id iv_course_type, bind throws ClassCastException.
   */
  @NonNull
  public final CornerImageView ivCourseType;

  @NonNull
  public final ImageView ivTeacherHead;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final ViewLineF9f9f9Binding viewLine;

  private CoursePurchaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView ivCourseType, @NonNull ImageView ivTeacherHead,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvTeacherDesc, @NonNull TextView tvTeacherName,
      @NonNull ViewLineF9f9f9Binding viewLine) {
    this.rootView = rootView;
    this.ivCourseType = ivCourseType;
    this.ivTeacherHead = ivTeacherHead;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the item root, never parent.
    View root = inflater.inflate(R.layout.course_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePurchaseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Example trace: if only tv_teacher_desc is absent, the first four lookups succeed and id
      // becomes tv_teacher_desc. The break then skips tv_teacher_name and view_line.
      CornerImageView ivCourseType = rootView.findViewById(R.id.iv_course_type);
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

      TextView tvTeacherDesc = rootView.findViewById(R.id.tv_teacher_desc);
      if (tvTeacherDesc == null) {
        id = R.id.tv_teacher_desc;
        break missingId;
      }

      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        id = R.id.tv_teacher_name;
        break missingId;
      }

      // view_line is fetched as a plain View because it is passed straight to
      // ViewLineF9f9f9Binding.bind rather than stored.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }
      ViewLineF9f9f9Binding binding_viewLine = ViewLineF9f9f9Binding.bind(viewLine);

      // All seven lookups have succeeded here. The nested binding replaces the raw view_line view
      // in the constructor call.
      return new CoursePurchaseItemBinding((RelativeLayout) rootView, ivCourseType, ivTeacherHead,
          tvCourseDesc, tvCourseName, tvTeacherDesc, tvTeacherName, binding_viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
