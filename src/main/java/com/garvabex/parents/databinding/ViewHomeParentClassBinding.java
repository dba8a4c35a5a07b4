/*
 * Holds typed references to a LinearLayout root and four children: a CustomGridView, two TextViews
 * and a plain View under view_parent_red_point. The inflate overloads inflate the layout and send
 * the root to bind. bind looks the four ids up in order and either returns the binding or throws
 * naming the first id not found.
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
import com.garvabex.parents.widget.CustomGridView;

public final class ViewHomeParentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView parentClassGrid;

  @NonNull
  public final TextView tvParentClassTitle;

  @NonNull
  public final TextView tvParentMore;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewParentRedPoint;

  private ViewHomeParentClassBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView parentClassGrid, @NonNull TextView tvParentClassTitle,
      @NonNull TextView tvParentMore, @NonNull View viewParentRedPoint) {
    this.rootView = rootView;
    this.parentClassGrid = parentClassGrid;
    this.tvParentClassTitle = tvParentClassTitle;
    this.tvParentMore = tvParentMore;
    this.viewParentRedPoint = viewParentRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeParentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeParentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only provides layout params; passing false makes inflate return the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.view_home_parent_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeParentClassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.parent_class_grid;
      // The first lookup, so a missing grid is reported ahead of any other missing child.
      CustomGridView parentClassGrid = rootView.findViewById(id);
      if (parentClassGrid == null) {
        break missingId;
      }

      id = R.id.tv_parent_class_title;
      TextView tvParentClassTitle = rootView.findViewById(id);
      if (tvParentClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_more;
      TextView tvParentMore = rootView.findViewById(id);
      if (tvParentMore == null) {
        break missingId;
      }

      id = R.id.view_parent_red_point;
      View viewParentRedPoint = rootView.findViewById(id);
      if (viewParentRedPoint == null) {
        break missingId;
      }

      // All four lookups passed; the root cast requires a LinearLayout.
      return new ViewHomeParentClassBinding((LinearLayout) rootView, parentClassGrid,
          tvParentClassTitle, tvParentMore, viewParentRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
