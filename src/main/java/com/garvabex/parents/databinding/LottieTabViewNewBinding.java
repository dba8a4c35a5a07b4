/*
 * Binds the lottie_tab_view_new layout, which has a FrameLayout root and five children: a
 * LottieAnimationView, two TextViews, a LinearLayout and a plain View. Each inflate overload
 * inflates the layout with attaching turned off, adds it to the parent only when asked, and hands
 * it to bind. bind looks the children up by id one after another and creates the instance only if
 * every lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class LottieTabViewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final View viewRedPoint;

  private LottieTabViewNewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView msgView,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabName, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.msgView = msgView;
    this.tabContainer = tabContainer;
    this.tabName = tabName;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTabViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the new root even when the root
    // is not attached.
    View root = inflater.inflate(R.layout.lottie_tab_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabViewNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findViewById also matches the root itself and searches all descendants, so how deeply these
    // children are nested does not matter.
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

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = rootView.findViewById(id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new LottieTabViewNewBinding((FrameLayout) rootView, animationView, msgView,
          tabContainer, tabName, viewRedPoint);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
