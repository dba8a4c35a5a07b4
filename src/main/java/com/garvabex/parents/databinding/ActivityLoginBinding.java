/*
 * Binds the activity_login layout, whose only bound view is its root FrameLayout, exposed both
 * through getRoot and as frameContent. bind looks up no children, so it cannot fail with a
 * missing-view error; it only checks for null and casts.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because no findViewById call runs here that would fail
    // first. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameContent is the root itself, not a child, so frameContent and getRoot() return the same
    // object. A root of another type throws ClassCastException here.
    FrameLayout frameContent = (FrameLayout) rootView;

    return new ActivityLoginBinding((FrameLayout) rootView, frameContent);
  }
}
