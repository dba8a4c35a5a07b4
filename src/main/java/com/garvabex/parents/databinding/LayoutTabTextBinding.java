/*
 * Wraps the layout_tab_text layout, whose whole tree is a single TextView, so the binding carries
 * no child fields. Both inflate overloads end in bind, which only rejects a null root and casts
 * it.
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

public final class LayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTabTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_text, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since the view is added to
    // it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView makes this cast throw ClassCastException.
    return new LayoutTabTextBinding((TextView) rootView);
  }
}
