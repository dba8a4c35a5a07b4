/*
 * Binds the view_line_f9f9f9 layout, whose whole tree is one View. With nothing to look up, bind
 * only null-checks the root before wrapping it.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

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
    // Calls the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineF9f9f9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_f9f9f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineF9f9f9Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      // No ClassCastException is possible here because the root is kept as a plain View rather
      // than cast to a layout type.
      throw new NullPointerException("rootView");
    }

    return new ViewLineF9f9f9Binding(rootView);
  }
}
