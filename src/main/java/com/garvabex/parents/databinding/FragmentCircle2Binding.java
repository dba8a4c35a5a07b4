/*
 * Binds a fragment_circle2 layout with a RelativeLayout root holding a StatusBarView, a ListView,
 * a SmartRefreshLayout with its MaterialHeader, and two TextViews. Both inflate overloads produce
 * the tree and pass it to bind, which resolves the six ids in order and builds the binding only
 * when every one is found. It matches FragmentCircleBinding except for the extra toobar_circle
 * lookup, so a layout bound here must contain that id as well.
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

public final class FragmentCircle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusBarView barview;

  @NonNull
  public final ListView lvCircle;

  @NonNull
  public final SmartRefreshLayout refreshCircle;

  /**
   * Declared with the refresh library's MaterialHeader type; the view under refresh_header must be
   * that class, or bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final TextView toobarCircle;

  @NonNull
  public final TextView tvTips;

  private FragmentCircle2Binding(@NonNull RelativeLayout rootView, @NonNull StatusBarView barview,
      @NonNull ListView lvCircle, @NonNull SmartRefreshLayout refreshCircle,
      @NonNull MaterialHeader refreshHeader, @NonNull TextView toobarCircle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.barview = barview;
    this.lvCircle = lvCircle;
    this.refreshCircle = refreshCircle;
    this.refreshHeader = refreshHeader;
    this.toobarCircle = toobarCircle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the returned view; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_circle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barview;
      StatusBarView barview = rootView.findViewById(id);
      if (barview == null) {
        break missingId;
      }

      // The ids here mix camelCase (lvCircle, refreshCircle) and snake_case; each must match the
      // layout's id exactly as written.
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

      id = R.id.toobar_circle;
      TextView toobarCircle = rootView.findViewById(id);
      if (toobarCircle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentCircle2Binding((RelativeLayout) rootView, barview, lvCircle, refreshCircle,
          refreshHeader, toobarCircle, tvTips);
    }
    // Example: if barview, lvCircle, refreshCircle and refresh_header resolve but toobar_circle
    // does not, id is R.id.toobar_circle, tv_tips is never searched, and the exception names
    // toobar_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
