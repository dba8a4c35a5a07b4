/*
 * Binds the view_prompt_gallery layout, a ConstraintLayout root holding the CircleIndicator2
 * promptImgIndicator and the RecyclerView promptRecycleView. bind resolves both by id beneath the
 * root and stores them in final fields. The binding itself sets up neither view nor any link
 * between them; callers configure them through these fields.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.indicator.CircleIndicator2;

public final class ViewPromptGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator2 promptImgIndicator;

  @NonNull
  public final RecyclerView promptRecycleView;

  private ViewPromptGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator2 promptImgIndicator, @NonNull RecyclerView promptRecycleView) {
    this.rootView = rootView;
    this.promptImgIndicator = promptImgIndicator;
    this.promptRecycleView = promptRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and addView
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_prompt_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptGalleryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // The indicator is looked up first, so if both views are absent the exception names
    // prompt_img_indicator; findViewById also finds the views when they are nested below the root.
    missingId: {
      id = R.id.prompt_img_indicator;
      CircleIndicator2 promptImgIndicator = rootView.findViewById(id);
      if (promptImgIndicator == null) {
        break missingId;
      }

      id = R.id.prompt_recycle_view;
      RecyclerView promptRecycleView = rootView.findViewById(id);
      if (promptRecycleView == null) {
        break missingId;
      }

      // ClassCastException follows if the inflated or supplied root is not a ConstraintLayout.
      return new ViewPromptGalleryBinding((ConstraintLayout) rootView, promptImgIndicator,
          promptRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
