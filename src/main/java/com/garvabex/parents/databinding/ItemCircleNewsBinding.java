/*
 * Binds the item_circle_news layout, a RelativeLayout root with two images and two text views, to
 * final fields; the root is also exposed as rlCircleNews. inflate creates the tree, and bind
 * resolves the four children in order, throwing NullPointerException for the first absent id.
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

public final class ItemCircleNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView newsIv;

  @NonNull
  public final TextView newsName;

  @NonNull
  public final TextView newsTime;

  /**
   * Assigned from the root in bind, not found by id, so it can never be missing; only a wrong root
   * type fails here, with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlCircleNews;

  private ItemCircleNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNew,
      @NonNull ImageView newsIv, @NonNull TextView newsName, @NonNull TextView newsTime,
      @NonNull RelativeLayout rlCircleNews) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.newsIv = newsIv;
    this.newsName = newsName;
    this.newsTime = newsTime;
    this.rlCircleNews = rlCircleNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleNewsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // iv_new is checked before news_iv, so if both are missing the message names iv_new.
      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ImageView newsIv = rootView.findViewById(id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_name;
      TextView newsName = rootView.findViewById(id);
      if (newsName == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      // This cast comes after the last lookup, so every id check finishes before the cast can
      // fail.
      RelativeLayout rlCircleNews = (RelativeLayout) rootView;

      return new ItemCircleNewsBinding((RelativeLayout) rootView, ivNew, newsIv, newsName, newsTime,
          rlCircleNews);
    }
    // Example: if only news_time is absent, the first three lookups pass, id equals R.id.news_time
    // at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
