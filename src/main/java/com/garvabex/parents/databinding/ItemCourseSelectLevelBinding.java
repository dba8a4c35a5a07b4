/*
 * Collects the views of the item_course_select_level layout into a holder whose root is a
 * LinearLayout. inflate produces the tree and passes its root to bind. bind resolves five children
 * by id and takes one more reference, llLevelRoot, directly from the root itself. Construction
 * succeeds only when every id is found; otherwise a NullPointerException reports the first missing
 * one.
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

public final class ItemCourseSelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLevelContainer;

  /**
   * This is not a separate child: bind sets it to the root view, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llLevelRoot;

  @NonNull
  public final LinearLayout llLevelTemplateInfo;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvTemplateInfo;

  @NonNull
  public final View vGrayLock;

  private ItemCourseSelectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLevelContainer, @NonNull LinearLayout llLevelRoot,
      @NonNull LinearLayout llLevelTemplateInfo, @NonNull TextView tvLevelName,
      @NonNull TextView tvTemplateInfo, @NonNull View vGrayLock) {
    this.rootView = rootView;
    this.llLevelContainer = llLevelContainer;
    this.llLevelRoot = llLevelRoot;
    this.llLevelTemplateInfo = llLevelTemplateInfo;
    this.tvLevelName = tvLevelName;
    this.tvTemplateInfo = tvTemplateInfo;
    this.vGrayLock = vGrayLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it. Attaching is left to the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSelectLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.ll_level_container;
      LinearLayout llLevelContainer = rootView.findViewById(R.id.ll_level_container);
      if (llLevelContainer == null) {
        break missingId;
      }

      // This comes from the root by a cast with no lookup, so it can never reach the missing-id
      // path. id still holds ll_level_container here, but it is replaced before the next lookup.
      LinearLayout llLevelRoot = (LinearLayout) rootView;

      id = R.id.ll_level_template_info;
      LinearLayout llLevelTemplateInfo = rootView.findViewById(R.id.ll_level_template_info);
      if (llLevelTemplateInfo == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = rootView.findViewById(R.id.tv_level_name);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_template_info;
      TextView tvTemplateInfo = rootView.findViewById(R.id.tv_template_info);
      if (tvTemplateInfo == null) {
        break missingId;
      }

      id = R.id.v_gray_lock;
      View vGrayLock = rootView.findViewById(R.id.v_gray_lock);
      if (vGrayLock == null) {
        break missingId;
      }

      return new ItemCourseSelectLevelBinding((LinearLayout) rootView, llLevelContainer, llLevelRoot,
          llLevelTemplateInfo, tvLevelName, tvTemplateInfo, vGrayLock);
    }
    // For example, if v_gray_lock is absent after the others were found, id was last set to
    // R.id.v_gray_lock and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
