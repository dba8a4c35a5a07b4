/*
 * Binds the item_course_template_info layout, which is inflated straight into a caller's parent.
 * inflate requires a non-null parent, inflates into it and binds the parent itself, so getRoot()
 * returns that parent. bind then requires a tv_template_info view in the tree.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

import java.util.Objects;

public final class ItemCourseTemplateInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTemplateInfo;

  private ItemCourseTemplateInfoBinding(@NonNull View rootView, @NonNull TextView tvTemplateInfo) {
    this.rootView = rootView;
    this.tvTemplateInfo = tvTemplateInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why the parent, not a new view, is passed to bind.
    inflater.inflate(R.layout.item_course_template_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCourseTemplateInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.tv_template_info;
      TextView tvTemplateInfo = rootView.findViewById(R.id.tv_template_info);
      if (tvTemplateInfo == null) {
        break missingId;
      }

      return new ItemCourseTemplateInfoBinding(rootView, tvTemplateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
