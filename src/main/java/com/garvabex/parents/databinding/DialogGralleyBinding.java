/*
 * Binds the cancel, gallery and photo buttons of a choice dialog whose layout root is a
 * RelativeLayout. inflate builds the tree, optionally attaches it to a parent, and calls bind.
 * bind finds each button by its camel-case id in order and returns the binding only when all three
 * exist. Otherwise it throws, naming the first absent id.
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

public final class DialogGralleyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnPhoto;

  private DialogGralleyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGallery, @NonNull Button btnPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGralleyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with only its own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGralleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without attaching it. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gralley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGralleyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, if btnCancel is found but btnGallery is not, the block exits with id set to
    // btnGallery, and btnPhoto is never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      Button btnGallery = rootView.findViewById(R.id.btnGallery);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(R.id.btnPhoto);
      if (btnPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another type raises ClassCastException here rather than
      // the missing-view exception.
      return new DialogGralleyBinding((RelativeLayout) rootView, btnCancel, btnGallery, btnPhoto);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
