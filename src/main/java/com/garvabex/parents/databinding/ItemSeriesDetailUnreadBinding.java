/*
 * Holds the single title text view of the item_series_detail_unread layout beneath a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which resolves the one child
 * by id and throws when it is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemSeriesDetailUnreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSeriesUnreadTitle;

  private ItemSeriesDetailUnreadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSeriesUnreadTitle) {
    this.rootView = rootView;
    this.tvSeriesUnreadTitle = tvSeriesUnreadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDetailUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDetailUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_series_detail_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDetailUnreadBinding bind(@NonNull View rootView) {
    // With just one child, the check is a plain if instead of a labeled block; the outcome is the
    // same as in the bindings with several views.
    int id = R.id.tv_series_unread_title;
    TextView tvSeriesUnreadTitle = rootView.findViewById(id);
    if (tvSeriesUnreadTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSeriesDetailUnreadBinding((RelativeLayout) rootView, tvSeriesUnreadTitle);
  }
}
