/*
 * Holds typed references to the views of the today-course list item, so callers can reach them
 * without repeated lookups. The two inflate overloads build the view tree from
 * R.layout.item_today_course and pass it to bind. bind finds every required child by id, wraps the
 * three included line views in ViewLineF5f5f5Binding objects, and hands everything to the private
 * constructor, which stores it in final fields. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a ShadowView. A missing child stops construction with a
 * NullPointerException naming that id, so a binding that is returned has every field set.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.loopeer.shadow.ShadowView;

public final class ItemTodayCourseBinding implements ViewBinding {
  /**
   * Same object that bind receives; it is kept private and exposed through getRoot, which narrows
   * the return type to ShadowView.
   */
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final LottieAnimationView companyAnim;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout linBottomGroup;

  @NonNull
  public final LinearLayout linCompany;

  /**
   * Each of line1, line2 and line3 is a nested binding built from the included view with that id,
   * not the bare View, so the underlying view is reached through the nested binding.
   */
  @NonNull
  public final ViewLineF5f5f5Binding line1;

  @NonNull
  public final ViewLineF5f5f5Binding line2;

  @NonNull
  public final ViewLineF5f5f5Binding line3;

  @NonNull
  public final RelativeLayout relReport;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCourseLevel;

  @NonNull
  public final TextView tvCourseModule;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameMorton;

  @NonNull
  public final TextView tvCourseOpenTime;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final TextView tvCourseTemplate;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSubjectShortName;

  /**
   * Set to the root view itself rather than found by id, so it is the same reference that getRoot
   * returns and a change made through one shows through the other.
   */
  @NonNull
  public final ShadowView viewShadow;

  /**
   * Private so that instances come only from bind, after every reference has been checked. Most
   * parameters share the type TextView, so the argument order must match the call in bind exactly:
   * a swapped pair would still compile but would bind each field to the wrong view.
   */
  private ItemTodayCourseBinding(@NonNull ShadowView rootView,
      @NonNull LottieAnimationView companyAnim, @NonNull ImageView ivNew,
      @NonNull LinearLayout linBottomGroup, @NonNull LinearLayout linCompany,
      @NonNull ViewLineF5f5f5Binding line1, @NonNull ViewLineF5f5f5Binding line2,
      @NonNull ViewLineF5f5f5Binding line3, @NonNull RelativeLayout relReport,
      @NonNull TextView tvCompany, @NonNull TextView tvCourseLevel,
      @NonNull TextView tvCourseModule, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseNameMorton, @NonNull TextView tvCourseOpenTime,
      @NonNull TextView tvCourseState, @NonNull TextView tvCourseTemplate,
      @NonNull TextView tvPdf, @NonNull TextView tvReport, @NonNull TextView tvSubjectShortName,
      @NonNull ShadowView viewShadow) {
    this.rootView = rootView;
    this.companyAnim = companyAnim;
    this.ivNew = ivNew;
    this.linBottomGroup = linBottomGroup;
    this.linCompany = linCompany;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.relReport = relReport;
    this.tvCompany = tvCompany;
    this.tvCourseLevel = tvCourseLevel;
    this.tvCourseModule = tvCourseModule;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameMorton = tvCourseNameMorton;
    this.tvCourseOpenTime = tvCourseOpenTime;
    this.tvCourseState = tvCourseState;
    this.tvCourseTemplate = tvCourseTemplate;
    this.tvPdf = tvPdf;
    this.tvReport = tvReport;
    this.tvSubjectShortName = tvSubjectShortName;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied; use
   * the three-argument form when the item goes into a list or another ViewGroup.
   */
  @NonNull
  public static ItemTodayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the parent's layout
   * params are applied to the root. The root is then added by hand only when attachToParent is
   * true, and parent must be non-null in that case or addView throws. Attaching happens before
   * bind runs, so a failing lookup still leaves the view in the parent.
   */
  @NonNull
  public static ItemTodayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, storing each id in the shared variable before its
   * lookup so that the first null breaks out of the labelled block with id naming that view.
   * Example: if tv_course_level is absent, the nine lookups before it succeed, the break leaves id
   * at R.id.tv_course_level, and the exception names it.
   */
  @NonNull
  public static ItemTodayCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.company_anim;
      LottieAnimationView companyAnim = (LottieAnimationView) rootView.findViewById(id);
      if (companyAnim == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.lin_bottom_group;
      LinearLayout linBottomGroup = (LinearLayout) rootView.findViewById(id);
      if (linBottomGroup == null) {
        break missingId;
      }

      id = R.id.lin_company;
      LinearLayout linCompany = (LinearLayout) rootView.findViewById(id);
      if (linCompany == null) {
        break missingId;
      }

      // line1 to line3 are fetched as plain View because their fields hold nested bindings rather
      // than widgets, so no cast is needed before wrapping.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      ViewLineF5f5f5Binding binding_line1 = ViewLineF5f5f5Binding.bind(line1);

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }
      ViewLineF5f5f5Binding binding_line2 = ViewLineF5f5f5Binding.bind(line2);

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }
      ViewLineF5f5f5Binding binding_line3 = ViewLineF5f5f5Binding.bind(line3);

      id = R.id.rel_report;
      RelativeLayout relReport = (RelativeLayout) rootView.findViewById(id);
      if (relReport == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = (TextView) rootView.findViewById(id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_module;
      TextView tvCourseModule = (TextView) rootView.findViewById(id);
      if (tvCourseModule == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_name_morton;
      TextView tvCourseNameMorton = (TextView) rootView.findViewById(id);
      if (tvCourseNameMorton == null) {
        break missingId;
      }

      id = R.id.tv_course_open_time;
      TextView tvCourseOpenTime = (TextView) rootView.findViewById(id);
      if (tvCourseOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_course_state;
      TextView tvCourseState = (TextView) rootView.findViewById(id);
      if (tvCourseState == null) {
        break missingId;
      }

      id = R.id.tv_course_template;
      TextView tvCourseTemplate = (TextView) rootView.findViewById(id);
      if (tvCourseTemplate == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = (TextView) rootView.findViewById(id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_subject_short_name;
      TextView tvSubjectShortName = (TextView) rootView.findViewById(id);
      if (tvSubjectShortName == null) {
        break missingId;
      }

      // This step is not a lookup, because the root doubles as the shadow view; it cannot break
      // out and fails only with a ClassCastException, after every child was found, if the root is
      // another type.
      ShadowView viewShadow = (ShadowView) rootView;

      // The root is passed twice, once as rootView and again as viewShadow, which is why both
      // fields hold the same object.
      return new ItemTodayCourseBinding((ShadowView) rootView, companyAnim, ivNew, linBottomGroup,
          linCompany, binding_line1, binding_line2, binding_line3, relReport, tvCompany,
          tvCourseLevel, tvCourseModule, tvCourseName, tvCourseNameMorton, tvCourseOpenTime,
          tvCourseState, tvCourseTemplate, tvPdf, tvReport, tvSubjectShortName, viewShadow);
    }
    // This line is reached only by a break, so id is the first missing view. getResourceName gives
    // a name such as "com.garvabex.parents:id/tv_pdf".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind, so a partly filled binding is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
