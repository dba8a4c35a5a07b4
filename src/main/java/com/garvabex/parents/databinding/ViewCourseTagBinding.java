/*
 * Gives typed access to a layout whose root is one TextView. Both inflate overloads end in bind,
 * which can also wrap a view that was inflated elsewhere.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewCourseTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCourseTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater use parent only for layout params; attaching, when asked for, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.view_course_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no lookup is done; a root that is not a TextView fails this
    // cast with ClassCastException.
    return new ViewCourseTagBinding((TextView) rootView);
  }
}
