/*
 * Wraps the view_parent_classroom_tag layout, whose whole content is one TextView root; the
 * binding adds no child fields and just returns that TextView from getRoot.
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

public final class ViewParentClassroomTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewParentClassroomTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentClassroomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentClassroomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the TextView itself; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_parent_classroom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentClassroomTagBinding bind(@NonNull View rootView) {
    // Casting null to TextView would not throw, so this check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewParentClassroomTagBinding((TextView) rootView);
  }
}
