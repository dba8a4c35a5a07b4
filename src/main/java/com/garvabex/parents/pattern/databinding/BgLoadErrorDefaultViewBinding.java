/*
 * Binds bg_load_error_default_view, exposing its LinearLayout root, an ImageView and a TextView as
 * fields. Callers either inflate the layout or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id in a fixed order and fails with the resource name
 * of the first one not found.
 */
package com.garvabex.parents.pattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.pattern.R;

public final class BgLoadErrorDefaultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadError;

  @NonNull
  public final TextView tvLoadError;

  private BgLoadErrorDefaultViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadError, @NonNull TextView tvLoadError) {
    this.rootView = rootView;
    this.ivLoadError = ivLoadError;
    this.tvLoadError = tvLoadError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgLoadErrorDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgLoadErrorDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.bg_load_error_default_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgLoadErrorDefaultViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_load_error;
      ImageView ivLoadError = rootView.findViewById(id);
      if (ivLoadError == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = rootView.findViewById(id);
      if (tvLoadError == null) {
        break missingId;
      }

      return new BgLoadErrorDefaultViewBinding((LinearLayout) rootView, ivLoadError, tvLoadError);
    }
    // id still holds the lookup that failed. For example, it is R.id.tv_load_error when the image
    // was found but the text was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
