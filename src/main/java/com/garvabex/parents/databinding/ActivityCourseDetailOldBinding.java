/*
 * Exposes the views of a ScrollView-rooted layout through typed fields. There are eighteen child
 * views: seven LinearLayouts, two ProgressBars and nine TextViews. inflate builds the tree and
 * passes it to bind. bind resolves every child by ID in a fixed order and constructs the holder
 * only once all are present. A missing ID ends the search at that view and raises a
 * NullPointerException naming its resource, so every ID below must stay in the layout with a
 * compatible view type.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * A view binding class for the layout resource [R.layout.activity_course_detail_old].
 */
@SuppressWarnings("unused")
public final class ActivityCourseDetailOldBinding implements ViewBinding {

  /**
   * The ScrollView root stays private; callers reach it through getRoot, typed as ScrollView
   * rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the spelling of their IDs, such as ai_prgress_layout. Renaming the ID in
   * the layout requires the lookup in bind to change too.
   */
  @NonNull
  public final LinearLayout aiPrgressLayout;

  @NonNull
  public final ProgressBar aiProgressBar;

  @NonNull
  public final TextView aiProgressTitle;

  @NonNull
  public final LinearLayout linCompany;

  @NonNull
  public final LinearLayout linDocument;

  @NonNull
  public final LinearLayout linPractice;

  @NonNull
  public final LinearLayout linTeaching;

  @NonNull
  public final LinearLayout livePrgressLayout;

  @NonNull
  public final ProgressBar liveProgressBar;

  @NonNull
  public final LinearLayout llCurrentProgress;

  @NonNull
  public final TextView tvCommitHomeworkFlag;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvLiveProgressPercentage;

  @NonNull
  public final TextView tvPracticeFlag;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, whose checks ensure none of the nineteen arguments
   * is null.
   */
  private ActivityCourseDetailOldBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout aiPrgressLayout, @NonNull ProgressBar aiProgressBar,
      @NonNull TextView aiProgressTitle, @NonNull LinearLayout linCompany,
      @NonNull LinearLayout linDocument, @NonNull LinearLayout linPractice,
      @NonNull LinearLayout linTeaching, @NonNull LinearLayout livePrgressLayout,
      @NonNull ProgressBar liveProgressBar, @NonNull LinearLayout llCurrentProgress,
      @NonNull TextView tvCommitHomeworkFlag, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvLiveProgressPercentage, @NonNull TextView tvPracticeFlag,
      @NonNull TextView tvProgressPercentage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aiPrgressLayout = aiPrgressLayout;
    this.aiProgressBar = aiProgressBar;
    this.aiProgressTitle = aiProgressTitle;
    this.linCompany = linCompany;
    this.linDocument = linDocument;
    this.linPractice = linPractice;
    this.linTeaching = linTeaching;
    this.livePrgressLayout = livePrgressLayout;
    this.liveProgressBar = liveProgressBar;
    this.llCurrentProgress = llCurrentProgress;
    this.tvCommitHomeworkFlag = tvCommitHomeworkFlag;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvLiveProgressPercentage = tvLiveProgressPercentage;
    this.tvPracticeFlag = tvPracticeFlag;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true and parent null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_detail_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailOldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception,
    // with id still set.
    missingId: {
      id = R.id.ai_prgress_layout;
      LinearLayout aiPrgressLayout = rootView.findViewById(id);
      if (aiPrgressLayout == null) {
        break missingId;
      }

      // Order matters only for which name is reported: when several views are missing, the first
      // one in this sequence is named.
      id = R.id.ai_progress_bar;
      ProgressBar aiProgressBar = rootView.findViewById(id);
      if (aiProgressBar == null) {
        break missingId;
      }

      id = R.id.ai_progress_title;
      TextView aiProgressTitle = rootView.findViewById(id);
      if (aiProgressTitle == null) {
        break missingId;
      }

      id = R.id.lin_company;
      LinearLayout linCompany = rootView.findViewById(id);
      if (linCompany == null) {
        break missingId;
      }

      id = R.id.lin_document;
      LinearLayout linDocument = rootView.findViewById(id);
      if (linDocument == null) {
        break missingId;
      }

      id = R.id.lin_practice;
      LinearLayout linPractice = rootView.findViewById(id);
      if (linPractice == null) {
        break missingId;
      }

      id = R.id.lin_teaching;
      LinearLayout linTeaching = rootView.findViewById(id);
      if (linTeaching == null) {
        break missingId;
      }

      // Suppose every view up to lin_teaching exists but live_prgress_layout is absent. Then the
      // message names live_prgress_layout, and the ten lookups after it never run.
      id = R.id.live_prgress_layout;
      LinearLayout livePrgressLayout = rootView.findViewById(id);
      if (livePrgressLayout == null) {
        break missingId;
      }

      id = R.id.live_progress_bar;
      ProgressBar liveProgressBar = rootView.findViewById(id);
      if (liveProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_current_progress;
      LinearLayout llCurrentProgress = rootView.findViewById(id);
      if (llCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_commit_homework_flag;
      TextView tvCommitHomeworkFlag = rootView.findViewById(id);
      if (tvCommitHomeworkFlag == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_live_progress_percentage;
      TextView tvLiveProgressPercentage = rootView.findViewById(id);
      if (tvLiveProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_practice_flag;
      TextView tvPracticeFlag = rootView.findViewById(id);
      if (tvPracticeFlag == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView tvProgressPercentage = rootView.findViewById(id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups; getting past it means every child was found.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow field declaration order. The root cast throws ClassCastException unless
      // the layout's root is a ScrollView.
      return new ActivityCourseDetailOldBinding((ScrollView) rootView, aiPrgressLayout,
          aiProgressBar, aiProgressTitle, linCompany, linDocument, linPractice, linTeaching,
          livePrgressLayout, liveProgressBar, llCurrentProgress, tvCommitHomeworkFlag, tvCourseDesc,
          tvCourseName, tvCurrentProgress, tvLiveProgressPercentage, tvPracticeFlag,
          tvProgressPercentage, tvTime);
    }
    // getResourceName converts the saved ID to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
