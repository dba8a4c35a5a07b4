/*
 * Binds the views of the course info layout, whose root is a LinearLayout, into typed fields,
 * either after inflating R.layout.activity_course_info or from an existing tree. bind looks up
 * seven plain views by id, then two views that are each handed to ViewLineF9f9f9Binding.bind, and
 * stores those nested bindings in place of raw views. Any id not found stops the process with a
 * NullPointerException that names it.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityCourseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linClass;

  @NonNull
  public final LinearLayout linTeacher;

  @NonNull
  public final LinearLayout linWxNumber;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Stored as a nested binding rather than a view, so callers go through that binding to reach the
   * included layout.
   */
  @NonNull
  public final ViewLineF9f9f9Binding viewLineClass;

  @NonNull
  public final ViewLineF9f9f9Binding viewLineTeacher;

  private ActivityCourseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linClass, @NonNull LinearLayout linTeacher,
      @NonNull LinearLayout linWxNumber, @NonNull TextView tvClass, @NonNull TextView tvCourseName,
      @NonNull TextView tvOpenTime, @NonNull TextView tvTeacher,
      @NonNull ViewLineF9f9f9Binding viewLineClass, @NonNull ViewLineF9f9f9Binding viewLineTeacher) {
    this.rootView = rootView;
    this.linClass = linClass;
    this.linTeacher = linTeacher;
    this.linWxNumber = linWxNumber;
    this.tvClass = tvClass;
    this.tvCourseName = tvCourseName;
    this.tvOpenTime = tvOpenTime;
    this.tvTeacher = tvTeacher;
    this.viewLineClass = viewLineClass;
    this.viewLineTeacher = viewLineTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation; attaching is done afterward by
   * addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path below can report which one was absent.
    int id;
    missingId: {
      id = R.id.lin_class;
      LinearLayout linClass = (LinearLayout) rootView.findViewById(id);
      if (linClass == null) {
        break missingId;
      }

      id = R.id.lin_teacher;
      LinearLayout linTeacher = (LinearLayout) rootView.findViewById(id);
      if (linTeacher == null) {
        break missingId;
      }

      id = R.id.lin_wx_number;
      LinearLayout linWxNumber = (LinearLayout) rootView.findViewById(id);
      if (linWxNumber == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = (TextView) rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = (TextView) rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.view_line_class;
      // Looked up as a plain View because it is handed whole to the nested binding's bind rather
      // than stored directly.
      View viewLineClass = rootView.findViewById(id);
      if (viewLineClass == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null for this
      // view.
      ViewLineF9f9f9Binding binding_viewLineClass = ViewLineF9f9f9Binding.bind(viewLineClass);

      id = R.id.view_line_teacher;
      View viewLineTeacher = rootView.findViewById(id);
      if (viewLineTeacher == null) {
        break missingId;
      }
      ViewLineF9f9f9Binding binding_viewLineTeacher = ViewLineF9f9f9Binding.bind(viewLineTeacher);

      return new ActivityCourseInfoBinding((LinearLayout) rootView, linClass, linTeacher,
          linWxNumber, tvClass, tvCourseName, tvOpenTime, tvTeacher, binding_viewLineClass,
          binding_viewLineTeacher);
    }
    // Reached only by a break; if view_line_teacher is the absent view, the first eight lookups
    // succeed, id is left at R.id.view_line_teacher, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
