/*
 * Binds the dialog_scholar_ship layout's close image and a CornerImageView top view to final
 * fields on a LinearLayout root. inflate produces the view tree and delegates to bind. bind checks
 * each child in order and either returns the binding or throws, naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class DialogScholarShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the app's CornerImageView, so the view_top element in the layout must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CornerImageView viewTop;

  private DialogScholarShipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull CornerImageView viewTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScholarShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScholarShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scholar_ship, parent, false);
    // attachToParent adds the root as the parent's last child; with false, the parent only shaped
    // the root's layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScholarShipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_top;
      CornerImageView viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogScholarShipBinding((LinearLayout) rootView, ivClose, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
