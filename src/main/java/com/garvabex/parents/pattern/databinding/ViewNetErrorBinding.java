/*
 * Binds view_net_error, exposing a Button and a LinearLayout field. bind looks up only the button
 * by id. linNoCourseData is the root itself, so getRoot and linNoCourseData return the same view.
 */
package com.garvabex.parents.pattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.pattern.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlush;

  @NonNull
  public final LinearLayout linNoCourseData;

  private ViewNetErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlush,
      @NonNull LinearLayout linNoCourseData) {
    this.rootView = rootView;
    this.btnFlush = btnFlush;
    this.linNoCourseData = linNoCourseData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_flush;
      Button btnFlush = rootView.findViewById(id);
      if (btnFlush == null) {
        break missingId;
      }

      // There is no lookup here because the root doubles as linNoCourseData. This cast and the one
      // in the constructor call must both succeed, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout linNoCourseData = (LinearLayout) rootView;

      return new ViewNetErrorBinding((LinearLayout) rootView, btnFlush, linNoCourseData);
    }
    // btn_flush is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
