/*
 * Wraps the view_course_studing_nocombine layout, whose root is a LinearLayout, in an object with
 * one final field per child view. Either inflate overload builds the layout and hands its root to
 * bind, and bind also works on a view inflated elsewhere. bind looks up thirty-two ids in a fixed
 * order and constructs the object only when all of them exist. The first missing id ends the
 * lookups with a NullPointerException carrying that id's resource name.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.ShadowLayout;

/**
 * Instances are immutable holders of view references. bind is the only path that creates one, so
 * every field is non-null whenever an instance exists.
 */
public final class ViewCourseStudingNocombineBinding implements ViewBinding {
  /**
   * The view passed to bind, typed LinearLayout because bind casts the root to that class. It
   * stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Lottie animation view. bind casts the view with id anim to this class, so the layout must
   * declare that exact widget for the id.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llStuding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingScoreCorrected;

  @NonNull
  public final RelativeLayout rlStuding;

  @NonNull
  public final RelativeLayout rlStudingComplete;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the app's ShadowLayout. As with vHaveExamReport, the found view is cast to this class
   * when bind assigns it.
   */
  @NonNull
  public final ShadowLayout shadowTop;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tagB;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvNoExam;

  @NonNull
  public final TextView tvStuding;

  @NonNull
  public final TextView tvStudingComplete;

  @NonNull
  public final TextView tvStudingName;

  @NonNull
  public final TextView tvStudingNameReport;

  @NonNull
  public final TextView tvStudingNextClass;

  @NonNull
  public final TextView tvStudingProgress;

  @NonNull
  public final TextView tvStudingScore;

  @NonNull
  public final TextView tvStudingSpendtime;

  @NonNull
  public final TextView tvStudingUncomplete;

  @NonNull
  public final TextView tvSubjectComplete;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final RelativeLayout vCorrecting;

  @NonNull
  public final ShadowLayout vHaveExamReport;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Private, so only bind calls it, after each argument has been checked. Many parameters share
   * the TextView type, so the argument order in bind must follow this list exactly or fields
   * receive the wrong views without any error.
   */
  private ViewCourseStudingNocombineBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ImageView ivCorrect,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llStuding, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingScoreCorrected, @NonNull RelativeLayout rlStuding,
      @NonNull RelativeLayout rlStudingComplete, @NonNull RelativeLayout rlTop,
      @NonNull ShadowLayout shadowTop, @NonNull TextView tag, @NonNull TextView tagB,
      @NonNull TextView tvCompany, @NonNull TextView tvExam, @NonNull TextView tvNoExam,
      @NonNull TextView tvStuding, @NonNull TextView tvStudingComplete,
      @NonNull TextView tvStudingName, @NonNull TextView tvStudingNameReport,
      @NonNull TextView tvStudingNextClass, @NonNull TextView tvStudingProgress,
      @NonNull TextView tvStudingScore, @NonNull TextView tvStudingSpendtime,
      @NonNull TextView tvStudingUncomplete, @NonNull TextView tvSubjectComplete,
      @NonNull TextView tvSubjectName, @NonNull TextView tvTag,
      @NonNull RelativeLayout vCorrecting, @NonNull ShadowLayout vHaveExamReport,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.anim = anim;
    this.ivCorrect = ivCorrect;
    this.llCompany = llCompany;
    this.llReport = llReport;
    this.llStuding = llStuding;
    this.progressBar = progressBar;
    this.ratingScoreCorrected = ratingScoreCorrected;
    this.rlStuding = rlStuding;
    this.rlStudingComplete = rlStudingComplete;
    this.rlTop = rlTop;
    this.shadowTop = shadowTop;
    this.tag = tag;
    this.tagB = tagB;
    this.tvCompany = tvCompany;
    this.tvExam = tvExam;
    this.tvNoExam = tvNoExam;
    this.tvStuding = tvStuding;
    this.tvStudingComplete = tvStudingComplete;
    this.tvStudingName = tvStudingName;
    this.tvStudingNameReport = tvStudingNameReport;
    this.tvStudingNextClass = tvStudingNextClass;
    this.tvStudingProgress = tvStudingProgress;
    this.tvStudingScore = tvStudingScore;
    this.tvStudingSpendtime = tvStudingSpendtime;
    this.tvStudingUncomplete = tvStudingUncomplete;
    this.tvSubjectComplete = tvSubjectComplete;
    this.tvSubjectName = tvSubjectName;
    this.tvTag = tvTag;
    this.vCorrecting = vCorrecting;
    this.vHaveExamReport = vHaveExamReport;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  /**
   * Returns the LinearLayout root received by bind; after an attaching inflate, this is the view
   * that was added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent layout params. Adding it to a container is left to the
   * caller.
   */
  @NonNull
  public static ViewCourseStudingNocombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseStudingNocombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when the caller asks for it. This keeps the return
    // value equal to the layout root instead of the parent, while the parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_course_studing_nocombine, parent, false);
    // A true attachToParent with a null parent makes addView throw, so the flag is only usable
    // together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing the new root through bind applies the same missing-view check as for externally
    // supplied roots.
    return bind(root);
  }

  /**
   * Walks the required ids from anim to v_line_top and fails fast on the first absent one. The
   * outcome is either a complete binding or an exception, never a partial result.
   */
  @NonNull
  public static ViewCourseStudingNocombineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The return sits inside this labeled block, so code after it runs only after a break. By then
    // id names the lookup that failed.
    missingId: {
      // id is assigned before each lookup so the reported name matches the failing view. If anim
      // and iv_correct exist but ll_company does not, the break leaves id at R.id.ll_company, and
      // that name reaches the exception.
      id = R.id.anim;
      // The generic findViewById casts on assignment. A view of another class under this id causes
      // ClassCastException rather than a null result.
      LottieAnimationView anim = rootView.findViewById(id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = rootView.findViewById(id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_studing;
      LinearLayout llStuding = rootView.findViewById(id);
      if (llStuding == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_score_corrected;
      RatingBar ratingScoreCorrected = rootView.findViewById(id);
      if (ratingScoreCorrected == null) {
        break missingId;
      }

      id = R.id.rl_studing;
      RelativeLayout rlStuding = rootView.findViewById(id);
      if (rlStuding == null) {
        break missingId;
      }

      id = R.id.rl_studing_complete;
      RelativeLayout rlStudingComplete = rootView.findViewById(id);
      if (rlStudingComplete == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      ShadowLayout shadowTop = rootView.findViewById(id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_b;
      TextView tagB = rootView.findViewById(id);
      if (tagB == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = rootView.findViewById(id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_no_exam;
      TextView tvNoExam = rootView.findViewById(id);
      if (tvNoExam == null) {
        break missingId;
      }

      id = R.id.tv_studing;
      TextView tvStuding = rootView.findViewById(id);
      if (tvStuding == null) {
        break missingId;
      }

      id = R.id.tv_studing_complete;
      TextView tvStudingComplete = rootView.findViewById(id);
      if (tvStudingComplete == null) {
        break missingId;
      }

      id = R.id.tv_studing_name;
      TextView tvStudingName = rootView.findViewById(id);
      if (tvStudingName == null) {
        break missingId;
      }

      id = R.id.tv_studing_name_report;
      TextView tvStudingNameReport = rootView.findViewById(id);
      if (tvStudingNameReport == null) {
        break missingId;
      }

      id = R.id.tv_studing_next_class;
      TextView tvStudingNextClass = rootView.findViewById(id);
      if (tvStudingNextClass == null) {
        break missingId;
      }

      id = R.id.tv_studing_progress;
      TextView tvStudingProgress = rootView.findViewById(id);
      if (tvStudingProgress == null) {
        break missingId;
      }

      id = R.id.tv_studing_score;
      TextView tvStudingScore = rootView.findViewById(id);
      if (tvStudingScore == null) {
        break missingId;
      }

      id = R.id.tv_studing_spendtime;
      TextView tvStudingSpendtime = rootView.findViewById(id);
      if (tvStudingSpendtime == null) {
        break missingId;
      }

      id = R.id.tv_studing_uncomplete;
      TextView tvStudingUncomplete = rootView.findViewById(id);
      if (tvStudingUncomplete == null) {
        break missingId;
      }

      id = R.id.tv_subject_complete;
      TextView tvSubjectComplete = rootView.findViewById(id);
      if (tvSubjectComplete == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_correcting;
      RelativeLayout vCorrecting = rootView.findViewById(id);
      if (vCorrecting == null) {
        break missingId;
      }

      id = R.id.v_have_exam_report;
      ShadowLayout vHaveExamReport = rootView.findViewById(id);
      if (vHaveExamReport == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child was found. A layout with a different
      // top-level class fails here with ClassCastException.
      return new ViewCourseStudingNocombineBinding((LinearLayout) rootView, anim, ivCorrect,
          llCompany, llReport, llStuding, progressBar, ratingScoreCorrected, rlStuding,
          rlStudingComplete, rlTop, shadowTop, tag, tagB, tvCompany, tvExam, tvNoExam, tvStuding,
          tvStudingComplete, tvStudingName, tvStudingNameReport, tvStudingNextClass,
          tvStudingProgress, tvStudingScore, tvStudingSpendtime, tvStudingUncomplete,
          tvSubjectComplete, tvSubjectName, tvTag, vCorrecting, vHaveExamReport, vLineBottom,
          vLineTop);
    }
    // getResourceName yields the package:type/entry form of the id for the message. An id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that a returned binding has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
