/*
 * Wraps a layout whose root is a LinearLayout and that exposes no child views. bind does no
 * lookups, so it only rejects a null root and casts the rest.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * A view binding class for the layout resource [R.layout.activity_course_company_empty].
 */
@SuppressWarnings("unused")
public final class ActivityCourseCompanyEmptyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ActivityCourseCompanyEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCompanyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCompanyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_company_empty, parent, false);
    // Adding the view by hand keeps the inflater from attaching it; a null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCompanyEmptyBinding bind(@NonNull View rootView) {
    // With no child IDs to look up there is no missing-ID path, so a null root is the only failure
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivityCourseCompanyEmptyBinding((LinearLayout) rootView);
  }
}
