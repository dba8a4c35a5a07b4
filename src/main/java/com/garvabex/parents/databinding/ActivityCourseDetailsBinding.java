/*
 * Holds typed references to the views of the course details layout, whose root is a ScrollView, so
 * callers can reach them without doing their own lookups. A caller either uses an inflate
 * overload, which builds the tree from R.layout.activity_course_details and passes its root to
 * bind, or calls bind directly on a tree it already has. bind looks up the twenty-six child views
 * by id in a fixed order and constructs the binding only after every lookup returns a view. The
 * first id not found aborts with a NullPointerException naming it, and once built the binding
 * never looks views up again.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while each child view is a public final field set
   * once by the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CornerImageView detailVideoImg;

  @NonNull
  public final ImageView detailVideoImgMask;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final ImageView ivPracticeRight;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTeaching;

  @NonNull
  public final ImageView ivTeachingRight;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout linDocument;

  @NonNull
  public final LinearLayout linPractice;

  @NonNull
  public final LinearLayout linStartExam;

  @NonNull
  public final LinearLayout linTeaching;

  @NonNull
  public final LottieAnimationView loadingCoverView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlVideoStart;

  @NonNull
  public final TextView tvCommitHomeworkFlag;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvReportOne;

  @NonNull
  public final TextView tvTeaching;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoStart;

  /**
   * Private so instances only come from bind, which has already confirmed every argument is a
   * non-null view found under its matching id.
   */
  private ActivityCourseDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CornerImageView detailVideoImg, @NonNull ImageView detailVideoImgMask,
      @NonNull ImageView ivPractice, @NonNull ImageView ivPracticeRight, @NonNull ImageView ivReport,
      @NonNull ImageView ivRight, @NonNull ImageView ivTeaching,
      @NonNull ImageView ivTeachingRight, @NonNull ImageView ivVideoStart,
      @NonNull LinearLayout linDocument, @NonNull LinearLayout linPractice,
      @NonNull LinearLayout linStartExam, @NonNull LinearLayout linTeaching,
      @NonNull LottieAnimationView loadingCoverView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlVideoStart, @NonNull TextView tvCommitHomeworkFlag,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvPractice,
      @NonNull TextView tvProgressPercentage, @NonNull TextView tvReportOne,
      @NonNull TextView tvTeaching, @NonNull TextView tvTime, @NonNull TextView tvVideoStart) {
    this.rootView = rootView;
    this.detailVideoImg = detailVideoImg;
    this.detailVideoImgMask = detailVideoImgMask;
    this.ivPractice = ivPractice;
    this.ivPracticeRight = ivPracticeRight;
    this.ivReport = ivReport;
    this.ivRight = ivRight;
    this.ivTeaching = ivTeaching;
    this.ivTeachingRight = ivTeachingRight;
    this.ivVideoStart = ivVideoStart;
    this.linDocument = linDocument;
    this.linPractice = linPractice;
    this.linStartExam = linStartExam;
    this.linTeaching = linTeaching;
    this.loadingCoverView = loadingCoverView;
    this.progressBar = progressBar;
    this.rlVideoStart = rlVideoStart;
    this.tvCommitHomeworkFlag = tvCommitHomeworkFlag;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvPractice = tvPractice;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvReportOne = tvReportOne;
    this.tvTeaching = tvTeaching;
    this.tvTime = tvTime;
    this.tvVideoStart = tvVideoStart;
  }

  /**
   * Returns the view given to bind; because the type is fixed to ScrollView, the layout's
   * outermost element must be a ScrollView or bind's cast fails.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes have no
   * parent to generate layout params from.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree on every call; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only generates the root's
    // layout params and the call returns the layout's own root rather than the parent, which is
    // what bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; findViewById searches the root and its descendants, so
   * each id may sit at any depth.
   */
  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one the code below the block still knows which id
    // was absent.
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error path, so the return
    // at the end of the block is the only successful way out.
    missingId: {
      id = R.id.detail_video_img;
      // Each cast assumes the layout declares a compatible class under this id; a null result is
      // caught below, but a wrong type throws ClassCastException before the check.
      CornerImageView detailVideoImg = (CornerImageView) rootView.findViewById(id);
      if (detailVideoImg == null) {
        break missingId;
      }

      id = R.id.detail_video_img_mask;
      ImageView detailVideoImgMask = (ImageView) rootView.findViewById(id);
      if (detailVideoImgMask == null) {
        break missingId;
      }

      id = R.id.iv_practice;
      ImageView ivPractice = (ImageView) rootView.findViewById(id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.iv_practice_right;
      ImageView ivPracticeRight = (ImageView) rootView.findViewById(id);
      if (ivPracticeRight == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_teaching;
      ImageView ivTeaching = (ImageView) rootView.findViewById(id);
      if (ivTeaching == null) {
        break missingId;
      }

      id = R.id.iv_teaching_right;
      ImageView ivTeachingRight = (ImageView) rootView.findViewById(id);
      if (ivTeachingRight == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = (ImageView) rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.lin_document;
      LinearLayout linDocument = (LinearLayout) rootView.findViewById(id);
      if (linDocument == null) {
        break missingId;
      }

      id = R.id.lin_practice;
      LinearLayout linPractice = (LinearLayout) rootView.findViewById(id);
      if (linPractice == null) {
        break missingId;
      }

      id = R.id.lin_start_exam;
      LinearLayout linStartExam = (LinearLayout) rootView.findViewById(id);
      if (linStartExam == null) {
        break missingId;
      }

      id = R.id.lin_teaching;
      LinearLayout linTeaching = (LinearLayout) rootView.findViewById(id);
      if (linTeaching == null) {
        break missingId;
      }

      id = R.id.loading_cover_view;
      LottieAnimationView loadingCoverView = (LottieAnimationView) rootView.findViewById(id);
      if (loadingCoverView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_video_start;
      RelativeLayout rlVideoStart = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoStart == null) {
        break missingId;
      }

      id = R.id.tv_commit_homework_flag;
      TextView tvCommitHomeworkFlag = (TextView) rootView.findViewById(id);
      if (tvCommitHomeworkFlag == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = (TextView) rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = (TextView) rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = (TextView) rootView.findViewById(id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView tvProgressPercentage = (TextView) rootView.findViewById(id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_report_one;
      TextView tvReportOne = (TextView) rootView.findViewById(id);
      if (tvReportOne == null) {
        break missingId;
      }

      id = R.id.tv_teaching;
      TextView tvTeaching = (TextView) rootView.findViewById(id);
      if (tvTeaching == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_start;
      TextView tvVideoStart = (TextView) rootView.findViewById(id);
      if (tvVideoStart == null) {
        break missingId;
      }

      // Casting rootView assumes the outermost view is a ScrollView; the twenty-six children are
      // passed in the same order as the constructor's parameters.
      return new ActivityCourseDetailsBinding((ScrollView) rootView, detailVideoImg,
          detailVideoImgMask, ivPractice, ivPracticeRight, ivReport, ivRight, ivTeaching,
          ivTeachingRight, ivVideoStart, linDocument, linPractice, linStartExam, linTeaching,
          loadingCoverView, progressBar, rlVideoStart, tvCommitHomeworkFlag, tvCourseDesc,
          tvCourseName, tvCurrentProgress, tvPractice, tvProgressPercentage, tvReportOne,
          tvTeaching, tvTime, tvVideoStart);
    }
    // Only reached through a break, so id is the first lookup that came back null: a layout
    // holding every view except tv_time passes the twenty-four earlier checks, leaves id at
    // R.id.tv_time, and getResourceName gives a package:type/entry name such as
    // com.garvabex.parents:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
