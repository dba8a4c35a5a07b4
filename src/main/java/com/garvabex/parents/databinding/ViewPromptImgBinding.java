/*
 * Binds the view_prompt_img layout, a FrameLayout root with an inner FrameLayout imgPlaceholder
 * and the ImageView promptImg. Both children are resolved once in bind and exposed as final
 * fields, and the root is reachable through getRoot.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewPromptImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imgPlaceholder;

  @NonNull
  public final ImageView promptImg;

  private ViewPromptImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imgPlaceholder, @NonNull ImageView promptImg) {
    this.rootView = rootView;
    this.imgPlaceholder = imgPlaceholder;
    this.promptImg = promptImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated FrameLayout rather than the parent is what bind sees;
    // attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.view_prompt_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptImgBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // imgPlaceholder is checked before promptImg; the first absent one leaves its id in id and
    // jumps to the throw, skipping the constructor.
    missingId: {
      id = R.id.img_placeholder;
      FrameLayout imgPlaceholder = rootView.findViewById(id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.prompt_img;
      ImageView promptImg = rootView.findViewById(id);
      if (promptImg == null) {
        break missingId;
      }

      return new ViewPromptImgBinding((FrameLayout) rootView, imgPlaceholder, promptImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
