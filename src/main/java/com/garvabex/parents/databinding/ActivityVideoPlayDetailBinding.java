/*
 * Binds the activity_video_play_detail layout to typed fields: a HtMediaPlayer, a recommendation
 * grid with its title, user and video text views, a FlowLayout for tags, and a nested
 * IncludePlayControlBinding for an included control layout. inflate creates the tree and delegates
 * to bind. bind looks each id up in a fixed order, stops at the first one that is absent and names
 * it in a NullPointerException. The root is exposed twice, through getRoot and through rootLayout,
 * and both refer to the same LinearLayout object.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.player.HtMediaPlayer;
import com.garvabex.parents.widget.CustomGridView;
import com.garvabex.parents.widget.FlowLayout;

public final class ActivityVideoPlayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView cgvRecomend;

  @NonNull
  public final TextView cgvRecomendTitle;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final HtMediaPlayer mpVideoDetail;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  /**
   * bind fills this by casting the root, not by an id lookup, so it can never be reported missing
   * and it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvViewerCount;

  @NonNull
  public final FlowLayout videoDescTag;

  /**
   * Wraps the included control layout in its own binding, so callers reach its child views rather
   * than only the bare included View.
   */
  @NonNull
  public final IncludePlayControlBinding videoPlayControl;

  private ActivityVideoPlayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView cgvRecomend, @NonNull TextView cgvRecomendTitle,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llBottom,
      @NonNull HtMediaPlayer mpVideoDetail, @NonNull RelativeLayout rlVideoContainer,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvStarCount,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoName,
      @NonNull TextView tvViewerCount, @NonNull FlowLayout videoDescTag,
      @NonNull IncludePlayControlBinding videoPlayControl) {
    this.rootView = rootView;
    this.cgvRecomend = cgvRecomend;
    this.cgvRecomendTitle = cgvRecomendTitle;
    this.ivUserHead = ivUserHead;
    this.ivVideoPlay = ivVideoPlay;
    this.llBottom = llBottom;
    this.mpVideoDetail = mpVideoDetail;
    this.rlVideoContainer = rlVideoContainer;
    this.rootLayout = rootLayout;
    this.tvStarCount = tvStarCount;
    this.tvUserName = tvUserName;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoName = tvVideoName;
    this.tvViewerCount = tvViewerCount;
    this.videoDescTag = videoDescTag;
    this.videoPlayControl = videoPlayControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached here; with attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_video_play_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayDetailBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after any break the exception below can
    // name exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cgv_recomend;
      CustomGridView cgvRecomend = rootView.findViewById(id);
      if (cgvRecomend == null) {
        break missingId;
      }

      id = R.id.cgv_recomend_title;
      TextView cgvRecomendTitle = rootView.findViewById(id);
      if (cgvRecomendTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mp_video_detail;
      HtMediaPlayer mpVideoDetail = rootView.findViewById(id);
      if (mpVideoDetail == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = rootView.findViewById(id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so this step makes no findViewById call and needs no
      // null check.
      LinearLayout rootLayout2 = (LinearLayout) rootView;

      id = R.id.tv_star_count;
      TextView tvStarCount = rootView.findViewById(id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = rootView.findViewById(id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      TextView tvViewerCount = rootView.findViewById(id);
      if (tvViewerCount == null) {
        break missingId;
      }

      id = R.id.video_desc_tag;
      FlowLayout videoDescTag = rootView.findViewById(id);
      if (videoDescTag == null) {
        break missingId;
      }

      id = R.id.video_play_control;
      // Looked up as a plain View because this element is the root of an included layout; its
      // children are resolved by the nested bind call that follows.
      View videoPlayControl = rootView.findViewById(id);
      if (videoPlayControl == null) {
        break missingId;
      }
      // IncludePlayControlBinding.bind applies its own checks inside the included layout. A view
      // missing there fails from within that call, and this only happens after every outer lookup
      // above has succeeded.
      IncludePlayControlBinding binding_videoPlayControl = IncludePlayControlBinding.bind(videoPlayControl);

      // rootView is cast again here and passed alongside rootLayout2, so the private root and the
      // public rootLayout end up as one LinearLayout.
      return new ActivityVideoPlayDetailBinding((LinearLayout) rootView, cgvRecomend,
          cgvRecomendTitle, ivUserHead, ivVideoPlay, llBottom, mpVideoDetail, rlVideoContainer,
          rootLayout2, tvStarCount, tvUserName, tvVideoDesc, tvVideoName, tvViewerCount, videoDescTag,
          binding_videoPlayControl);
    }
    // Only reached via break, so id is the first lookup that came back null, and its resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
