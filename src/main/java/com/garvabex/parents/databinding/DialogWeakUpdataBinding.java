/*
 * Binds a dialog_weak_updata layout, exposing a root LinearLayout and ten children of several
 * types: an ImageView, three LinearLayouts, a ProgressBar, four TextViews and the app's
 * CornerImageView. inflate builds the tree from R.layout.dialog_weak_updata and hands it to bind.
 * bind resolves each id in sequence and builds the binding only when all ten are present. The
 * first absent id ends the sequence with a NullPointerException carrying the resource name, so
 * later views are never looked up.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class DialogWeakUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linDescContent;

  @NonNull
  public final LinearLayout llDownloadProgress;

  @NonNull
  public final LinearLayout llUpgrade;

  /**
   * Declared as ProgressBar, so whatever view has id progress_bar_download must be a ProgressBar
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvNetHintFlag;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as CornerImageView; a plain ImageView under view_top would fail the assignment in bind
   * with a ClassCastException.
   */
  @NonNull
  public final CornerImageView viewTop;

  private DialogWeakUpdataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linDescContent, @NonNull LinearLayout llDownloadProgress,
      @NonNull LinearLayout llUpgrade, @NonNull ProgressBar progressBarDownload,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvNetHintFlag,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersion, @NonNull CornerImageView viewTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linDescContent = linDescContent;
    this.llDownloadProgress = llDownloadProgress;
    this.llUpgrade = llUpgrade;
    this.progressBarDownload = progressBarDownload;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvNetHintFlag = tvNetHintFlag;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeakUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and its layout_
    // attributes go unused until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeakUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // the parent, and bind would look up the children on the wrong view.
    View root = inflater.inflate(R.layout.dialog_weak_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeakUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_desc_content;
      LinearLayout linDescContent = rootView.findViewById(id);
      if (linDescContent == null) {
        break missingId;
      }

      id = R.id.ll_download_progress;
      LinearLayout llDownloadProgress = rootView.findViewById(id);
      if (llDownloadProgress == null) {
        break missingId;
      }

      id = R.id.ll_upgrade;
      LinearLayout llUpgrade = rootView.findViewById(id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_net_hint_flag;
      TextView tvNetHintFlag = rootView.findViewById(id);
      if (tvNetHintFlag == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_top;
      CornerImageView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogWeakUpdataBinding((LinearLayout) rootView, ivClose, linDescContent,
          llDownloadProgress, llUpgrade, progressBarDownload, tvDownloadProgress, tvNetHintFlag,
          tvUpdate, tvVersion, viewTop);
    }
    // Example: if iv_close through tv_update are all found but tv_version is null, id holds
    // R.id.tv_version and view_top is never searched. getResourceName then yields a name ending in
    // id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
