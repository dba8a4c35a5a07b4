/*
 * Gives typed access to the views of the dialog_live_share layout: a close image, two LinearLayout
 * share buttons and a share image. The inflate overloads inflate the layout and defer to bind,
 * which resolves the four views by ID and builds the instance only when all of them are present.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogLiveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShareClose;

  @NonNull
  public final LinearLayout btnSharePy;

  @NonNull
  public final LinearLayout btnShareWx;

  @NonNull
  public final ImageView ivShare;

  private DialogLiveShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShareClose,
      @NonNull LinearLayout btnSharePy, @NonNull LinearLayout btnShareWx,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.btnShareClose = btnShareClose;
    this.btnSharePy = btnSharePy;
    this.btnShareWx = btnShareWx;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. parent, if
    // given, only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. If btn_share_py is absent, the block is left with id set to
    // btn_share_py, and neither btn_share_wx nor iv_share is checked.
    missingId: {
      id = R.id.btn_share_close;
      ImageView btnShareClose = rootView.findViewById(id);
      if (btnShareClose == null) {
        break missingId;
      }

      id = R.id.btn_share_py;
      LinearLayout btnSharePy = rootView.findViewById(id);
      if (btnSharePy == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      LinearLayout btnShareWx = rootView.findViewById(id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root is another type fails with
      // ClassCastException after the lookups have succeeded.
      return new DialogLiveShareBinding((LinearLayout) rootView, btnShareClose, btnSharePy,
          btnShareWx, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
