/*
 * Declares typed fields for the calendar screen's views on top of the data binding base class,
 * rather than the plain view binding used by the other screens. Every static factory resolves to
 * ViewDataBinding, which inflates or binds the activity_calendar layout and returns an instance of
 * this abstract type. The overloads without a component argument fill in DataBindingUtil's default
 * component. The fields are set once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvabex.calendarview.CalendarLayout;
import com.garvabex.calendarview.CalendarView;
import com.garvabex.parents.R;

/**
 * Abstract, so callers obtain instances from the factory methods below rather than by
 * construction.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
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
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout linCalenderYear;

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
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMyCourse;

  /**
   * Passes the binding component, the root and the local field count to ViewDataBinding; the
   * remaining arguments are only stored in the final fields.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrLeft, ImageView arrRight, Button btnCourseDetails, Button btnLogin,
      CalendarLayout calendarLayout, CalendarView calendarView, ImageView ivToggle,
      LinearLayout linCalenderYear, LinearLayout linNoComplete, LinearLayout linNoCourseData,
      LinearLayout linTodayCourse, LinearLayout linTopView, LinearLayout linUnLogin, ScrollView nest,
      TextView tvCurrent, TextView tvDate, TextView tvMyCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrLeft = arrLeft;
    this.arrRight = arrRight;
    this.btnCourseDetails = btnCourseDetails;
    this.btnLogin = btnLogin;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivToggle = ivToggle;
    this.linCalenderYear = linCalenderYear;
    this.linNoComplete = linNoComplete;
    this.linNoCourseData = linNoCourseData;
    this.linTodayCourse = linTodayCourse;
    this.linTopView = linTopView;
    this.linUnLogin = linUnLogin;
    this.nest = nest;
    this.tvCurrent = tvCurrent;
    this.tvDate = tvDate;
    this.tvMyCourse = tvMyCourse;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one; root may be null, as
    // its annotation allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_calendar into root with the given attach flag and returns
    // the binding for that layout, typed as this class.
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, filling in the default component; the caller
    // must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id, which picks the binding for
    // activity_calendar; the cast assumes that binding is this class or a subclass.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
