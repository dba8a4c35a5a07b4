/*
 * Binds the course_item layout: four TextViews under a LinearLayout root, looked up by the ids
 * tv_course_name, tv_course_open_time, tv_course_state and tv_course_type. bind checks them in
 * that fixed order and constructs the binding only after all four are found, so a caller never
 * receives a partly filled instance.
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

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOpenTime;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final TextView tvCourseType;

  private CourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOpenTime, @NonNull TextView tvCourseState,
      @NonNull TextView tvCourseType) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseOpenTime = tvCourseOpenTime;
    this.tvCourseState = tvCourseState;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the item's own root, which is what bind expects. If
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: tv_course_name exists but tv_course_open_time does not. The second check sets
    // id to that id and breaks, skipping state and type. The code after this block then throws
    // with a message ending in :id/tv_course_open_time.
    missingId: {
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        id = R.id.tv_course_name;
        break missingId;
      }

      TextView tvCourseOpenTime = rootView.findViewById(R.id.tv_course_open_time);
      if (tvCourseOpenTime == null) {
        id = R.id.tv_course_open_time;
        break missingId;
      }

      TextView tvCourseState = rootView.findViewById(R.id.tv_course_state);
      if (tvCourseState == null) {
        id = R.id.tv_course_state;
        break missingId;
      }

      TextView tvCourseType = rootView.findViewById(R.id.tv_course_type);
      if (tvCourseType == null) {
        id = R.id.tv_course_type;
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views. The cast to
      // LinearLayout still throws ClassCastException if the root has another type.
      return new CourseItemBinding((LinearLayout) rootView, tvCourseName, tvCourseOpenTime,
          tvCourseState, tvCourseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
