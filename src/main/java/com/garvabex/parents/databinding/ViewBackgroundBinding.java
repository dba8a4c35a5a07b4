/*
 * Binds the view_background layout: a LinearLayout root holding four LinearLayouts with ids
 * lin_error_view, lin_loading, lin_no_data and lin_other_result. Both inflate overloads inflate
 * the layout with attaching turned off, add it to a parent when asked, and pass it to bind. bind
 * searches for the four children in that fixed order and builds the instance only if all are
 * found; otherwise it throws, naming the first missing id.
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

public final class ViewBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linErrorView;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final LinearLayout linOtherResult;

  private ViewBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linErrorView, @NonNull LinearLayout linLoading,
      @NonNull LinearLayout linNoData, @NonNull LinearLayout linOtherResult) {
    this.rootView = rootView;
    this.linErrorView = linErrorView;
    this.linLoading = linLoading;
    this.linNoData = linNoData;
    this.linOtherResult = linOtherResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout parameters. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.lin_error_view;
      LinearLayout linErrorView = rootView.findViewById(id);
      if (linErrorView == null) {
        break missingId;
      }

      id = R.id.lin_loading;
      LinearLayout linLoading = rootView.findViewById(id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.lin_no_data;
      LinearLayout linNoData = rootView.findViewById(id);
      if (linNoData == null) {
        break missingId;
      }

      // For example, if the first three lookups succeed and lin_other_result is absent, the block
      // exits with id equal to lin_other_result, which the exception then names.
      id = R.id.lin_other_result;
      LinearLayout linOtherResult = rootView.findViewById(id);
      if (linOtherResult == null) {
        break missingId;
      }

      return new ViewBackgroundBinding((LinearLayout) rootView, linErrorView, linLoading, linNoData,
          linOtherResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
