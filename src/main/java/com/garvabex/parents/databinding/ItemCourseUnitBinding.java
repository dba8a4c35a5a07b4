/*
 * Gives typed access to the seven child views of the item_course_unit layout, rooted at a
 * LinearLayout. The inflate overloads create the tree from the layout resource, attach it only
 * when asked, and then call bind, which finds each child by id in declaration order. bind builds
 * the holder only if all seven are found. The first missing id aborts with a NullPointerException
 * that names it, and later ids are not searched.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class ItemCourseUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameImage;

  /**
   * This field is typed as the module's CornerImageView, so the view with id iv_course must be
   * that class or a subclass; otherwise the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final CornerImageView ivCourse;

  @NonNull
  public final LinearLayout linMask;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvProgress;

  private ItemCourseUnitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameImage,
      @NonNull CornerImageView ivCourse, @NonNull LinearLayout linMask,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.frameImage = frameImage;
    this.ivCourse = ivCourse;
    this.linMask = linMask;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. The explicit addView below
    // attaches the root when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUnitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = rootView.findViewById(R.id.frame_image);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.iv_course;
      CornerImageView ivCourse = rootView.findViewById(R.id.iv_course);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.lin_mask;
      LinearLayout linMask = rootView.findViewById(R.id.lin_mask);
      if (linMask == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(R.id.tv_course_time);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null; casting the root to LinearLayout
      // throws ClassCastException if the layout's root is another type.
      return new ItemCourseUnitBinding((LinearLayout) rootView, frameContent, frameImage, ivCourse,
          linMask, tvCourseName, tvCourseTime, tvProgress);
    }
    // id holds the last constant assigned. For example, a missing lin_mask after three successful
    // lookups leaves id at R.id.lin_mask, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
