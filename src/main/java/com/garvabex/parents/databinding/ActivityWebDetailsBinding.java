/*
 * Gives typed access to the activity_web_details layout: three image views, a capture text view, a
 * title text view, and a content LinearLayout that is the root itself. bind resolves the image and
 * text ids in order, mixing ids from the videoplayer module's R class with this app's. It throws a
 * NullPointerException naming the first id not found. inflate builds the tree and hands it to
 * bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityWebDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivShare;

  /**
   * Never looked up by id: bind sets it to the cast root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvTitle;

  private ActivityWebDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFinish, @NonNull ImageView ivShare, @NonNull LinearLayout linContent,
      @NonNull TextView tvCapture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFinish = ivFinish;
    this.ivShare = ivShare;
    this.linContent = linContent;
    this.tvCapture = tvCapture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only, and attaching happens in the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close and tv_title below come from the videoplayer module's R, while ivFinish, iv_share
      // and tv_capture come from this app's R.
      id = com.garvabex.videoplayer.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // before tv_capture and tv_title are looked up.
      LinearLayout linContent = (LinearLayout) rootView;

      id = R.id.tv_capture;
      TextView tvCapture = rootView.findViewById(id);
      if (tvCapture == null) {
        break missingId;
      }

      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWebDetailsBinding((LinearLayout) rootView, ivClose, ivFinish, ivShare,
          linContent, tvCapture, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource rather than
    // a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
