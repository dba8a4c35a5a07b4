/*
 * Gives typed access to the views of the video list item, whose root is a FrameLayout. inflate
 * builds the tree from R.layout.item_video_list and passes it to bind. bind looks up eleven
 * children by id and casts each to its widget type, including the HtMediaPlayer under mp_video. If
 * all eleven are found, the private constructor stores them along with the root. The first one
 * that is absent ends bind with a NullPointerException naming its id, so no binding with a null
 * field is returned.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.player.HtMediaPlayer;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final HtMediaPlayer mpVideo;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * Private so that only bind, after its checks, can create an instance. The four TextView
   * parameters share a type, so their order must match the call in bind exactly.
   */
  private ItemVideoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivStar, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llVideoInfo, @NonNull HtMediaPlayer mpVideo,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvChildName, @NonNull TextView tvStarNum,
      @NonNull TextView tvVideoTitle, @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPlayState = ivPlayState;
    this.ivStar = ivStar;
    this.llStar = llStar;
    this.llVideoInfo = llVideoInfo;
    this.mpVideo = mpVideo;
    this.tvBrowseNum = tvBrowseNum;
    this.tvChildName = tvChildName;
    this.tvStarNum = tvStarNum;
    this.tvVideoTitle = tvVideoTitle;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied; a list
   * adapter should use the three-argument form.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent's layout params are applied to the
   * root, and addView runs only when attachToParent is true, which requires a non-null parent.
   * Attaching comes before bind, so a bind failure leaves the view in the parent.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before calling findViewById, so the code after the block can name
    // the failing view. Example: with tv_star_num absent, the eight earlier lookups pass, the
    // break leaves id at R.id.tv_star_num, and the message ends with that resource name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = (ImageView) rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = (ImageView) rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = (LinearLayout) rootView.findViewById(id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_video_info;
      LinearLayout llVideoInfo = (LinearLayout) rootView.findViewById(id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.mp_video;
      HtMediaPlayer mpVideo = (HtMediaPlayer) rootView.findViewById(id);
      if (mpVideo == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = (TextView) rootView.findViewById(id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = (TextView) rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = (TextView) rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = (ProgressBar) rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout throws a ClassCastException
      // here, after every child was found.
      return new ItemVideoListBinding((FrameLayout) rootView, ivHead, ivPlayState, ivStar, llStar,
          llVideoInfo, mpVideo, tvBrowseNum, tvChildName, tvStarNum, tvVideoTitle,
          videoProgressBar);
    }
    // getResourceName turns the stored int id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
