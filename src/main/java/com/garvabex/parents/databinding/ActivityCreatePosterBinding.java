/*
 * Holds typed references to the views of the activity_create_poster layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required view by id in a fixed order and hands the full set to the private
 * constructor. The two poster guide entries are found as plain views and wrapped in their own
 * binding types, so their children are reached through posterGuide1 and posterGuide2. Every field
 * is set once and never changed.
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
import com.garvabex.parents.widget.HorizontalRecyclerview;
import com.garvabex.parents.widget.ScalableImageView;

public final class ActivityCreatePosterBinding implements ViewBinding {
  /**
   * Top view of the layout and the view bind searched; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreatePoster;

  @NonNull
  public final TextView ivHint;

  @NonNull
  public final ScalableImageView ivPhoto;

  /**
   * Binding over the included view with id poster_guide_1, created in bind by wrapping that view.
   */
  @NonNull
  public final ActivityPosterGuide1Binding posterGuide1;

  @NonNull
  public final ActivityPosterGuide2Binding posterGuide2;

  @NonNull
  public final RelativeLayout rlCreatePoster;

  @NonNull
  public final HorizontalRecyclerview rvPosters;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityCreatePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCreatePoster, @NonNull TextView ivHint,
      @NonNull ScalableImageView ivPhoto, @NonNull ActivityPosterGuide1Binding posterGuide1,
      @NonNull ActivityPosterGuide2Binding posterGuide2, @NonNull RelativeLayout rlCreatePoster,
      @NonNull HorizontalRecyclerview rvPosters, @NonNull TextView tvChangePhoto,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivCreatePoster = ivCreatePoster;
    this.ivHint = ivHint;
    this.ivPhoto = ivPhoto;
    this.posterGuide1 = posterGuide1;
    this.posterGuide2 = posterGuide2;
    this.rlCreatePoster = rlCreatePoster;
    this.rvPosters = rvPosters;
    this.tvChangePhoto = tvChangePhoto;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a given parent only supplies layout params for the root,
    // and attaching is done by hand below. When attachToParent is true the parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_create_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if both iv_create_poster and iv_hint were absent, only
      // iv_create_poster would be named in the exception.
      id = R.id.iv_create_poster;
      ImageView ivCreatePoster = rootView.findViewById(R.id.iv_create_poster);
      if (ivCreatePoster == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      TextView ivHint = rootView.findViewById(R.id.iv_hint);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ScalableImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.poster_guide_1;
      View posterGuide1 = rootView.findViewById(R.id.poster_guide_1);
      if (posterGuide1 == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; its own children are resolved by
      // ActivityPosterGuide1Binding.bind.
      ActivityPosterGuide1Binding binding_posterGuide1 = ActivityPosterGuide1Binding.bind(posterGuide1);

      id = R.id.poster_guide_2;
      View posterGuide2 = rootView.findViewById(R.id.poster_guide_2);
      if (posterGuide2 == null) {
        break missingId;
      }
      ActivityPosterGuide2Binding binding_posterGuide2 = ActivityPosterGuide2Binding.bind(posterGuide2);

      id = R.id.rl_create_poster;
      RelativeLayout rlCreatePoster = rootView.findViewById(R.id.rl_create_poster);
      if (rlCreatePoster == null) {
        break missingId;
      }

      id = R.id.rv_posters;
      HorizontalRecyclerview rvPosters = rootView.findViewById(R.id.rv_posters);
      if (rvPosters == null) {
        break missingId;
      }

      id = R.id.tv_change_photo;
      TextView tvChangePhoto = rootView.findViewById(R.id.tv_change_photo);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // passed root is not a RelativeLayout.
      return new ActivityCreatePosterBinding((RelativeLayout) rootView, ivCreatePoster, ivHint,
          ivPhoto, binding_posterGuide1, binding_posterGuide2, rlCreatePoster, rvPosters,
          tvChangePhoto, tvSave);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
