/*
 * Binds the pop_select_course_level layout: a LinearLayout root, which is also exposed as
 * llPopRoot, plus a RecyclerView and two plain Views. Either inflate overload leads into bind,
 * which can also take a tree inflated elsewhere. bind casts the root first, then finds the three
 * children by id in order, and builds the instance only when all of them are present.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class PopSelectCourseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopRoot;

  @NonNull
  public final RecyclerView rvCourseLevel;

  @NonNull
  public final View vTitleBLine;

  @NonNull
  public final View vTransparent;

  private PopSelectCourseLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopRoot, @NonNull RecyclerView rvCourseLevel,
      @NonNull View vTitleBLine, @NonNull View vTransparent) {
    this.rootView = rootView;
    this.llPopRoot = llPopRoot;
    this.rvCourseLevel = rvCourseLevel;
    this.vTitleBLine = vTitleBLine;
    this.vTransparent = vTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select_course_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectCourseLevelBinding bind(@NonNull View rootView) {
    // The root layout itself is llPopRoot; on a missing view, id holds the id that was not found.
    LinearLayout llPopRoot = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // even if every child id is missing.
    int id;
    missingId: {
      id = R.id.rv_course_level;
      RecyclerView rvCourseLevel = rootView.findViewById(id);
      if (rvCourseLevel == null) {
        break missingId;
      }

      id = R.id.v_title_b_line;
      View vTitleBLine = rootView.findViewById(id);
      if (vTitleBLine == null) {
        break missingId;
      }

      id = R.id.v_transparent;
      // For example, with rv_course_level and v_title_b_line found but v_transparent absent, the
      // block exits with id equal to v_transparent, and that name appears in the exception.
      View vTransparent = rootView.findViewById(id);
      if (vTransparent == null) {
        break missingId;
      }

      // rootView and llPopRoot receive the same object, so getRoot() and llPopRoot are
      // interchangeable.
      return new PopSelectCourseLevelBinding((LinearLayout) rootView, llPopRoot, rvCourseLevel,
          vTitleBLine, vTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
