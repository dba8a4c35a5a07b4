/*
 * Binds the item_circle_course layout, a RelativeLayout root holding three images and three text
 * views, to final fields. bind resolves the six children by id in a fixed order and then reuses
 * the root as rlCircleCourse, so that field and getRoot share one object. inflate only creates the
 * tree and defers to bind, so both entry points apply the same checks.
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

public final class ItemCircleCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityNew;

  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final TextView courseLabel;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView coursePlay;

  @NonNull
  public final TextView courseTime;

  /**
   * Same object as rootView; it is kept as its own public field, while getRoot is the ViewBinding
   * accessor.
   */
  @NonNull
  public final RelativeLayout rlCircleCourse;

  private ItemCircleCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityNew, @NonNull ImageView courseIv, @NonNull TextView courseLabel,
      @NonNull TextView courseName, @NonNull ImageView coursePlay, @NonNull TextView courseTime,
      @NonNull RelativeLayout rlCircleCourse) {
    this.rootView = rootView;
    this.activityNew = activityNew;
    this.courseIv = courseIv;
    this.courseLabel = courseLabel;
    this.courseName = courseName;
    this.coursePlay = coursePlay;
    this.courseTime = courseTime;
    this.rlCircleCourse = rlCircleCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below, so a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_circle_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCourseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // activity_new is checked before any course view, so a missing activity_new is reported
      // ahead of any course id.
      id = R.id.activity_new;
      ImageView activityNew = rootView.findViewById(id);
      if (activityNew == null) {
        break missingId;
      }

      id = R.id.course_iv;
      ImageView courseIv = rootView.findViewById(id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_label;
      TextView courseLabel = rootView.findViewById(id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_play;
      ImageView coursePlay = rootView.findViewById(id);
      if (coursePlay == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      // The cast comes after all lookups: a root that is not a RelativeLayout passes every id
      // check and only then throws ClassCastException.
      RelativeLayout rlCircleCourse = (RelativeLayout) rootView;

      // Passing the same root twice is why rootView and rlCircleCourse are always identical.
      return new ItemCircleCourseBinding((RelativeLayout) rootView, activityNew, courseIv,
          courseLabel, courseName, coursePlay, courseTime, rlCircleCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
