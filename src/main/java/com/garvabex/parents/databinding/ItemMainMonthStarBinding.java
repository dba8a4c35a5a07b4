/*
 * Binds the item_main_month_star layout, a LinearLayout root with one image and three text views,
 * to final fields; inflate creates the views and bind checks each required child before
 * constructing the holder.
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

public final class ItemMainMonthStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView previewCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMainMonthStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView previewCount, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.previewCount = previewCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMonthStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMonthStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned; the parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_main_month_star, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMonthStarBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child exits this block by break with id still set to that child, which leads to
    // the exception below.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.preview_count;
      TextView previewCount = rootView.findViewById(id);
      if (previewCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Unlike the other three ids, this one is read from com.garvabex.videoplayer.R; the view is
      // found only if the layout's tv_title matches that constant.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemMainMonthStarBinding((LinearLayout) rootView, ivContent, previewCount, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
