/*
 * Binds the view_psd layout, a LinearLayout root with the CustomerEditText etInputPsd and the two
 * ImageViews ivClearPsd and ivEye. The inflate overloads build the tree and pass it to bind, which
 * finds the three children by id and stores them in final fields. The binding attaches no
 * listeners; it only holds the references.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerEditText;

public final class ViewPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInputPsd;

  @NonNull
  public final ImageView ivClearPsd;

  @NonNull
  public final ImageView ivEye;

  private ViewPsdBinding(@NonNull LinearLayout rootView, @NonNull CustomerEditText etInputPsd,
      @NonNull ImageView ivClearPsd, @NonNull ImageView ivEye) {
    this.rootView = rootView;
    this.etInputPsd = etInputPsd;
    this.ivClearPsd = ivClearPsd;
    this.ivEye = ivEye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params at inflation; attaching is deferred to addView, so the
    // returned root is always the LinearLayout from view_psd.
    View root = inflater.inflate(R.layout.view_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPsdBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // et_input_psd, iv_clear_psd, then iv_eye are searched in that order; the first null breaks
    // out with id on that view, e.g. a layout lacking only iv_eye reports iv_eye after both
    // earlier lookups succeed.
    missingId: {
      id = R.id.et_input_psd;
      CustomerEditText etInputPsd = rootView.findViewById(id);
      if (etInputPsd == null) {
        break missingId;
      }

      id = R.id.iv_clear_psd;
      ImageView ivClearPsd = rootView.findViewById(id);
      if (ivClearPsd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ViewPsdBinding((LinearLayout) rootView, etInputPsd, ivClearPsd, ivEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
