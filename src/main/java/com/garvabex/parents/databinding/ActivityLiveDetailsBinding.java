/*
 * Binds the activity_live_details layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up twenty-three descendant views by id
 * and hands them, with the root cast to FrameLayout, to the private constructor. Every field is
 * final and set once, so a binding keeps references to one inflated tree and never refreshes them.
 * Callers reach the children through the public fields and the tree itself through getRoot. If a
 * child is absent, binding stops with a NullPointerException that names the first id not found.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.media.view.SimpleVideoView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;
import com.garvabex.parents.widget.MaxHeightRecyclerView;
import com.loopeer.shadow.ShadowView;

public final class ActivityLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CornerImageView ivGoodsCover;

  @NonNull
  public final ImageView ivMore;

  /**
   * This is a FrameLayout looked up by id inside the tree, so it is a separate object from
   * rootView, which is the top of the tree.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaxHeightRecyclerView rvChat;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLiveNotice;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvViewerCount;

  @NonNull
  public final SimpleVideoView videoPlayer;

  @NonNull
  public final LinearLayout viewEdit;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final ShadowView viewGoods;

  @NonNull
  public final LinearLayout viewInput;

  @NonNull
  public final RelativeLayout viewLoading;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the object's lifetime. Nine parameters share the TextView type, so two of them
   * swapped in the call in bind would still compile but would wire the wrong views. The argument
   * order there must match this list.
   */
  private ActivityLiveDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnRetry, @NonNull TextView btnSend, @NonNull ImageView btnShare,
      @NonNull EditText etInput, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull CornerImageView ivGoodsCover, @NonNull ImageView ivMore,
      @NonNull FrameLayout rootLayout, @NonNull MaxHeightRecyclerView rvChat,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle, @NonNull TextView tvInput,
      @NonNull TextView tvLiveNotice, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvViewerCount, @NonNull SimpleVideoView videoPlayer,
      @NonNull LinearLayout viewEdit, @NonNull LinearLayout viewError,
      @NonNull ShadowView viewGoods, @NonNull LinearLayout viewInput,
      @NonNull RelativeLayout viewLoading) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRetry = btnRetry;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGoodsCover = ivGoodsCover;
    this.ivMore = ivMore;
    this.rootLayout = rootLayout;
    this.rvChat = rvChat;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvInput = tvInput;
    this.tvLiveNotice = tvLiveNotice;
    this.tvLiveTitle = tvLiveTitle;
    this.tvViewerCount = tvViewerCount;
    this.videoPlayer = videoPlayer;
    this.viewEdit = viewEdit;
    this.viewError = viewError;
    this.viewGoods = viewGoods;
    this.viewInput = viewInput;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no container to build layout params
    // from. The root's layout_ attributes in the XML are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // with true here would make inflate return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.activity_live_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException. The root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path, so reaching the return means
    // every view was found. Example: if btn_buy exists but btn_retry does not, id still holds
    // R.id.btn_retry when control leaves the block, and that name is reported.
    missingId: {
      id = R.id.btn_buy;
      // findViewById searches rootView itself and its descendants. The result is cast to the
      // declared type, so a view of another class carrying this id throws ClassCastException
      // instead of reaching the missing-view error.
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      CornerImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = 2131297251;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      MaxHeightRecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_live_notice;
      TextView tvLiveNotice = rootView.findViewById(id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      TextView tvViewerCount = rootView.findViewById(id);
      if (tvViewerCount == null) {
        break missingId;
      }

      id = R.id.video_player;
      SimpleVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_edit;
      LinearLayout viewEdit = rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_error;
      LinearLayout viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_goods;
      ShadowView viewGoods = rootView.findViewById(id);
      if (viewGoods == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RelativeLayout viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast here, so binding a view that is not a FrameLayout throws
      // ClassCastException even after every child was found.
      return new ActivityLiveDetailsBinding((FrameLayout) rootView, btnBuy, btnRetry, btnSend,
          btnShare, etInput, ivAvatar, ivClose, ivGoodsCover, ivMore, rootLayout, rvChat,
          tvGoodsPrice, tvGoodsTitle, tvInput, tvLiveNotice, tvLiveTitle, tvViewerCount,
          videoPlayer, viewEdit, viewError, viewGoods, viewInput, viewLoading);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
