/*
 * Wraps the item_series_detail_readed layout: a LinearLayout root holding a title container and
 * two text views for the series title and content. inflate creates the tree and forwards it to
 * bind. bind looks up all three children by id and either returns a full binding or throws, naming
 * the first id not found.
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

public final class ItemSeriesDetailReadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id, so it is a separate LinearLayout from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout llSeriesTitle;

  @NonNull
  public final TextView tvSeriesContent;

  @NonNull
  public final TextView tvSeriesTitle;

  private ItemSeriesDetailReadedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeriesTitle, @NonNull TextView tvSeriesContent,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.llSeriesTitle = llSeriesTitle;
    this.tvSeriesContent = tvSeriesContent;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDetailReadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDetailReadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_detail_readed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDetailReadedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container is checked before the texts, so a layout missing both ll_series_title and
      // tv_series_content reports ll_series_title.
      id = R.id.ll_series_title;
      LinearLayout llSeriesTitle = rootView.findViewById(id);
      if (llSeriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_series_content;
      TextView tvSeriesContent = rootView.findViewById(id);
      if (tvSeriesContent == null) {
        break missingId;
      }

      id = R.id.tv_series_title;
      TextView tvSeriesTitle = rootView.findViewById(id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      return new ItemSeriesDetailReadedBinding((LinearLayout) rootView, llSeriesTitle,
          tvSeriesContent, tvSeriesTitle);
    }
    // Converts the numeric id into its full resource name, so the exception identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
