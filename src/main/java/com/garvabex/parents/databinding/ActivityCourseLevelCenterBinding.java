/*
 * Wraps the level center layout, a LinearLayout root holding a ListView with id lv_course, in a
 * binding; both inflate overloads create the tree and delegate to bind, the only place instances
 * are built.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityCourseLevelCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCourse;

  private ActivityCourseLevelCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvCourse) {
    this.rootView = rootView;
    this.lvCourse = lvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the root is added to it here, separately,
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityCourseLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_level_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLevelCenterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path, taken only when
    // lv_course is not found.
    missingId: {
      id = R.id.lv_course;
      ListView lvCourse = (ListView) rootView.findViewById(id);
      if (lvCourse == null) {
        break missingId;
      }

      return new ActivityCourseLevelCenterBinding((LinearLayout) rootView, lvCourse);
    }
    // id can only be R.id.lv_course at this point, so the exception always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
