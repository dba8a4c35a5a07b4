/*
 * Binds the item_living_list layout, a LinearLayout root with two cover images, three labels, a
 * price, a cover frame and a divider. inflate loads the layout detached, optionally attaches it,
 * then calls bind. bind resolves each required child in a fixed order and either builds the holder
 * or throws, so callers get either every field set or no object at all.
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

/**
 * Fields are final and set once in the private constructor, so the holder reflects the views found
 * at bind time; instances come only from bind or inflate.
 */
public final class ItemLivingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLivingCourseCover;

  @NonNull
  public final TextView ivLivingCourseTitle;

  @NonNull
  public final ImageView ivLivingCover;

  @NonNull
  public final FrameLayout layoutLivingCover;

  @NonNull
  public final TextView tvLivingCoursePrice;

  @NonNull
  public final TextView tvLivingOnlineCount;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final View vDivider;

  private ItemLivingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLivingCourseCover, @NonNull TextView ivLivingCourseTitle,
      @NonNull ImageView ivLivingCover, @NonNull FrameLayout layoutLivingCover,
      @NonNull TextView tvLivingCoursePrice, @NonNull TextView tvLivingOnlineCount,
      @NonNull TextView tvLivingTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivLivingCourseCover = ivLivingCourseCover;
    this.ivLivingCourseTitle = ivLivingCourseTitle;
    this.ivLivingCover = ivLivingCover;
    this.layoutLivingCover = layoutLivingCover;
    this.tvLivingCoursePrice = tvLivingCoursePrice;
    this.tvLivingOnlineCount = tvLivingOnlineCount;
    this.tvLivingTitle = tvLivingTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately lets the parent's layout
    // parameters apply while still returning the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_living_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labelled block it still
    // holds the identifier that was not found.
    int id;
    missingId: {
      id = R.id.iv_living_course_cover;
      ImageView ivLivingCourseCover = rootView.findViewById(id);
      // Checks run top to bottom and stop at the first absence. For example, with the course cover
      // present and the course title absent, the break happens while id equals
      // R.id.iv_living_course_title, and only that one is reported.
      if (ivLivingCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_living_course_title;
      TextView ivLivingCourseTitle = rootView.findViewById(id);
      if (ivLivingCourseTitle == null) {
        break missingId;
      }

      id = R.id.iv_living_cover;
      ImageView ivLivingCover = rootView.findViewById(id);
      if (ivLivingCover == null) {
        break missingId;
      }

      id = R.id.layout_living_cover;
      FrameLayout layoutLivingCover = rootView.findViewById(id);
      if (layoutLivingCover == null) {
        break missingId;
      }

      id = R.id.tv_living_course_price;
      TextView tvLivingCoursePrice = rootView.findViewById(id);
      if (tvLivingCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_living_online_count;
      TextView tvLivingOnlineCount = rootView.findViewById(id);
      if (tvLivingOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_living_title;
      TextView tvLivingTitle = rootView.findViewById(id);
      if (tvLivingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemLivingListBinding((LinearLayout) rootView, ivLivingCourseCover,
          ivLivingCourseTitle, ivLivingCover, layoutLivingCover, tvLivingCoursePrice,
          tvLivingOnlineCount, tvLivingTitle, vDivider);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
