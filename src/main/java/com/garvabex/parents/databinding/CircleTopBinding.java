/*
 * Holds typed references to the three ImageTextView children of the circle_top layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which looks up each child by id and
 * builds the instance only when all three are found. If any child is missing, bind throws instead.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.ImageTextView;

public final class CircleTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView viewNews;

  @NonNull
  public final ImageTextView viewParentClass;

  @NonNull
  public final ImageTextView viewSeriesClass;

  private CircleTopBinding(@NonNull LinearLayout rootView, @NonNull ImageTextView viewNews,
      @NonNull ImageTextView viewParentClass, @NonNull ImageTextView viewSeriesClass) {
    this.rootView = rootView;
    this.viewNews = viewNews;
    this.viewParentClass = viewParentClass;
    this.viewSeriesClass = viewSeriesClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout itself rather than the parent,
    // while still using parent for layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.circle_top, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup stores its id and breaks out of this block. Only the first missing view, in
    // the order news, parent class, series class, is reported.
    missingId: {
      ImageTextView viewNews = rootView.findViewById(R.id.view_news);
      if (viewNews == null) {
        id = R.id.view_news;
        break missingId;
      }

      ImageTextView viewParentClass = rootView.findViewById(R.id.view_parent_class);
      if (viewParentClass == null) {
        id = R.id.view_parent_class;
        break missingId;
      }

      ImageTextView viewSeriesClass = rootView.findViewById(R.id.view_series_class);
      if (viewSeriesClass == null) {
        id = R.id.view_series_class;
        break missingId;
      }

      return new CircleTopBinding((LinearLayout) rootView, viewNews, viewParentClass,
          viewSeriesClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
