/*
 * Gives typed access to the six child views of the item_course_level layout, whose root is a
 * LinearLayout. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * existing root to bind. Both routes end in bind, which resolves each id in declaration order and
 * builds the holder only when all six are present. Any absent id ends the search at once with a
 * NullPointerException carrying that id's resource name.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemCourseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linUnlock;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvLevel;

  private ItemCourseLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linUnlock,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relContent,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseProgress, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.linUnlock = linUnlock;
    this.progressBar = progressBar;
    this.relContent = relContent;
    this.tvCourseName = tvCourseName;
    this.tvCourseProgress = tvCourseProgress;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root layout parameters from the
    // parent. Adding it is then done explicitly, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_course_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.lin_unlock;
      LinearLayout linUnlock = rootView.findViewById(R.id.lin_unlock);
      if (linUnlock == null) {
        break missingId;
      }

      // The id constant here is progressBar in camel case, unlike the snake_case ids around it,
      // and the lookup uses exactly this resource name.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = rootView.findViewById(R.id.rel_content);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView tvCourseProgress = rootView.findViewById(R.id.tv_course_progress);
      if (tvCourseProgress == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast expects the root itself to be a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ItemCourseLevelBinding((LinearLayout) rootView, linUnlock, progressBar, relContent,
          tvCourseName, tvCourseProgress, tvLevel);
    }
    // id still holds the constant set just before the failed lookup. For example, a missing
    // tv_level leaves id at R.id.tv_level, and getResourceName returns its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
