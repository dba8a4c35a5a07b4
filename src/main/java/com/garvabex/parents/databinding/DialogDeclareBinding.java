/*
 * Binds the title, content, cancel and confirm texts of the declaration dialog onto a LinearLayout
 * root. inflate creates the view tree, optionally adds it to a parent, and hands it to bind. bind
 * requires all four ids and reports the first absent one in its fixed order: cancel, confirm,
 * declare content, then title.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeclareContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDeclareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeclareContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeclareContent = tvDeclareContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached to any parent, keeping only the layout parameters from its
    // own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters even when not attaching. Passing true for attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If tv_cancel and tv_confirm are found but tv_declare_content is absent, the block exits with
    // id set to tv_declare_content, and tv_title is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_declare_content;
      TextView tvDeclareContent = rootView.findViewById(R.id.tv_declare_content);
      if (tvDeclareContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogDeclareBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDeclareContent, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
