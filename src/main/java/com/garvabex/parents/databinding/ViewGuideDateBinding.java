/*
 * Holds typed references to a RelativeLayout root and three children: two TextViews and an
 * ImageView. bind checks the children in a fixed order, guide_date, guide_date_label, iv_dropdown,
 * and stops at the first one missing. The inflate overloads inflate the layout and hand the root
 * to bind.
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

public final class ViewGuideDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideDate;

  @NonNull
  public final TextView guideDateLabel;

  @NonNull
  public final ImageView ivDropdown;

  private ViewGuideDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView guideDate,
      @NonNull TextView guideDateLabel, @NonNull ImageView ivDropdown) {
    this.rootView = rootView;
    this.guideDate = guideDate;
    this.guideDateLabel = guideDateLabel;
    this.ivDropdown = ivDropdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ViewGuideDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so it returns the layout root itself rather than the
    // parent; attaching is done afterwards.
    View root = inflater.inflate(R.layout.view_guide_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so after any break it names exactly the view that was
    // not found; for example, if only iv_dropdown is absent, the first two lookups pass and the
    // message reports iv_dropdown.
    missingId: {
      id = R.id.guide_date;
      TextView guideDate = rootView.findViewById(id);
      if (guideDate == null) {
        break missingId;
      }

      id = R.id.guide_date_label;
      TextView guideDateLabel = rootView.findViewById(id);
      if (guideDateLabel == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = rootView.findViewById(id);
      if (ivDropdown == null) {
        break missingId;
      }

      return new ViewGuideDateBinding((RelativeLayout) rootView, guideDate, guideDateLabel,
          ivDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
