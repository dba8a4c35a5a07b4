/*
 * Exposes the four TextViews of the item_course_uncomplete layout under a LinearLayout root. Both
 * inflate overloads build the tree from the resource and end in bind, which resolves
 * tv_course_module, tv_course_name, tv_course_open_time and tv_homework_state in that order. The
 * first id not found aborts with a NullPointerException naming it; otherwise the holder is built
 * with all four references.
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

public final class ItemCourseUncompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseModule;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOpenTime;

  @NonNull
  public final TextView tvHomeworkState;

  private ItemCourseUncompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseModule, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOpenTime, @NonNull TextView tvHomeworkState) {
    this.rootView = rootView;
    this.tvCourseModule = tvCourseModule;
    this.tvCourseName = tvCourseName;
    this.tvCourseOpenTime = tvCourseOpenTime;
    this.tvHomeworkState = tvHomeworkState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseUncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false gives the root the parent's layout parameters without adding it. The
    // following addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_uncomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUncompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break from any check leaves it pointing at the view
      // that was missing.
      id = R.id.tv_course_module;
      TextView tvCourseModule = rootView.findViewById(R.id.tv_course_module);
      if (tvCourseModule == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_open_time;
      TextView tvCourseOpenTime = rootView.findViewById(R.id.tv_course_open_time);
      if (tvCourseOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_homework_state;
      TextView tvHomeworkState = rootView.findViewById(R.id.tv_homework_state);
      if (tvHomeworkState == null) {
        break missingId;
      }

      return new ItemCourseUncompleteBinding((LinearLayout) rootView, tvCourseModule, tvCourseName,
          tvCourseOpenTime, tvHomeworkState);
    }
    // For example, if tv_course_open_time is absent, the first two lookups succeed and id ends as
    // R.id.tv_course_open_time. tv_homework_state is never searched, and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
