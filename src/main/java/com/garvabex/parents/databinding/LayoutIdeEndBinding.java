/*
 * Binds the layout_ide_end view, whose RelativeLayout root holds a Lottie animation under
 * anim_pass and a TextView under tv_pass. inflate builds the tree, and bind checks both ids in
 * that order, returning a binding or throwing a NullPointerException with the first missing name.
 * The ids match the ones LayoutIdePassBinding looks up, so bind on either class accepts a tree
 * from the other layout as long as the root types agree.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;

public final class LayoutIdeEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animPass;

  @NonNull
  public final TextView tvPass;

  private LayoutIdeEndBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animPass, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.animPass = animPass;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand when attachToParent is true.
   * parent must then be non-null, and the add happens before bind checks the children.
   */
  @NonNull
  public static LayoutIdeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ide_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdeEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups; the break leaves id on whichever of anim_pass or tv_pass is
    // found missing first.
    missingId: {
      id = R.id.anim_pass;
      LottieAnimationView animPass = (LottieAnimationView) rootView.findViewById(id);
      if (animPass == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = (TextView) rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws a ClassCastException after both
      // children are found.
      return new LayoutIdeEndBinding((RelativeLayout) rootView, animPass, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
