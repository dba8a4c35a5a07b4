/*
 * Binds a fragment_circle layout whose RelativeLayout root contains a StatusBarView, a ListView, a
 * SmartRefreshLayout, its MaterialHeader and a TextView. The inflate overloads build the tree from
 * R.layout.fragment_circle and call bind. bind searches the five ids in a fixed order and returns
 * a binding only when all are found; otherwise it throws naming the first missing id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.statusbar.StatusBarView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusBarView barview;

  @NonNull
  public final ListView lvCircle;

  @NonNull
  public final SmartRefreshLayout refreshCircle;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, once each view is known to be non-null, so every final field is set
   * exactly once.
   */
  private FragmentCircleBinding(@NonNull RelativeLayout rootView, @NonNull StatusBarView barview,
      @NonNull ListView lvCircle, @NonNull SmartRefreshLayout refreshCircle,
      @NonNull MaterialHeader refreshHeader, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.barview = barview;
    this.lvCircle = lvCircle;
    this.refreshCircle = refreshCircle;
    this.refreshHeader = refreshHeader;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is detached, and its layout_ attributes are not applied
    // until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root needs the false flag; attaching is done by addView only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById checks rootView itself and then its descendants, so an id on the root would
    // also satisfy a lookup.
    missingId: {
      id = R.id.barview;
      StatusBarView barview = rootView.findViewById(id);
      if (barview == null) {
        break missingId;
      }

      id = R.id.lvCircle;
      ListView lvCircle = rootView.findViewById(id);
      if (lvCircle == null) {
        break missingId;
      }

      id = R.id.refreshCircle;
      SmartRefreshLayout refreshCircle = rootView.findViewById(id);
      if (refreshCircle == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      MaterialHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast runs after all five lookups; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new FragmentCircleBinding((RelativeLayout) rootView, barview, lvCircle, refreshCircle,
          refreshHeader, tvTips);
    }
    // If refresh_header is absent, id is R.id.refresh_header when the block breaks, and tv_tips is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
