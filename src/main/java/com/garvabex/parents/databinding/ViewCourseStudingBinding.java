/*
 * Binds a LinearLayout-rooted layout that contains two included sub-layouts, exposing each as its
 * own nested binding rather than as raw views. bind finds each included root by ID and at once
 * passes it to the matching nested bind. Anything a nested bind throws propagates out of this
 * method unchanged.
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

public final class ViewCourseStudingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found at include_combine; its children are reached through the nested binding's
   * own fields.
   */
  @NonNull
  public final ViewCourseStudingCombineBinding includeCombine;

  @NonNull
  public final ViewCourseStudingNocombineBinding includeNocombine;

  private ViewCourseStudingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCourseStudingCombineBinding includeCombine,
      @NonNull ViewCourseStudingNocombineBinding includeNocombine) {
    this.rootView = rootView;
    this.includeCombine = includeCombine;
    this.includeNocombine = includeNocombine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseStudingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseStudingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_course_studing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseStudingBinding bind(@NonNull View rootView) {
    // Looks up each included layout in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.include_combine;
      View includeCombine = rootView.findViewById(id);
      if (includeCombine == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so an exception it throws leaves this method
      // before include_nocombine is looked up.
      ViewCourseStudingCombineBinding binding_includeCombine = ViewCourseStudingCombineBinding.bind(includeCombine);

      id = R.id.include_nocombine;
      View includeNocombine = rootView.findViewById(id);
      if (includeNocombine == null) {
        break missingId;
      }
      ViewCourseStudingNocombineBinding binding_includeNocombine = ViewCourseStudingNocombineBinding.bind(includeNocombine);

      // This cast succeeds only if the layout's root element is a LinearLayout.
      return new ViewCourseStudingBinding((LinearLayout) rootView, binding_includeCombine,
          binding_includeNocombine);
    }
    // Reached only when one of the two include lookups returns null; id then holds include_combine
    // or include_nocombine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
