/*
 * Gives typed access to the seven required child views of the fragment_main_course layout,
 * including a ViewPager and the app's own tab layout and status bar view. inflate produces the
 * root, and bind finds each child by ID in turn, building the binding only when none is missing.
 * The ID constants btn_login and lin_un_login are also looked up by the course fragment binding,
 * but each binding searches only inside the view passed to its bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.statusbar.StatusBarView;
import com.garvabex.parents.widget.tablayout.TabLayout;

public final class FragmentMainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TabLayout courseTab;

  @NonNull
  public final LinearLayout linUnLogin;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final View vAllCourse;

  @NonNull
  public final ViewPager vpCourseMain;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private FragmentMainCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TabLayout courseTab, @NonNull LinearLayout linUnLogin, @NonNull LinearLayout llCourse,
      @NonNull StatusBarView statusView, @NonNull View vAllCourse,
      @NonNull ViewPager vpCourseMain) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.courseTab = courseTab;
    this.linUnLogin = linUnLogin;
    this.llCourse = llCourse;
    this.statusView = statusView;
    this.vAllCourse = vAllCourse;
    this.vpCourseMain = vpCourseMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; any parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_course, parent, false);
    // Adding happens here instead; it needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCourseBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the return to the throw, with id holding the ID that failed;
    // lookups stop at the first failure.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.course_tab;
      TabLayout courseTab = rootView.findViewById(id);
      if (courseTab == null) {
        break missingId;
      }

      id = R.id.lin_un_login;
      LinearLayout linUnLogin = rootView.findViewById(id);
      if (linUnLogin == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusBarView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.v_all_course;
      View vAllCourse = rootView.findViewById(id);
      if (vAllCourse == null) {
        break missingId;
      }

      id = R.id.vp_course_main;
      ViewPager vpCourseMain = rootView.findViewById(id);
      if (vpCourseMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMainCourseBinding((LinearLayout) rootView, btnLogin, courseTab, linUnLogin,
          llCourse, statusView, vAllCourse, vpCourseMain);
    }
    // For example, if btn_login, course_tab and lin_un_login resolve but ll_course does not, the
    // exception message carries the resource name of ll_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
