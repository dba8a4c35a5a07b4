/*
 * Binds the item_review layout: a LinearLayout root that also serves as ivBg, plus a type image
 * and a name text. inflate builds the tree and hands it to bind. bind casts the root and then
 * resolves the two children by id, throwing on the first one missing.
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

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so no id lookup is done for it.
   */
  @NonNull
  public final LinearLayout ivBg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBg,
      @NonNull ImageView ivType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivType = ivType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The root layout doubles as the background view.
    LinearLayout ivBg = (LinearLayout) rootView;

    // The cast above happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReviewBinding((LinearLayout) rootView, ivBg, ivType, tvName);
    }
    // id holds iv_type or tv_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
