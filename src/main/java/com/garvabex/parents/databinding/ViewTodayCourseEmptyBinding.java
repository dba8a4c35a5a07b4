/*
 * Gives typed access to a layout whose root is a LinearLayout with no bound children. The inflate
 * overloads delegate to bind, which validates and casts the root.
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

public final class ViewTodayCourseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTodayCourseEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodayCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the explicit addView, so
    // the returned root is always the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.view_today_course_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayCourseEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and be stored silently, because casting
    // null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTodayCourseEmptyBinding((LinearLayout) rootView);
  }
}
