/*
 * Binds the camera, cancel and photo buttons of an image upload dialog on a RelativeLayout root.
 * Both inflate overloads build the view tree and delegate to bind. bind searches the three ids in
 * the order camera, cancel, photo, and stops at the first one it cannot find. It throws with that
 * id's resource name instead of returning a partly filled binding.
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

public final class DialogImgUploadOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPhoto;

  private DialogImgUploadOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCamera, @NonNull Button btnCancel, @NonNull Button btnPhoto) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgUploadOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout parameters from its XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgUploadOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout parameters. Passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_img_upload_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgUploadOperateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With btnCamera and btnCancel found but btnPhoto absent, id ends as btnPhoto and the message
    // names it.
    missingId: {
      id = R.id.btnCamera;
      Button btnCamera = rootView.findViewById(R.id.btnCamera);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(R.id.btnPhoto);
      if (btnPhoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new DialogImgUploadOperateBinding((RelativeLayout) rootView, btnCamera, btnCancel,
          btnPhoto);
    }
    // Turns the numeric id into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
