/*
 * Gives typed access to a base_content_layout view whose root is a LoadStateLayout, either by
 * inflating the layout or by binding a view already inflated. The inflate overloads go through
 * bind, which rejects null and casts the root, so a view of another type throws
 * ClassCastException.
 */
package com.garvabex.parents.pattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.pattern.LoadStateLayout;
import com.garvabex.parents.pattern.R;

public final class BaseContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LoadStateLayout rootView;

  private BaseContentLayoutBinding(@NonNull LoadStateLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseContentLayoutBinding((LoadStateLayout) rootView);
  }
}
