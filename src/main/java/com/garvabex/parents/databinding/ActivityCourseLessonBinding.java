/*
 * Gives typed access to the four child views of the lesson layout, whose root is a RelativeLayout:
 * an ImageView, a Lottie animation view, a RelativeLayout and a RecyclerView. inflate builds the
 * tree from R.layout.activity_course_lesson and hands its root to bind, which fills the fields
 * only when every lookup succeeds and otherwise throws a NullPointerException naming the first id
 * not found.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class ActivityCourseLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoLesson;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RelativeLayout rlNoLessons;

  @NonNull
  public final RecyclerView rvLessons;

  private ActivityCourseLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoLesson, @NonNull LottieAnimationView loadingView,
      @NonNull RelativeLayout rlNoLessons, @NonNull RecyclerView rvLessons) {
    this.rootView = rootView;
    this.ivNoLesson = ivNoLesson;
    this.loadingView = loadingView;
    this.rlNoLessons = rlNoLessons;
    this.rvLessons = rvLessons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; attaching is a separate addView,
   * so a null parent is only acceptable with attachToParent false.
   */
  @NonNull
  public static ActivityCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLessonBinding bind(@NonNull View rootView) {
    // Always holds the id last requested, which is what the error message reports after a break.
    int id;
    missingId: {
      id = R.id.iv_no_lesson;
      ImageView ivNoLesson = (ImageView) rootView.findViewById(id);
      if (ivNoLesson == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = (LottieAnimationView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_no_lessons;
      RelativeLayout rlNoLessons = (RelativeLayout) rootView.findViewById(id);
      if (rlNoLessons == null) {
        break missingId;
      }

      id = R.id.rv_lessons;
      RecyclerView rvLessons = (RecyclerView) rootView.findViewById(id);
      if (rvLessons == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a tree whose outermost view is another type
      // throws ClassCastException even when all four children exist.
      return new ActivityCourseLessonBinding((RelativeLayout) rootView, ivNoLesson, loadingView,
          rlNoLessons, rvLessons);
    }
    // If rv_lessons is the absent id, the first three lookups pass and the message names the
    // rv_lessons resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
