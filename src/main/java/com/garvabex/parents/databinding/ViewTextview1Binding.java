/*
 * Wraps the view_textview1 layout, a single TextView root with no separately bound children;
 * getRoot returns it typed as TextView.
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

public final class ViewTextview1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTextview1Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The TextView is returned detached unless attachToParent is true, in which case parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_textview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextview1Binding bind(@NonNull View rootView) {
    // Needed because the TextView cast below accepts null without throwing, so a null root would
    // otherwise be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTextview1Binding((TextView) rootView);
  }
}
