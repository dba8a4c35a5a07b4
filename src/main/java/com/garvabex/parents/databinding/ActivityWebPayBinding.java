/*
 * Wraps the activity_web_pay layout, whose root FrameLayout is also exposed as webPayHolder. Since
 * no child lookups happen, bind can fail only on a null root or on a root that is not a
 * FrameLayout.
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

public final class ActivityWebPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webPayHolder;

  private ActivityWebPayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webPayHolder) {
    this.rootView = rootView;
    this.webPayHolder = webPayHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPayBinding bind(@NonNull View rootView) {
    // With no id lookups to report, the only check is on the root itself, and a null root is
    // reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webPayHolder and the root are one object obtained by casting; a root of another type throws
    // ClassCastException.
    FrameLayout webPayHolder = (FrameLayout) rootView;

    return new ActivityWebPayBinding((FrameLayout) rootView, webPayHolder);
  }
}
