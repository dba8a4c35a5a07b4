/*
 * Holds typed references to the views of the view_login_phone layout, a LinearLayout root with
 * areaCode, areaCodeArrow, the CustomerEditText etInput, ivClear, lytAreaCode and tvErrorHint.
 * Either inflate overload builds the tree and hands it to bind, which looks up each child by id
 * once and keeps it in a final field. bind can also wrap a tree built elsewhere, provided its root
 * is a LinearLayout carrying every listed id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerEditText;

public final class ViewLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final ImageView areaCodeArrow;

  @NonNull
  public final CustomerEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lytAreaCode;

  @NonNull
  public final TextView tvErrorHint;

  private ViewLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCode,
      @NonNull ImageView areaCodeArrow, @NonNull CustomerEditText etInput,
      @NonNull ImageView ivClear, @NonNull LinearLayout lytAreaCode,
      @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.areaCodeArrow = areaCodeArrow;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.lytAreaCode = lytAreaCode;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent only supplies the root's layout
    // params, and the explicit addView below does the attaching, so bind always receives the
    // inflated root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginPhoneBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // Lookups run in this order and the first null breaks out, skipping the rest; e.g. if
    // area_code is found but area_code_arrow is not, id still holds R.id.area_code_arrow at the
    // throw.
    missingId: {
      id = R.id.area_code;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.area_code_arrow;
      ImageView areaCodeArrow = rootView.findViewById(id);
      if (areaCodeArrow == null) {
        break missingId;
      }

      id = R.id.et_input;
      CustomerEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lyt_area_code;
      LinearLayout lytAreaCode = rootView.findViewById(id);
      if (lytAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewLoginPhoneBinding((LinearLayout) rootView, areaCode, areaCodeArrow, etInput,
          ivClear, lytAreaCode, tvErrorHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
