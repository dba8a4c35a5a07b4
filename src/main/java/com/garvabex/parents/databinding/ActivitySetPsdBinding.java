/*
 * Binds the activity_set_psd layout, rooted in a RelativeLayout, to a button, a CustomPsdView and
 * three TextViews. inflate builds the tree and defers to bind, which checks five ids in order. It
 * constructs the binding only if every one is found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomPsdView;

public final class ActivitySetPsdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomPsdView psdView;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvStepNext;

  /**
   * Its id belongs to the videoplayer module's R class rather than the app's.
   */
  @NonNull
  public final TextView tvTitle;

  private ActivitySetPsdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CustomPsdView psdView, @NonNull TextView tvErrorHint, @NonNull TextView tvStepNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.psdView = psdView;
    this.tvErrorHint = tvErrorHint;
    this.tvStepNext = tvStepNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; a given parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_set_psd, parent, false);
    // A true flag with a null parent would fail at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPsdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.psd_view;
      // Typed lookup: the view with id psd_view must be a CustomPsdView, or the assignment throws
      // ClassCastException.
      CustomPsdView psdView = rootView.findViewById(id);
      if (psdView == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_step_next;
      TextView tvStepNext = rootView.findViewById(id);
      if (tvStepNext == null) {
        break missingId;
      }

      // Last lookup. If btn_confirm through tv_step_next exist but this view does not, id keeps
      // this videoplayer id and the message carries that resource's name.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces after
      // the missing-view checks.
      return new ActivitySetPsdBinding((RelativeLayout) rootView, btnConfirm, psdView, tvErrorHint,
          tvStepNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
