/*
 * Binds the item_main_parent_class layout: a LinearLayout root with an image, a frame container
 * and two text views. inflate loads the layout detached, optionally attaches it and calls bind.
 * bind either finds all four children or throws, naming the first one absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemMainParentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final TextView previewCount;

  @NonNull
  public final TextView tvTitle;

  private ItemMainParentClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull FrameLayout lytContent, @NonNull TextView previewCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.lytContent = lytContent;
    this.previewCount = previewCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainParentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainParentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root; the parent, if any, supplies layout parameters.
    View root = inflater.inflate(R.layout.item_main_parent_class, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainParentClassBinding bind(@NonNull View rootView) {
    // Holds the identifier of the current lookup, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it, so the layout must declare
      // exactly lytContent.
      id = R.id.lytContent;
      FrameLayout lytContent = rootView.findViewById(id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.preview_count;
      TextView previewCount = rootView.findViewById(id);
      if (previewCount == null) {
        break missingId;
      }

      // Taken from com.garvabex.videoplayer.R, not the local R. For example, with the first three
      // found and this one absent, the exception names this tv_title id.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainParentClassBinding((LinearLayout) rootView, ivContent, lytContent,
          previewCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
