/*
 * Wraps a flush_header_view layout whose root is a LinearLayout holding one LottieAnimationView,
 * found under anim_view. inflate creates the tree and delegates to bind, which either returns a
 * binding with that single view or throws naming anim_view.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class FlushHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so the view with id anim_view must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animView;

  private FlushHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlushHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlushHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so inflate returns the layout root; attaching happens below through addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.flush_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlushHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      // Reached only when anim_view exists; the cast then requires the root to be a LinearLayout.
      return new FlushHeaderViewBinding((LinearLayout) rootView, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
