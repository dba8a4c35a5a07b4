/*
 * Holds typed references to a LinearLayout root and three children: two TextViews and a plain View
 * found by v_guide_point. Both inflate overloads go through bind, which looks the children up in
 * field order and throws a NullPointerException naming the first id it cannot find.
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

public final class ViewGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAction;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed as a plain View, so any view class under this id is accepted; the lookup in bind fails
   * only when no view carries the id.
   */
  @NonNull
  public final View vGuidePoint;

  private ViewGuideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemAction,
      @NonNull TextView tvItemName, @NonNull View vGuidePoint) {
    this.rootView = rootView;
    this.tvItemAction = tvItemAction;
    this.tvItemName = tvItemName;
    this.vGuidePoint = vGuidePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attachToParent is honoured by the addView
    // that follows.
    View root = inflater.inflate(R.layout.view_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_item_action;
      TextView tvItemAction = rootView.findViewById(id);
      if (tvItemAction == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.v_guide_point;
      View vGuidePoint = rootView.findViewById(id);
      if (vGuidePoint == null) {
        break missingId;
      }

      return new ViewGuideItemBinding((LinearLayout) rootView, tvItemAction, tvItemName,
          vGuidePoint);
    }
    // For example, if tv_item_name is absent, id was last set to R.id.tv_item_name, so that name
    // goes into the message and v_guide_point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
