/*
 * Maps the activity_series_detail layout onto typed fields, including two nested bindings for
 * included sub-layouts. bind looks up each child by id in order. For layout_lock and
 * series_video_play_control, it passes the found view to that sub-layout's own bind and keeps the
 * returned binding instead of the raw view. The RelativeLayout root is stored twice: privately for
 * getRoot and publicly as rlRoot. Any missing id stops binding with a NullPointerException naming
 * it.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.player.HtMediaPlayer;

public final class ActivitySeriesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeriesVideoPlay;

  /**
   * Holds the nested binding built from the view with id layout_lock, so that sub-layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutSeriesLockBinding layoutLock;

  @NonNull
  public final ListView lvSeriesDetail;

  /**
   * Not searched by id: bind assigns the root itself, so rlRoot and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final HtMediaPlayer seriesVideoDetail;

  @NonNull
  public final IncludePlayControlBinding seriesVideoPlayControl;

  private ActivitySeriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeriesVideoPlay, @NonNull LayoutSeriesLockBinding layoutLock,
      @NonNull ListView lvSeriesDetail, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlVideoContainer, @NonNull HtMediaPlayer seriesVideoDetail,
      @NonNull IncludePlayControlBinding seriesVideoPlayControl) {
    this.rootView = rootView;
    this.ivSeriesVideoPlay = ivSeriesVideoPlay;
    this.layoutLock = layoutLock;
    this.lvSeriesDetail = lvSeriesDetail;
    this.rlRoot = rlRoot;
    this.rlVideoContainer = rlVideoContainer;
    this.seriesVideoDetail = seriesVideoDetail;
    this.seriesVideoPlayControl = seriesVideoPlayControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so inflate returns the layout root rather than the parent;
    // attaching is handled by addView.
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_series_video_play;
      ImageView ivSeriesVideoPlay = rootView.findViewById(id);
      if (ivSeriesVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      // Fetched as a plain View because only its presence is checked here; the typed children come
      // from the nested bind call below.
      View layoutLock = rootView.findViewById(id);
      if (layoutLock == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // anything it throws propagates out of this bind unchanged.
      LayoutSeriesLockBinding binding_layoutLock = LayoutSeriesLockBinding.bind(layoutLock);

      id = R.id.lv_series_detail;
      ListView lvSeriesDetail = rootView.findViewById(id);
      if (lvSeriesDetail == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a RelativeLayout throws ClassCastException
      // here, after the first two lookups have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = rootView.findViewById(id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.series_video_detail;
      HtMediaPlayer seriesVideoDetail = rootView.findViewById(id);
      if (seriesVideoDetail == null) {
        break missingId;
      }

      id = R.id.series_video_play_control;
      View seriesVideoPlayControl = rootView.findViewById(id);
      if (seriesVideoPlayControl == null) {
        break missingId;
      }
      // Same nested pattern as layoutLock: the play control's own views are bound from this
      // subtree, and the field keeps that binding.
      IncludePlayControlBinding binding_seriesVideoPlayControl = IncludePlayControlBinding.bind(seriesVideoPlayControl);

      return new ActivitySeriesDetailBinding((RelativeLayout) rootView, ivSeriesVideoPlay,
          binding_layoutLock, lvSeriesDetail, rlRoot, rlVideoContainer, seriesVideoDetail,
          binding_seriesVideoPlayControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
