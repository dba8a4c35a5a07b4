/*
 * Binds the five views of the activity_share_poster layout, three images and two text labels under
 * a RelativeLayout root, to final fields. Both inflate methods funnel into bind, which finds each
 * id in order. bind builds the object through the private constructor only when all five exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivitySharePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final ImageView ivShareFriend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareHint;

  private ActivitySharePosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareCircle, @NonNull ImageView ivShareFriend, @NonNull TextView tvSave,
      @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivShareCircle = ivShareCircle;
    this.ivShareFriend = ivShareFriend;
    this.tvSave = tvSave;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the inflater never attaches, so it returns the
    // layout root itself and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Breaking out skips the constructor call and lands on the error path with id set to the
    // failed lookup. For example, a layout lacking only tv_save fails on the fourth check, after
    // the three image views were found.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_circle;
      ImageView ivShareCircle = rootView.findViewById(id);
      if (ivShareCircle == null) {
        break missingId;
      }

      id = R.id.iv_share_friend;
      ImageView ivShareFriend = rootView.findViewById(id);
      if (ivShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = rootView.findViewById(id);
      if (tvShareHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the getRoot return
      // type.
      return new ActivitySharePosterBinding((RelativeLayout) rootView, ivShare, ivShareCircle,
          ivShareFriend, tvSave, tvShareHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never see a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
