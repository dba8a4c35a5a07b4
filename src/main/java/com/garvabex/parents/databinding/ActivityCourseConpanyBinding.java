/*
 * Gives typed access to the views of a RelativeLayout-rooted screen: four ImageViews, four
 * LinearLayouts, a RecyclerView, a ProgressBar, four TextViews and a StatusBarView. inflate
 * creates the tree and passes it to bind. bind finds all fifteen children by ID in a fixed order
 * and builds the holder only when every one exists. The first missing view stops the search, and
 * its resource name goes into a NullPointerException. A layout change that drops or renames any of
 * these IDs therefore breaks binding at runtime.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.statusbar.StatusBarView;

/**
 * A view binding class for the layout resource [R.layout.activity_course_conpany].
 */
@SuppressWarnings("unused")
public final class ActivityCourseConpanyBinding implements ViewBinding {

  /**
   * The root is held privately and exposed through getRoot. The children are public final and set
   * once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentState;

  @NonNull
  public final ImageView ivNumberQuestion;

  @NonNull
  public final ImageView ivTimeQuestion;

  @NonNull
  public final LinearLayout linBottomGroup;

  @NonNull
  public final LinearLayout linBottomView;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linTopView;

  @NonNull
  public final RecyclerView lvChapter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNumberPractice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTimeLearn;

  /**
   * The view under view_status must be a StatusBarView, or assigning the generic findViewById
   * result fails with ClassCastException.
   */
  @NonNull
  public final StatusBarView viewStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCourseConpanyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrentState, @NonNull ImageView ivNumberQuestion,
      @NonNull ImageView ivTimeQuestion, @NonNull LinearLayout linBottomGroup,
      @NonNull LinearLayout linBottomView, @NonNull LinearLayout linEmpty,
      @NonNull LinearLayout linTopView, @NonNull RecyclerView lvChapter,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCourseName,
      @NonNull TextView tvNumberPractice, @NonNull TextView tvProgress,
      @NonNull TextView tvTimeLearn, @NonNull StatusBarView viewStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCurrentState = ivCurrentState;
    this.ivNumberQuestion = ivNumberQuestion;
    this.ivTimeQuestion = ivTimeQuestion;
    this.linBottomGroup = linBottomGroup;
    this.linBottomView = linBottomView;
    this.linEmpty = linEmpty;
    this.linTopView = linTopView;
    this.lvChapter = lvChapter;
    this.progressBar = progressBar;
    this.tvCourseName = tvCourseName;
    this.tvNumberPractice = tvNumberPractice;
    this.tvProgress = tvProgress;
    this.tvTimeLearn = tvTimeLearn;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseConpanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseConpanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and parent null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_conpany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseConpanyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so the error path knows which lookup failed. The
    // lookups run in the order below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // If iv_back exists but iv_current_state does not, the break happens here. The message names
      // iv_current_state, and the remaining thirteen lookups are skipped.
      id = R.id.iv_current_state;
      ImageView ivCurrentState = rootView.findViewById(id);
      if (ivCurrentState == null) {
        break missingId;
      }

      id = R.id.iv_number_question;
      ImageView ivNumberQuestion = rootView.findViewById(id);
      if (ivNumberQuestion == null) {
        break missingId;
      }

      id = R.id.iv_time_question;
      ImageView ivTimeQuestion = rootView.findViewById(id);
      if (ivTimeQuestion == null) {
        break missingId;
      }

      id = R.id.lin_bottom_group;
      LinearLayout linBottomGroup = rootView.findViewById(id);
      if (linBottomGroup == null) {
        break missingId;
      }

      id = R.id.lin_bottom_view;
      LinearLayout linBottomView = rootView.findViewById(id);
      if (linBottomView == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = rootView.findViewById(id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.lin_top_view;
      LinearLayout linTopView = rootView.findViewById(id);
      if (linTopView == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child; a view of another type under
      // lv_chapter fails the implicit cast.
      id = R.id.lv_chapter;
      RecyclerView lvChapter = rootView.findViewById(id);
      if (lvChapter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_number_practice;
      TextView tvNumberPractice = rootView.findViewById(id);
      if (tvNumberPractice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time_learn;
      TextView tvTimeLearn = rootView.findViewById(id);
      if (tvTimeLearn == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fifteen views were found.
      id = R.id.view_status;
      StatusBarView viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which here matches the lookup order. The
      // root cast requires a RelativeLayout.
      return new ActivityCourseConpanyBinding((RelativeLayout) rootView, ivBack, ivCurrentState,
          ivNumberQuestion, ivTimeQuestion, linBottomGroup, linBottomView, linEmpty, linTopView,
          lvChapter, progressBar, tvCourseName, tvNumberPractice, tvProgress, tvTimeLearn,
          viewStatus);
    }
    // Reached only through break, with id set to the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
