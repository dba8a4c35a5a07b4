/*
 * Binds the fragment_store layout: a LinearLayout root holding a title TextView and a WebView.
 * inflate passes the inflated root to bind, which finds both children by ID and throws naming the
 * first one missing.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTitle;

  /**
   * Typed as android.webkit.WebView; if the view under wv_details is of another class, bind fails
   * with ClassCastException when it stores the lookup result.
   */
  @NonNull
  public final WebView wvDetails;

  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView mainTitle,
      @NonNull WebView wvDetails) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.wvDetails = wvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root matching layout
    // parameters yet returns the layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.wv_details;
      WebView wvDetails = rootView.findViewById(id);
      if (wvDetails == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views.
      return new FragmentStoreBinding((LinearLayout) rootView, mainTitle, wvDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
