/*
 * Binds view_root_vm, whose LinearLayout root holds a LoadStateLayout and a TitleView that are
 * exposed as fields. Inflation and binding both end in bind. It finds contentLayout before
 * titleView and throws NullPointerException with the resource name of the first one missing.
 */
package com.garvabex.parents.pattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.pattern.LoadStateLayout;
import com.garvabex.parents.pattern.R;
import com.garvabex.parents.pattern.TitleView;

public final class ViewRootVmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadStateLayout contentLayout;

  @NonNull
  public final TitleView titleView;

  private ViewRootVmBinding(@NonNull LinearLayout rootView,
      @NonNull LoadStateLayout contentLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRootVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout root as the view passed to bind. The parent only lends
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.view_root_vm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRootVmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // findViewById is generic, so the result is cast by assignment. A view with this id but of
      // another type throws ClassCastException instead of reaching the null branch.
      LoadStateLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewRootVmBinding((LinearLayout) rootView, contentLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
