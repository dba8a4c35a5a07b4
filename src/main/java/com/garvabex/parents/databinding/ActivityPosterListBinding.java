/*
 * Binds the activity_poster_list layout: the root RelativeLayout plus image views, a dot
 * LinearLayout, a Lottie loading animation, a no-auth panel, a subtitle and an
 * AutoScrollViewPager. inflate builds the view tree and delegates to bind. bind looks up each
 * child by ID in a fixed order and stops at the first absent one, so a constructed binding always
 * has every field non-null.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.AutoScrollViewPager;

public final class ActivityPosterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView createPoster;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final ImageView ivNoAuth;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RelativeLayout rlNoAuth;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AutoScrollViewPager vpPoster;

  private ActivityPosterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView createPoster, @NonNull ImageView ivKnow, @NonNull ImageView ivNoAuth,
      @NonNull LinearLayout llDot, @NonNull LottieAnimationView loadingView,
      @NonNull RelativeLayout rlNoAuth, @NonNull RelativeLayout rlPoster,
      @NonNull TextView tvSubTitle, @NonNull AutoScrollViewPager vpPoster) {
    this.rootView = rootView;
    this.createPoster = createPoster;
    this.ivKnow = ivKnow;
    this.ivNoAuth = ivNoAuth;
    this.llDot = llDot;
    this.loadingView = loadingView;
    this.rlNoAuth = rlNoAuth;
    this.rlPoster = rlPoster;
    this.tvSubTitle = tvSubTitle;
    this.vpPoster = vpPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params on the root.
    // addView then does the attach only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, and the break carries that value out. The exception
    // therefore names the first missing view in lookup order, not every missing one.
    missingId: {
      id = R.id.create_poster;
      ImageView createPoster = rootView.findViewById(id);
      if (createPoster == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = rootView.findViewById(id);
      if (ivKnow == null) {
        break missingId;
      }

      id = R.id.iv_no_auth;
      ImageView ivNoAuth = rootView.findViewById(id);
      if (ivNoAuth == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_no_auth;
      RelativeLayout rlNoAuth = rootView.findViewById(id);
      if (rlNoAuth == null) {
        break missingId;
      }

      // rl_poster is the root itself, so it is cast rather than searched and no ID is recorded.
      // rlPoster and getRoot() return the same object, and a root of another type throws
      // ClassCastException here.
      RelativeLayout rlPoster = (RelativeLayout) rootView;

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.vp_poster;
      // AutoScrollViewPager is the app's own widget class. If the view with vp_poster has a
      // different class, the assignment's implicit cast throws ClassCastException instead of
      // reporting a missing ID.
      AutoScrollViewPager vpPoster = rootView.findViewById(id);
      if (vpPoster == null) {
        break missingId;
      }

      return new ActivityPosterListBinding((RelativeLayout) rootView, createPoster, ivKnow, ivNoAuth,
          llDot, loadingView, rlNoAuth, rlPoster, tvSubTitle, vpPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
