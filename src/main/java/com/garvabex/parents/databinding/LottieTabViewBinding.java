/*
 * Binds the lottie_tab_view layout: a FrameLayout root holding a LottieAnimationView, two
 * TextViews and a plain View, each reached through a public final field. The inflate overloads
 * inflate the layout without attaching it, add it to the parent on request, and pass it to bind.
 * bind finds the four children by id in a fixed order and stops at the first one missing, so a
 * caller gets either a complete binding or an exception naming that id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class LottieTabViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final View viewRedPoint;

  private LottieTabViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView msgView,
      @NonNull TextView tabName, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.msgView = msgView;
    this.tabName = tabName;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, if animation_view is found but msg_view is not, the block exits with id set to
    // msg_view. tab_name and view_red_point are never looked up, and the message names msg_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.msg_view;
      TextView msgView = rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      // Typed as a plain View, so a widget of any type with this id is accepted.
      View viewRedPoint = rootView.findViewById(id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new LottieTabViewBinding((FrameLayout) rootView, animationView, msgView, tabName,
          viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
