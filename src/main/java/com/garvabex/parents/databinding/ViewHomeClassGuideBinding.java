/*
 * Holds typed references to a LinearLayout root and five children: a LinearLayout, a
 * RelativeLayout and three TextViews. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the children in order and throws on the first missing one. A binding
 * instance therefore always has all five fields set.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewHomeClassGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuideList;

  @NonNull
  public final RelativeLayout rlGuideTitle;

  @NonNull
  public final TextView tvClassGuideTitle;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStartTime;

  private ViewHomeClassGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuideList, @NonNull RelativeLayout rlGuideTitle,
      @NonNull TextView tvClassGuideTitle, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseStartTime) {
    this.rootView = rootView;
    this.llGuideList = llGuideList;
    this.rlGuideTitle = rlGuideTitle;
    this.tvClassGuideTitle = tvClassGuideTitle;
    this.tvCourseName = tvCourseName;
    this.tvCourseStartTime = tvCourseStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeClassGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeClassGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the layout root; the attach flag
    // is applied just below.
    View root = inflater.inflate(R.layout.view_home_class_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeClassGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order: ll_guide_list, rl_guide_title, tv_class_guide_title,
    // tv_course_name, tv_course_start_time; id always holds the last one tried.
    missingId: {
      id = R.id.ll_guide_list;
      LinearLayout llGuideList = rootView.findViewById(id);
      if (llGuideList == null) {
        break missingId;
      }

      id = R.id.rl_guide_title;
      RelativeLayout rlGuideTitle = rootView.findViewById(id);
      if (rlGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_guide_title;
      TextView tvClassGuideTitle = rootView.findViewById(id);
      if (tvClassGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Last check: once tv_course_start_time is found, all five are known to be non-null and the
      // binding can be built.
      id = R.id.tv_course_start_time;
      TextView tvCourseStartTime = rootView.findViewById(id);
      if (tvCourseStartTime == null) {
        break missingId;
      }

      return new ViewHomeClassGuideBinding((LinearLayout) rootView, llGuideList, rlGuideTitle,
          tvClassGuideTitle, tvCourseName, tvCourseStartTime);
    }
    // If, say, rl_guide_title is missing, the three lookups after it never run and the message
    // names rl_guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
