/*
 * Gives typed access to the views of the fragment_course layout. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up twenty-one required child views by ID and
 * stops at the first one that is absent. If all are found, it passes them, with the root, to the
 * private constructor. The result only holds references, exposed through public final fields and
 * getRoot. bind also works on a hierarchy inflated elsewhere, as long as its root is a
 * LinearLayout containing every required ID.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.calendarview.CalendarLayout;
import com.garvabex.calendarview.CalendarView;
import com.garvabex.parents.R;

public final class FragmentCourseBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever root it receives to
   * LinearLayout, so this is the very view that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor, which only bind calls after
   * confirming the lookup returned non-null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final ImageView arrLeft;

  @NonNull
  public final ImageView arrRight;

  @NonNull
  public final Button btnCourseDetails;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LottieAnimationView companyAnim;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout linCalenderYear;

  @NonNull
  public final LinearLayout linLive;

  @NonNull
  public final LinearLayout linNoComplete;

  @NonNull
  public final LinearLayout linNoCourseData;

  @NonNull
  public final LinearLayout linTodayCourse;

  @NonNull
  public final LinearLayout linTopView;

  @NonNull
  public final LinearLayout linUnLogin;

  @NonNull
  public final ScrollView nest;

  @NonNull
  public final TextView tvAllCourse;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvMyCourse;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrLeft,
      @NonNull ImageView arrRight, @NonNull Button btnCourseDetails, @NonNull Button btnLogin,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull LottieAnimationView companyAnim, @NonNull ImageView ivToggle,
      @NonNull LinearLayout linCalenderYear, @NonNull LinearLayout linLive,
      @NonNull LinearLayout linNoComplete, @NonNull LinearLayout linNoCourseData,
      @NonNull LinearLayout linTodayCourse, @NonNull LinearLayout linTopView,
      @NonNull LinearLayout linUnLogin, @NonNull ScrollView nest, @NonNull TextView tvAllCourse,
      @NonNull TextView tvCurrent, @NonNull TextView tvDate, @NonNull TextView tvLiveDesc,
      @NonNull TextView tvMyCourse) {
    this.rootView = rootView;
    this.arrLeft = arrLeft;
    this.arrRight = arrRight;
    this.btnCourseDetails = btnCourseDetails;
    this.btnLogin = btnLogin;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.companyAnim = companyAnim;
    this.ivToggle = ivToggle;
    this.linCalenderYear = linCalenderYear;
    this.linLive = linLive;
    this.linNoComplete = linNoComplete;
    this.linNoCourseData = linNoCourseData;
    this.linTodayCourse = linTodayCourse;
    this.linTopView = linTopView;
    this.linUnLogin = linUnLogin;
    this.nest = nest;
    this.tvAllCourse = tvAllCourse;
    this.tvCurrent = tvCurrent;
    this.tvDate = tvDate;
    this.tvLiveDesc = tvLiveDesc;
    this.tvMyCourse = tvMyCourse;
  }

  /**
   * Returns the same root that bind received, narrowing the ViewBinding return type to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived layout parameters and is left
   * detached, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout parameters for the root, and inflate then returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, declared outside the labeled block so the code after
    // it can name the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return; the end of the
    // block is reached only when all twenty-one views were found.
    missingId: {
      id = R.id.arr_left;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view with this ID but another class fails with ClassCastException rather than
      // null.
      ImageView arrLeft = rootView.findViewById(id);
      if (arrLeft == null) {
        break missingId;
      }

      id = R.id.arr_right;
      ImageView arrRight = rootView.findViewById(id);
      if (arrRight == null) {
        break missingId;
      }

      id = R.id.btn_course_details;
      Button btnCourseDetails = rootView.findViewById(id);
      if (btnCourseDetails == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.company_anim;
      LottieAnimationView companyAnim = rootView.findViewById(id);
      if (companyAnim == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.lin_calender_year;
      LinearLayout linCalenderYear = rootView.findViewById(id);
      if (linCalenderYear == null) {
        break missingId;
      }

      id = R.id.lin_live;
      LinearLayout linLive = rootView.findViewById(id);
      if (linLive == null) {
        break missingId;
      }

      id = R.id.lin_no_complete;
      LinearLayout linNoComplete = rootView.findViewById(id);
      if (linNoComplete == null) {
        break missingId;
      }

      id = R.id.lin_no_course_data;
      LinearLayout linNoCourseData = rootView.findViewById(id);
      if (linNoCourseData == null) {
        break missingId;
      }

      id = R.id.lin_today_course;
      LinearLayout linTodayCourse = rootView.findViewById(id);
      if (linTodayCourse == null) {
        break missingId;
      }

      id = R.id.lin_top_view;
      LinearLayout linTopView = rootView.findViewById(id);
      if (linTopView == null) {
        break missingId;
      }

      id = R.id.lin_un_login;
      LinearLayout linUnLogin = rootView.findViewById(id);
      if (linUnLogin == null) {
        break missingId;
      }

      id = R.id.nest;
      ScrollView nest = rootView.findViewById(id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.tv_all_course;
      TextView tvAllCourse = rootView.findViewById(id);
      if (tvAllCourse == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = rootView.findViewById(id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_course;
      TextView tvMyCourse = rootView.findViewById(id);
      if (tvMyCourse == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a hierarchy
      // whose root is another type, even when all child IDs were found.
      return new FragmentCourseBinding((LinearLayout) rootView, arrLeft, arrRight, btnCourseDetails,
          btnLogin, calendarLayout, calendarView, companyAnim, ivToggle, linCalenderYear, linLive,
          linNoComplete, linNoCourseData, linTodayCourse, linTopView, linUnLogin, nest, tvAllCourse,
          tvCurrent, tvDate, tvLiveDesc, tvMyCourse);
    }
    // id still holds the first ID that came back null, checked in the order above; for example, if
    // arr_left exists but arr_right does not, the message names arr_right, turned into its full
    // resource name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
