/*
 * Binds the layout_enter_ide view: a RelativeLayout root holding a Lottie animation view and a
 * close image. inflate builds the tree, and bind finds anim_enter and then iv_close_ide by id,
 * passing both with the root to the private constructor. A missing child ends bind with a
 * NullPointerException that names it.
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

public final class LayoutEnterIdeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animEnter;

  @NonNull
  public final ImageView ivCloseIde;

  private LayoutEnterIdeBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEnterIdeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only. Attaching is done here by addView
   * when attachToParent is true, before bind runs, and requires a non-null parent.
   */
  @NonNull
  public static LayoutEnterIdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_enter_ide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterIdeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress: if anim_enter is absent, the break leaves id at
    // R.id.anim_enter and iv_close_ide is never searched.
    missingId: {
      id = R.id.anim_enter;
      LottieAnimationView animEnter = (LottieAnimationView) rootView.findViewById(id);
      if (animEnter == null) {
        break missingId;
      }

      id = R.id.iv_close_ide;
      ImageView ivCloseIde = (ImageView) rootView.findViewById(id);
      if (ivCloseIde == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must be a RelativeLayout or this throws a
      // ClassCastException.
      return new LayoutEnterIdeBinding((RelativeLayout) rootView, animEnter, ivCloseIde);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
