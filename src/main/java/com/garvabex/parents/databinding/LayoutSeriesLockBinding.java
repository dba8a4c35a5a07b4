/*
 * Wraps the layout_series_lock layout, whose root must be a RelativeLayout holding an ImageView
 * with id iv_series_lock. Both inflate overloads inflate the layout and pass the result to bind,
 * which checks that the child exists and builds the instance. bind can also be used on a tree that
 * is already inflated.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class LayoutSeriesLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeriesLock;

  private LayoutSeriesLockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeriesLock) {
    this.rootView = rootView;
    this.ivSeriesLock = ivSeriesLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_series_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesLockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With only one required child, the block either returns or exits with id set to
    // iv_series_lock.
    missingId: {
      id = R.id.iv_series_lock;
      ImageView ivSeriesLock = rootView.findViewById(id);
      if (ivSeriesLock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // the child was found.
      return new LayoutSeriesLockBinding((RelativeLayout) rootView, ivSeriesLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
