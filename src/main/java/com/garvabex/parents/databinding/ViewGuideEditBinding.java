/*
 * Holds typed references to a RelativeLayout root and three children: a CustomerEditText, a
 * TextView and an ImageView. The inflate overloads inflate the layout and pass its root to bind,
 * which looks each child up in that order and throws naming the first one that is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerEditText;

public final class ViewGuideEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomerEditText guideEdit;

  @NonNull
  public final TextView guideEditLabel;

  @NonNull
  public final ImageView ivClear;

  private ViewGuideEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomerEditText guideEdit, @NonNull TextView guideEditLabel,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.guideEdit = guideEdit;
    this.guideEditLabel = guideEditLabel;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which bind needs; the parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_guide_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.guide_edit;
      // The lookup is typed to the project's CustomerEditText, so the view with this id must be
      // that class or a subclass, or the implicit cast throws ClassCastException.
      CustomerEditText guideEdit = rootView.findViewById(id);
      if (guideEdit == null) {
        break missingId;
      }

      id = R.id.guide_edit_label;
      TextView guideEditLabel = rootView.findViewById(id);
      if (guideEditLabel == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ViewGuideEditBinding((RelativeLayout) rootView, guideEdit, guideEditLabel,
          ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
