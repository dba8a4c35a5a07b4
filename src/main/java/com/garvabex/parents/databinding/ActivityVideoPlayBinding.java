/*
 * Holds typed references to the views of the activity_video_play layout: a LinearLayout root, a
 * play ImageView, a RelativeLayout parent and a CustomVideoView. Callers either call inflate,
 * which builds the view tree and passes it on, or hand an already inflated root straight to bind.
 * Either way each view is looked up once and kept in a final field, so later use needs no further
 * findViewById calls.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.player.CustomVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout playerParent;

  @NonNull
  public final CustomVideoView videoView;

  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout playerParent, @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.playerParent = playerParent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, while
    // attaching is left to the addView below. That addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_play is resolved through the videoplayer module's R class, while player_parent and
      // videoView come from this app's R.
      id = com.garvabex.videoplayer.R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player_parent;
      RelativeLayout playerParent = rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view exception.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, ivPlay, playerParent, videoView);
    }
    // Reached only through a break, so id still holds the first lookup that returned null, and its
    // full resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
