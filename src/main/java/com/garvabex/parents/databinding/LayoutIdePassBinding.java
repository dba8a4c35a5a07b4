/*
 * Binds the layout_ide_pass view: a RelativeLayout root with a Lottie animation at anim_pass and a
 * TextView at tv_pass. inflate builds the tree, and bind looks the two ids up in order. It returns
 * a binding when both exist and otherwise throws a NullPointerException naming the first absent
 * one. The lookups are the same as in LayoutIdeEndBinding, so only the inflated layout resource
 * tells the two classes apart.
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

public final class LayoutIdePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animPass;

  @NonNull
  public final TextView tvPass;

  private LayoutIdePassBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutIdePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent here only when attachToParent is
   * true, which needs a non-null parent, and this happens before bind runs.
   */
  @NonNull
  public static LayoutIdePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ide_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdePassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with anim_pass present and tv_pass absent, the break leaves id at R.id.tv_pass, and
    // the message names that resource.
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

      // The root is cast unchecked, so it must be a RelativeLayout or this throws a
      // ClassCastException.
      return new LayoutIdePassBinding((RelativeLayout) rootView, animPass, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
