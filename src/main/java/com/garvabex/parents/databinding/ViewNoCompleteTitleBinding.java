/*
 * Binds the view_no_complete_title layout, a LinearLayout root with two TextViews, tvMore and
 * tvPurchaseCourse. Inflation flows from inflate into bind, which resolves each TextView by id
 * under the root and fails fast with a NullPointerException naming the id if either is absent.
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

public final class ViewNoCompleteTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPurchaseCourse;

  private ViewNoCompleteTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMore,
      @NonNull TextView tvPurchaseCourse) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvPurchaseCourse = tvPurchaseCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoCompleteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoCompleteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to addView so
    // that bind always works on the layout's own root.
    View root = inflater.inflate(R.layout.view_no_complete_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoCompleteTitleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // findViewById searches the root and its descendants, so the two TextViews may sit at any
    // depth; the first one not found ends the block with id still set to it.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails this
      // cast.
      return new ViewNoCompleteTitleBinding((LinearLayout) rootView, tvMore, tvPurchaseCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
