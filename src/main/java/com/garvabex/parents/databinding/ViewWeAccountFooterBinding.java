/*
 * Binds a footer layout whose root is a RelativeLayout that must contain an ImageView child. bind
 * looks the child up by ID and fails with a message naming the missing resource. The root also
 * fills the relAddWeiAccount field, so that field and getRoot return the same view object.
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

public final class ViewWeAccountFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddWeichat;

  @NonNull
  public final RelativeLayout relAddWeiAccount;

  private ViewWeAccountFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddWeichat, @NonNull RelativeLayout relAddWeiAccount) {
    this.rootView = rootView;
    this.ivAddWeichat = ivAddWeichat;
    this.relAddWeiAccount = relAddWeiAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind always receives the inflated root,
    // not the parent.
    View root = inflater.inflate(R.layout.view_we_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeAccountFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // id is assigned before each lookup so that after the break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.iv_add_weichat;
      ImageView ivAddWeichat = rootView.findViewById(id);
      if (ivAddWeichat == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed and it cannot be missing.
      RelativeLayout relAddWeiAccount = (RelativeLayout) rootView;

      return new ViewWeAccountFooterBinding((RelativeLayout) rootView, ivAddWeichat,
          relAddWeiAccount);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
