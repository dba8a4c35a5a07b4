/*
 * Holds typed references to the views of the layout_reenter_ide layout: a RelativeLayout root, a
 * LottieAnimationView and an ImageView. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view tree they already
 * have. bind looks each child up by id and builds the instance only when all of them are found,
 * and getRoot then returns the root for placing on screen.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class LayoutReenterIdeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animEnter;

  @NonNull
  public final ImageView ivCloseIde;

  private LayoutReenterIdeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animEnter, @NonNull ImageView ivCloseIde) {
    this.rootView = rootView;
    this.animEnter = animEnter;
    this.ivCloseIde = ivCloseIde;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReenterIdeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReenterIdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_reenter_ide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReenterIdeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.anim_enter;
      LottieAnimationView animEnter = rootView.findViewById(id);
      if (animEnter == null) {
        break missingId;
      }

      id = R.id.iv_close_ide;
      ImageView ivCloseIde = rootView.findViewById(id);
      if (ivCloseIde == null) {
        break missingId;
      }

      return new LayoutReenterIdeBinding((RelativeLayout) rootView, animEnter, ivCloseIde);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
