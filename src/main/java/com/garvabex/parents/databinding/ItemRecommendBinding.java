/*
 * Collects the status image and the description and score texts of the item_recommend layout
 * beneath a LinearLayout root. inflate produces the tree and calls bind, which finds each child by
 * id. bind returns the binding only when all three are present; otherwise it throws, naming the
 * first absent id.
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

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScore;

  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDesc, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. With attach false, the returned
    // root is the inflated layout itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run as iv_status, tv_desc, then tv_score, and the first failure stops the search.
      // For example, with tv_desc and tv_score absent, only tv_desc is reported.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemRecommendBinding((LinearLayout) rootView, ivStatus, tvDesc, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
