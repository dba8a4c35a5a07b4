/*
 * Binds the item_chapter_detail layout, a LinearLayout root with three images, a RelativeLayout
 * and a TextView, to final fields. inflate creates the tree, and bind resolves each child by id in
 * the order the constructor takes them, throwing NullPointerException at the first absent one. The
 * root also serves as llChapterTop, so that field and getRoot return the same object.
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

import com.garvabex.parents.R;

public final class ItemChapterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCartoonLock;

  @NonNull
  public final ImageView ivChapterCartoon;

  @NonNull
  public final ImageView ivChapterType;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always refer
   * to one view.
   */
  @NonNull
  public final LinearLayout llChapterTop;

  @NonNull
  public final RelativeLayout rlCartoon;

  @NonNull
  public final TextView tvChapterName;

  private ItemChapterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCartoonLock, @NonNull ImageView ivChapterCartoon,
      @NonNull ImageView ivChapterType, @NonNull LinearLayout llChapterTop,
      @NonNull RelativeLayout rlCartoon, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivCartoonLock = ivCartoonLock;
    this.ivChapterCartoon = ivChapterCartoon;
    this.ivChapterType = ivChapterType;
    this.llChapterTop = llChapterTop;
    this.rlCartoon = rlCartoon;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so when several ids are absent only the
      // first in this order is reported.
      id = R.id.iv_cartoon_lock;
      ImageView ivCartoonLock = rootView.findViewById(id);
      if (ivCartoonLock == null) {
        break missingId;
      }

      id = R.id.iv_chapter_cartoon;
      ImageView ivChapterCartoon = rootView.findViewById(id);
      if (ivChapterCartoon == null) {
        break missingId;
      }

      id = R.id.iv_chapter_type;
      ImageView ivChapterType = rootView.findViewById(id);
      if (ivChapterType == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException here,
      // before rl_cartoon and tv_chapter_name are checked.
      LinearLayout llChapterTop = (LinearLayout) rootView;

      id = R.id.rl_cartoon;
      RelativeLayout rlCartoon = rootView.findViewById(id);
      if (rlCartoon == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llChapterTop.
      return new ItemChapterDetailBinding((LinearLayout) rootView, ivCartoonLock, ivChapterCartoon,
          ivChapterType, llChapterTop, rlCartoon, tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
