/*
 * Connects the activity_seria_class layout, rooted in a RelativeLayout, to typed fields for its
 * back image, RecyclerView, title bar, status bar view, NestedScrollView and title text. Both
 * inflate overloads create the tree and call bind, which tries six ids in a fixed order. It builds
 * the binding only when every id exists; otherwise it throws a NullPointerException with the name
 * of the first id not found. The root is cast only at construction, after every lookup has passed.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.pattern.TitleView;
import com.garvabex.parents.widget.statusbar.StatusBarView;

public final class ActivitySeriaClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeriesBack;

  @NonNull
  public final RecyclerView rvTemplete;

  @NonNull
  public final TitleView seriesBar;

  @NonNull
  public final StatusBarView seriesBarview;

  @NonNull
  public final NestedScrollView svSeries;

  @NonNull
  public final TextView tvTitle;

  private ActivitySeriaClassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeriesBack, @NonNull RecyclerView rvTemplete,
      @NonNull TitleView seriesBar, @NonNull StatusBarView seriesBarview,
      @NonNull NestedScrollView svSeries, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSeriesBack = ivSeriesBack;
    this.rvTemplete = rvTemplete;
    this.seriesBar = seriesBar;
    this.seriesBarview = seriesBarview;
    this.svSeries = svSeries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriaClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root is not given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriaClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seria_class, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriaClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Because id is reassigned before each lookup, a null from, say, series_barview breaks out
    // with id equal to R.id.series_barview, and sv_series and tv_title are never searched.
    missingId: {
      id = R.id.iv_series_back;
      ImageView ivSeriesBack = rootView.findViewById(id);
      if (ivSeriesBack == null) {
        break missingId;
      }

      id = R.id.rv_templete;
      RecyclerView rvTemplete = rootView.findViewById(id);
      if (rvTemplete == null) {
        break missingId;
      }

      id = R.id.series_bar;
      TitleView seriesBar = rootView.findViewById(id);
      if (seriesBar == null) {
        break missingId;
      }

      id = R.id.series_barview;
      StatusBarView seriesBarview = rootView.findViewById(id);
      if (seriesBarview == null) {
        break missingId;
      }

      id = R.id.sv_series;
      NestedScrollView svSeries = rootView.findViewById(id);
      if (svSeries == null) {
        break missingId;
      }

      // tv_title is taken from the videoplayer module's R class, so the layout must use that
      // module's id; ActivitySetPsdBinding reads the same id.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type throws ClassCastException
      // only after all six children were found.
      return new ActivitySeriaClassBinding((RelativeLayout) rootView, ivSeriesBack, rvTemplete,
          seriesBar, seriesBarview, svSeries, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
