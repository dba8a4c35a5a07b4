/*
 * Wraps the view_loading layout, a LinearLayout root holding a CircularRingLoading view. bind
 * finds that view by id and builds the instance, throwing with the resource name when it is
 * missing.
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
import com.garvabex.parents.widget.loading.CircularRingLoading;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircularRingLoading or subclass; another type under circular_view makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircularRingLoading circularView;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularRingLoading circularView) {
    this.rootView = rootView;
    this.circularView = circularView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circular_view;
      CircularRingLoading circularView = rootView.findViewById(id);
      if (circularView == null) {
        break missingId;
      }

      return new ViewLoadingBinding((LinearLayout) rootView, circularView);
    }
    // Only circular_view can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
