/*
 * Exposes the three image views of the item_poster_detail layout, named add, poster and recommend,
 * beneath a RelativeLayout root. inflate creates the tree and defers to bind. bind resolves each
 * child by id in a fixed order and throws on the first one missing, so every returned binding has
 * all three.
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

import com.garvabex.parents.R;

public final class ItemPosterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivRecommend;

  private ItemPosterDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPoster, @NonNull ImageView ivRecommend) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPoster = ivPoster;
    this.ivRecommend = ivRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_poster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: if iv_add and iv_recommend are both absent,
      // only iv_add is named.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only when all three children exist.
      return new ItemPosterDetailBinding((RelativeLayout) rootView, ivAdd, ivPoster, ivRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
