/*
 * Wraps the views of the item_course_all_list_template layout as typed fields, so callers need no
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds the one required child, fails fast with a NullPointerException
 * naming any missing id, and builds the holder; it can also be called on a root inflated
 * elsewhere.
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

public final class ItemCourseAllListTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCourseTemplateInfo;

  @NonNull
  public final TextView tvTemplateInfo;

  private ItemCourseAllListTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseTemplateInfo, @NonNull TextView tvTemplateInfo) {
    this.rootView = rootView;
    this.llCourseTemplateInfo = llCourseTemplateInfo;
    this.tvTemplateInfo = tvTemplateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAllListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAllListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it. Attaching happens on the next line only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_course_all_list_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAllListTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    LinearLayout llCourseTemplateInfo = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_template_info;
      TextView tvTemplateInfo = rootView.findViewById(R.id.tv_template_info);
      if (tvTemplateInfo == null) {
        break missingId;
      }

      return new ItemCourseAllListTemplateBinding((LinearLayout) rootView, llCourseTemplateInfo,
          tvTemplateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
