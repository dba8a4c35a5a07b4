/*
 * Binds the item_main_part5 layout, whose root is a ShadowLayout holding an image and two text
 * views. inflate loads it detached and optionally attaches it, then bind looks up the three
 * children in order and throws on the first missing one.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.ShadowLayout;

public final class ItemMainPart5Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final ShadowLayout viewShadow;

  private ItemMainPart5Binding(@NonNull ShadowLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPart5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPart5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ShadowLayout root; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_main_part5, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPart5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Read from com.garvabex.videoplayer.R rather than the local R; the view is found only when
      // the layout's tv_title has that value.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of reaching the missing-view message.
      ShadowLayout viewShadow = (ShadowLayout) rootView;

      return new ItemMainPart5Binding((ShadowLayout) rootView, ivContent, tvDesc, tvTitle,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
