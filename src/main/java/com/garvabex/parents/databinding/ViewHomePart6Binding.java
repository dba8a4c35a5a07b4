/*
 * Wraps the view_home_part6 layout, a LinearLayout root containing a CourseBuyStatusView and a
 * TextView title. bind resolves both by id, in that order, and only then constructs the instance.
 * Either inflate overload feeds a freshly inflated tree into bind.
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
import com.garvabex.parents.widget.CourseBuyStatusView;

public final class ViewHomePart6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseBuyStatusView courseBuyStatusView;

  @NonNull
  public final TextView courseBuyTitle;

  private ViewHomePart6Binding(@NonNull LinearLayout rootView,
      @NonNull CourseBuyStatusView courseBuyStatusView, @NonNull TextView courseBuyTitle) {
    this.rootView = rootView;
    this.courseBuyStatusView = courseBuyStatusView;
    this.courseBuyTitle = courseBuyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePart6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePart6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_part6, parent, false);
    // The inflate call above never attaches, so this is the only place the root joins parent. A
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePart6Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_buy_status_view;
      // The view under course_buy_status_view must be a CourseBuyStatusView or subclass.
      // findViewById's generic return means a mismatch fails with ClassCastException at this
      // assignment.
      CourseBuyStatusView courseBuyStatusView = rootView.findViewById(id);
      if (courseBuyStatusView == null) {
        break missingId;
      }

      id = R.id.course_buy_title;
      TextView courseBuyTitle = rootView.findViewById(id);
      if (courseBuyTitle == null) {
        break missingId;
      }

      return new ViewHomePart6Binding((LinearLayout) rootView, courseBuyStatusView, courseBuyTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
