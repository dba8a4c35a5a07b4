/*
 * Holds typed references to a FrameLayout root and two ImageView children, ic_head and
 * ic_head_tip. inflate hands the new root to bind, which finds both children or throws naming the
 * first id not found.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewGuideHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final ImageView icHeadTip;

  private ViewGuideHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView icHead,
      @NonNull ImageView icHeadTip) {
    this.rootView = rootView;
    this.icHead = icHead;
    this.icHeadTip = icHeadTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.ic_head;
      // Checked first, so if ic_head is missing the message names it even when ic_head_tip is
      // missing too.
      ImageView icHead = rootView.findViewById(id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.ic_head_tip;
      ImageView icHeadTip = rootView.findViewById(id);
      if (icHeadTip == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; a root that is not a FrameLayout fails this cast.
      return new ViewGuideHeadBinding((FrameLayout) rootView, icHead, icHeadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
