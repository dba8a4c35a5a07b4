/*
 * Holds typed references to a LinearLayout root, a HorizontalRecyclerview from the project's
 * widget package and a TextView title. bind looks up rv_month_star, then tv_month_star_title, and
 * throws naming the first absent id; both inflate overloads end in bind.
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
import com.garvabex.parents.widget.HorizontalRecyclerview;

public final class ViewHomeMonthStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's own HorizontalRecyclerview type, so the view under rv_month_star
   * must be that class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final HorizontalRecyclerview rvMonthStar;

  @NonNull
  public final TextView tvMonthStarTitle;

  private ViewHomeMonthStarBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRecyclerview rvMonthStar, @NonNull TextView tvMonthStarTitle) {
    this.rootView = rootView;
    this.rvMonthStar = rvMonthStar;
    this.tvMonthStarTitle = tvMonthStarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMonthStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMonthStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and that root is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.view_home_month_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMonthStarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.rv_month_star;
      HorizontalRecyclerview rvMonthStar = rootView.findViewById(id);
      if (rvMonthStar == null) {
        break missingId;
      }

      id = R.id.tv_month_star_title;
      TextView tvMonthStarTitle = rootView.findViewById(id);
      if (tvMonthStarTitle == null) {
        break missingId;
      }

      // Both children were found by this point; the root is cast to LinearLayout.
      return new ViewHomeMonthStarBinding((LinearLayout) rootView, rvMonthStar, tvMonthStarTitle);
    }
    // id is the id of the failed lookup, so the message names rv_month_star or
    // tv_month_star_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
