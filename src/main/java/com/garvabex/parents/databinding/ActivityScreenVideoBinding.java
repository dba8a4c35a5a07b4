/*
 * Binds the activity_screen_video layout, whose root must be a DrawerLayout, to typed fields for
 * the drawer, an IMPanel, a chapter image and a FullScreenVideoView. Inflation hands the root to
 * bind, which checks three child ids in order. bind builds the object only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvabex.impanel.IMPanel;
import com.garvabex.parents.R;
import com.garvabex.parents.module.account.videoplayer.FullScreenVideoView;

public final class ActivityScreenVideoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the private rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final IMPanel imView;

  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final FullScreenVideoView videoFull;

  private ActivityScreenVideoBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull IMPanel imView, @NonNull ImageView ivChapter, @NonNull FullScreenVideoView videoFull) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.imView = imView;
    this.ivChapter = ivChapter;
    this.videoFull = videoFull;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root and not parent; attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.activity_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a DrawerLayout fails with ClassCastException
      // before any missing view can be reported.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // This id comes from the impanel library's R class, not the app's, so the layout must carry
      // that library's imView id.
      id = com.garvabex.impanel.R.id.imView;
      IMPanel imView = rootView.findViewById(id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.iv_chapter;
      ImageView ivChapter = rootView.findViewById(id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.video_full;
      FullScreenVideoView videoFull = rootView.findViewById(id);
      if (videoFull == null) {
        break missingId;
      }

      return new ActivityScreenVideoBinding((DrawerLayout) rootView, drawer, imView, ivChapter,
          videoFull);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
