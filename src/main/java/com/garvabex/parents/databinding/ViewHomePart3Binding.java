/*
 * Wraps the view tree of the view_home_part3 layout, rooted at a LinearLayout, exposing four
 * looked-up child views plus the root a second time as rlCourseDetail. Inflation goes through
 * bind, which checks ids in a fixed order and fails on the first one absent.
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

public final class ViewHomePart3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPart3;

  @NonNull
  public final ImageView part3IvContent;

  @NonNull
  public final TextView part3Title;

  @NonNull
  public final TextView part3TvContent;

  /**
   * Same object as the root view; bind assigns it from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rlCourseDetail;

  private ViewHomePart3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPart3,
      @NonNull ImageView part3IvContent, @NonNull TextView part3Title,
      @NonNull TextView part3TvContent, @NonNull LinearLayout rlCourseDetail) {
    this.rootView = rootView;
    this.llPart3 = llPart3;
    this.part3IvContent = part3IvContent;
    this.part3Title = part3Title;
    this.part3TvContent = part3TvContent;
    this.rlCourseDetail = rlCourseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_part3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePart3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order ll_part3, part3_iv_content, part3_title, part3_tv_content. If, say,
    // the title is missing, id still holds part3_title when the break jumps to the throw below, so
    // the message names it.
    missingId: {
      id = R.id.ll_part3;
      LinearLayout llPart3 = rootView.findViewById(id);
      if (llPart3 == null) {
        break missingId;
      }

      id = R.id.part3_iv_content;
      ImageView part3IvContent = rootView.findViewById(id);
      if (part3IvContent == null) {
        break missingId;
      }

      id = R.id.part3_title;
      TextView part3Title = rootView.findViewById(id);
      if (part3Title == null) {
        break missingId;
      }

      id = R.id.part3_tv_content;
      TextView part3TvContent = rootView.findViewById(id);
      if (part3TvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the constructor
      // runs.
      LinearLayout rlCourseDetail = (LinearLayout) rootView;

      return new ViewHomePart3Binding((LinearLayout) rootView, llPart3, part3IvContent, part3Title,
          part3TvContent, rlCourseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
