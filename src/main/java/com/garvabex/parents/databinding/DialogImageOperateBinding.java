/*
 * Binds the save-image and share-image buttons of an image action dialog on a RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind looks up both buttons in order and returns
 * the binding only when both are present. Otherwise it throws, naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogImageOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveImg;

  @NonNull
  public final Button btnShareImg;

  private DialogImageOperateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveImg,
      @NonNull Button btnShareImg) {
    this.rootView = rootView;
    this.btnSaveImg = btnSaveImg;
    this.btnShareImg = btnShareImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Passing true for attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_image_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageOperateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If btn_save_img is missing, the block is left at once with that id, and btn_share_img is
    // never searched.
    missingId: {
      id = R.id.btn_save_img;
      Button btnSaveImg = rootView.findViewById(R.id.btn_save_img);
      if (btnSaveImg == null) {
        break missingId;
      }

      id = R.id.btn_share_img;
      Button btnShareImg = rootView.findViewById(R.id.btn_share_img);
      if (btnShareImg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root fails with ClassCastException.
      return new DialogImageOperateBinding((RelativeLayout) rootView, btnSaveImg, btnShareImg);
    }
    // The name is looked up only when a view is missing, to make the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
