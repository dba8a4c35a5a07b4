/*
 * Holds the cover image and cover text of the item_news_list layout under a RelativeLayout root.
 * Either inflate call produces the view tree and passes it to bind, which finds both children by
 * id and returns a binding only when both exist.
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

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNewsCover;

  @NonNull
  public final TextView tvNewsCover;

  private ItemNewsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNewsCover,
      @NonNull TextView tvNewsCover) {
    this.rootView = rootView;
    this.ivNewsCover = ivNewsCover;
    this.tvNewsCover = tvNewsCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_news_cover;
      ImageView ivNewsCover = rootView.findViewById(id);
      if (ivNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_news_cover;
      TextView tvNewsCover = rootView.findViewById(id);
      if (tvNewsCover == null) {
        break missingId;
      }

      return new ItemNewsListBinding((RelativeLayout) rootView, ivNewsCover, tvNewsCover);
    }
    // Reached only through a break, so id names the first missing child in lookup order,
    // iv_news_cover before tv_news_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
