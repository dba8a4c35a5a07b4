/*
 * Wraps the view_more_text layout, whose root is itself a single TextView; the binding holds only
 * that root, returned typed as TextView by getRoot.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewMoreTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewMoreTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated TextView is returned detached unless attachToParent is true, in which case it
    // is added as the parent's last child and parent must not be null.
    View root = inflater.inflate(R.layout.view_more_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreTextBinding bind(@NonNull View rootView) {
    // Casting null to TextView does not throw, so this check keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMoreTextBinding((TextView) rootView);
  }
}
