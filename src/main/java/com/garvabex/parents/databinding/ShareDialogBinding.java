/*
 * Binds the share_dialog layout: a RelativeLayout root with three TextViews, share_group,
 * share_single and tv_cancle. Callers use an inflate overload, which inflates and optionally
 * attaches the root before calling bind, or call bind on a tree they already have. bind looks the
 * three children up in that order and returns a binding only if all of them exist.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareGroup;

  @NonNull
  public final TextView shareSingle;

  @NonNull
  public final TextView tvCancle;

  private ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareGroup,
      @NonNull TextView shareSingle, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.shareGroup = shareGroup;
    this.shareSingle = shareSingle;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first null. If share_single is missing, id is left at share_single,
    // tv_cancle is never searched, and the exception names share_single.
    missingId: {
      id = R.id.share_group;
      TextView shareGroup = rootView.findViewById(id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_single;
      TextView shareSingle = rootView.findViewById(id);
      if (shareSingle == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new ShareDialogBinding((RelativeLayout) rootView, shareGroup, shareSingle, tvCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
