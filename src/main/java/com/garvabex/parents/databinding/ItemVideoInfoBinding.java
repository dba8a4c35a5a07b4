/*
 * Binds the video info item layout. inflate builds the tree from R.layout.item_video_info and
 * passes it to bind, which checks two children by id and returns a binding holding the root, the
 * image and the CustomVideoView. The root RelativeLayout is stored twice, as the private root and
 * as playerContainer.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.player.CustomVideoView;

public final class ItemVideoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as the root, taken by a cast in bind rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final CustomVideoView videoView;

  private ItemVideoInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerContainer, @NonNull ImageView videoImg,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.videoImg = videoImg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned only before the two lookups, so a break reports video_img or videoView, never
    // the container.
    missingId: {
      RelativeLayout playerContainer = (RelativeLayout) rootView;

      id = R.id.video_img;
      ImageView videoImg = (ImageView) rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = (CustomVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a RelativeLayout throws a ClassCastException
      // here, after both children were found.
      return new ItemVideoInfoBinding((RelativeLayout) rootView, playerContainer, videoImg,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
