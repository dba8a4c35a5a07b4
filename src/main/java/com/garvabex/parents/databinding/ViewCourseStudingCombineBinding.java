/*
 * Wraps the view_course_studing_combine layout in an object whose final fields point straight at
 * its child views, so callers look each view up only once. Both inflate overloads build the layout
 * from resources and pass its root to bind. bind can also be called on a view that is already
 * inflated. bind finds each of the thirty-one child ids in a fixed order and builds the object
 * only when every one is found. Otherwise it throws a NullPointerException that names the first
 * missing id. The root view must be a RelativeLayout, because bind casts it to that class.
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

import com.garvabex.parents.R;
import com.garvabex.parents.widget.ShadowLayout;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * class. The fields are final and set only in the private constructor, so the references never
 * change after bind returns.
 */
public final class ViewCourseStudingCombineBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, not a child found by id. It is typed RelativeLayout
   * because bind casts the root to that class before building the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorrectCombine;

  @NonNull
  public final ImageView ivLinkLeftCombine;

  @NonNull
  public final ImageView ivLinkRight;

  @NonNull
  public final LinearLayout llRootCombine;

  @NonNull
  public final LinearLayout llStudingCombine;

  @NonNull
  public final ProgressBar progressBarCombine;

  @NonNull
  public final RatingBar ratingScoreCorrectedCombine;

  /**
   * Found through findViewById like the other children, so it is a separate field from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlRootCombine;

  @NonNull
  public final RelativeLayout rlStudingCombine;

  @NonNull
  public final RelativeLayout rlStudingCompleteCombine;

  @NonNull
  public final RelativeLayout rlTopCombine;

  /**
   * Typed as the app's own ShadowLayout. The assignment in bind casts the found view to this
   * class, so the layout must use ShadowLayout for shadow_top_combine.
   */
  @NonNull
  public final ShadowLayout shadowTopCombine;

  @NonNull
  public final TextView tagBCombine;

  @NonNull
  public final TextView tagCombine;

  @NonNull
  public final TextView tvCompanyAll;

  @NonNull
  public final TextView tvExamAll;

  @NonNull
  public final TextView tvNoExamCombine;

  @NonNull
  public final TextView tvStudingCombine;

  @NonNull
  public final TextView tvStudingCompleteCombine;

  @NonNull
  public final TextView tvStudingNameCombine;

  @NonNull
  public final TextView tvStudingNextClassCombine;

  @NonNull
  public final TextView tvStudingProgressCombine;

  @NonNull
  public final TextView tvStudingScoreCombine;

  @NonNull
  public final TextView tvStudingSpendtimeCombine;

  @NonNull
  public final TextView tvStudingUncompleteCombine;

  @NonNull
  public final TextView tvSubjectCompleteCombine;

  @NonNull
  public final TextView tvTagCombine;

  @NonNull
  public final RelativeLayout vCorrectingCombine;

  @NonNull
  public final ShadowLayout vHaveExamReportCombine;

  @NonNull
  public final View vLineBottomCombine;

  @NonNull
  public final View vLineTopCombine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order of the constructor call at the end of bind,
   * or views of the same type could be swapped silently.
   */
  private ViewCourseStudingCombineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorrectCombine, @NonNull ImageView ivLinkLeftCombine,
      @NonNull ImageView ivLinkRight, @NonNull LinearLayout llRootCombine,
      @NonNull LinearLayout llStudingCombine, @NonNull ProgressBar progressBarCombine,
      @NonNull RatingBar ratingScoreCorrectedCombine, @NonNull RelativeLayout rlRootCombine,
      @NonNull RelativeLayout rlStudingCombine, @NonNull RelativeLayout rlStudingCompleteCombine,
      @NonNull RelativeLayout rlTopCombine, @NonNull ShadowLayout shadowTopCombine,
      @NonNull TextView tagBCombine, @NonNull TextView tagCombine, @NonNull TextView tvCompanyAll,
      @NonNull TextView tvExamAll, @NonNull TextView tvNoExamCombine,
      @NonNull TextView tvStudingCombine, @NonNull TextView tvStudingCompleteCombine,
      @NonNull TextView tvStudingNameCombine, @NonNull TextView tvStudingNextClassCombine,
      @NonNull TextView tvStudingProgressCombine, @NonNull TextView tvStudingScoreCombine,
      @NonNull TextView tvStudingSpendtimeCombine, @NonNull TextView tvStudingUncompleteCombine,
      @NonNull TextView tvSubjectCompleteCombine, @NonNull TextView tvTagCombine,
      @NonNull RelativeLayout vCorrectingCombine, @NonNull ShadowLayout vHaveExamReportCombine,
      @NonNull View vLineBottomCombine, @NonNull View vLineTopCombine) {
    this.rootView = rootView;
    this.ivCorrectCombine = ivCorrectCombine;
    this.ivLinkLeftCombine = ivLinkLeftCombine;
    this.ivLinkRight = ivLinkRight;
    this.llRootCombine = llRootCombine;
    this.llStudingCombine = llStudingCombine;
    this.progressBarCombine = progressBarCombine;
    this.ratingScoreCorrectedCombine = ratingScoreCorrectedCombine;
    this.rlRootCombine = rlRootCombine;
    this.rlStudingCombine = rlStudingCombine;
    this.rlStudingCompleteCombine = rlStudingCompleteCombine;
    this.rlTopCombine = rlTopCombine;
    this.shadowTopCombine = shadowTopCombine;
    this.tagBCombine = tagBCombine;
    this.tagCombine = tagCombine;
    this.tvCompanyAll = tvCompanyAll;
    this.tvExamAll = tvExamAll;
    this.tvNoExamCombine = tvNoExamCombine;
    this.tvStudingCombine = tvStudingCombine;
    this.tvStudingCompleteCombine = tvStudingCompleteCombine;
    this.tvStudingNameCombine = tvStudingNameCombine;
    this.tvStudingNextClassCombine = tvStudingNextClassCombine;
    this.tvStudingProgressCombine = tvStudingProgressCombine;
    this.tvStudingScoreCombine = tvStudingScoreCombine;
    this.tvStudingSpendtimeCombine = tvStudingSpendtimeCombine;
    this.tvStudingUncompleteCombine = tvStudingUncompleteCombine;
    this.tvSubjectCompleteCombine = tvSubjectCompleteCombine;
    this.tvTagCombine = tvTagCombine;
    this.vCorrectingCombine = vCorrectingCombine;
    this.vHaveExamReportCombine = vHaveExamReportCombine;
    this.vLineBottomCombine = vLineBottomCombine;
    this.vLineTopCombine = vLineTopCombine;
  }

  /**
   * Returns the root given to bind, which is also the view that inflate added to the parent when
   * attachToParent is true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller must add it to a container itself.
   */
  @NonNull
  public static ViewCourseStudingCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseStudingCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent is then used only to build the
    // root's layout params, and the inflater returns the layout's own root rather than the parent.
    // That root is what bind needs.
    View root = inflater.inflate(R.layout.view_course_studing_combine, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call below
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any other root, so a layout
    // missing an id fails here too.
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first one that is absent. It either
   * returns a fully populated object or throws; it never returns a partial binding.
   */
  @NonNull
  public static ViewCourseStudingCombineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this labeled block by break skips the return inside it. The code below therefore
    // runs only after a failed lookup, with id still holding that lookup's id.
    missingId: {
      // Setting id before every lookup is what makes the error message accurate. For example, if
      // iv_correct_combine is found but iv_link_left_combine is not, id equals
      // R.id.iv_link_left_combine when control reaches the throw.
      id = R.id.iv_correct_combine;
      // The generic findViewById casts its result to the declared type on assignment. An id bound
      // to a view of a different class throws ClassCastException here instead of returning null.
      ImageView ivCorrectCombine = rootView.findViewById(id);
      if (ivCorrectCombine == null) {
        break missingId;
      }

      id = R.id.iv_link_left_combine;
      ImageView ivLinkLeftCombine = rootView.findViewById(id);
      if (ivLinkLeftCombine == null) {
        break missingId;
      }

      id = R.id.iv_link_right;
      ImageView ivLinkRight = rootView.findViewById(id);
      if (ivLinkRight == null) {
        break missingId;
      }

      id = R.id.ll_root_combine;
      LinearLayout llRootCombine = rootView.findViewById(id);
      if (llRootCombine == null) {
        break missingId;
      }

      id = R.id.ll_studing_combine;
      LinearLayout llStudingCombine = rootView.findViewById(id);
      if (llStudingCombine == null) {
        break missingId;
      }

      id = R.id.progress_bar_combine;
      ProgressBar progressBarCombine = rootView.findViewById(id);
      if (progressBarCombine == null) {
        break missingId;
      }

      id = R.id.rating_score_corrected_combine;
      RatingBar ratingScoreCorrectedCombine = rootView.findViewById(id);
      if (ratingScoreCorrectedCombine == null) {
        break missingId;
      }

      id = R.id.rl_root_combine;
      RelativeLayout rlRootCombine = rootView.findViewById(id);
      if (rlRootCombine == null) {
        break missingId;
      }

      id = R.id.rl_studing_combine;
      RelativeLayout rlStudingCombine = rootView.findViewById(id);
      if (rlStudingCombine == null) {
        break missingId;
      }

      id = R.id.rl_studing_complete_combine;
      RelativeLayout rlStudingCompleteCombine = rootView.findViewById(id);
      if (rlStudingCompleteCombine == null) {
        break missingId;
      }

      id = R.id.rl_top_combine;
      RelativeLayout rlTopCombine = rootView.findViewById(id);
      if (rlTopCombine == null) {
        break missingId;
      }

      id = R.id.shadow_top_combine;
      ShadowLayout shadowTopCombine = rootView.findViewById(id);
      if (shadowTopCombine == null) {
        break missingId;
      }

      id = R.id.tag_b_combine;
      TextView tagBCombine = rootView.findViewById(id);
      if (tagBCombine == null) {
        break missingId;
      }

      id = R.id.tag_combine;
      TextView tagCombine = rootView.findViewById(id);
      if (tagCombine == null) {
        break missingId;
      }

      id = R.id.tv_company_all;
      TextView tvCompanyAll = rootView.findViewById(id);
      if (tvCompanyAll == null) {
        break missingId;
      }

      id = R.id.tv_exam_all;
      TextView tvExamAll = rootView.findViewById(id);
      if (tvExamAll == null) {
        break missingId;
      }

      id = R.id.tv_no_exam_combine;
      TextView tvNoExamCombine = rootView.findViewById(id);
      if (tvNoExamCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_combine;
      TextView tvStudingCombine = rootView.findViewById(id);
      if (tvStudingCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_complete_combine;
      TextView tvStudingCompleteCombine = rootView.findViewById(id);
      if (tvStudingCompleteCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_name_combine;
      TextView tvStudingNameCombine = rootView.findViewById(id);
      if (tvStudingNameCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_next_class_combine;
      TextView tvStudingNextClassCombine = rootView.findViewById(id);
      if (tvStudingNextClassCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_progress_combine;
      TextView tvStudingProgressCombine = rootView.findViewById(id);
      if (tvStudingProgressCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_score_combine;
      TextView tvStudingScoreCombine = rootView.findViewById(id);
      if (tvStudingScoreCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_spendtime_combine;
      TextView tvStudingSpendtimeCombine = rootView.findViewById(id);
      if (tvStudingSpendtimeCombine == null) {
        break missingId;
      }

      id = R.id.tv_studing_uncomplete_combine;
      TextView tvStudingUncompleteCombine = rootView.findViewById(id);
      if (tvStudingUncompleteCombine == null) {
        break missingId;
      }

      id = R.id.tv_subject_complete_combine;
      TextView tvSubjectCompleteCombine = rootView.findViewById(id);
      if (tvSubjectCompleteCombine == null) {
        break missingId;
      }

      id = R.id.tv_tag_combine;
      TextView tvTagCombine = rootView.findViewById(id);
      if (tvTagCombine == null) {
        break missingId;
      }

      id = R.id.v_correcting_combine;
      RelativeLayout vCorrectingCombine = rootView.findViewById(id);
      if (vCorrectingCombine == null) {
        break missingId;
      }

      id = R.id.v_have_exam_report_combine;
      ShadowLayout vHaveExamReportCombine = rootView.findViewById(id);
      if (vHaveExamReportCombine == null) {
        break missingId;
      }

      id = R.id.v_line_bottom_combine;
      View vLineBottomCombine = rootView.findViewById(id);
      if (vLineBottomCombine == null) {
        break missingId;
      }

      id = R.id.v_line_top_combine;
      View vLineTopCombine = rootView.findViewById(id);
      if (vLineTopCombine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is another class. This happens only after all child lookups have succeeded.
      return new ViewCourseStudingCombineBinding((RelativeLayout) rootView, ivCorrectCombine,
          ivLinkLeftCombine, ivLinkRight, llRootCombine, llStudingCombine, progressBarCombine,
          ratingScoreCorrectedCombine, rlRootCombine, rlStudingCombine, rlStudingCompleteCombine,
          rlTopCombine, shadowTopCombine, tagBCombine, tagCombine, tvCompanyAll, tvExamAll,
          tvNoExamCombine, tvStudingCombine, tvStudingCompleteCombine, tvStudingNameCombine,
          tvStudingNextClassCombine, tvStudingProgressCombine, tvStudingScoreCombine,
          tvStudingSpendtimeCombine, tvStudingUncompleteCombine, tvSubjectCompleteCombine,
          tvTagCombine, vCorrectingCombine, vHaveExamReportCombine, vLineBottomCombine,
          vLineTopCombine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
