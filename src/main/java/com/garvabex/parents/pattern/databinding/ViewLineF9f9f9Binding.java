/*
 * Wraps view_line_f9f9f9. Its root is kept as a plain View with no cast and no child lookups, so
 * any non-null view can be bound.
 */
package com.garvabex.parents.pattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.pattern.R;

public final class ViewLineF9f9f9Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineF9f9f9Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineF9f9f9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineF9f9f9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only afterwards by addView. With attachToParent true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.view_line_f9f9f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineF9f9f9Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineF9f9f9Binding(rootView);
  }
}
