/*
 * Holds typed references to the views of the activity_order_address layout: a submit button, four
 * text fields and an image view, all under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated tree to bind. Both paths end in
 * bind, which resolves every child by id and throws if any is absent. All fields are final, so an
 * instance never changes after it is built.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityOrderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddressSubmit;

  @NonNull
  public final EditText etInputAddressDesc;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etSelectMainAddress;

  @NonNull
  public final ImageView ivPsdClear1;

  private ActivityOrderAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddressSubmit, @NonNull EditText etInputAddressDesc,
      @NonNull EditText etInputName, @NonNull EditText etInputPhone,
      @NonNull EditText etSelectMainAddress, @NonNull ImageView ivPsdClear1) {
    this.rootView = rootView;
    this.btnAddressSubmit = btnAddressSubmit;
    this.etInputAddressDesc = etInputAddressDesc;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.etSelectMainAddress = etSelectMainAddress;
    this.ivPsdClear1 = ivPsdClear1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root can take layout params from it, and always with attach false,
    // because LayoutInflater returns the parent instead of the inflated view when attaching, while
    // bind needs the layout's own root; when attachToParent is true, parent must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_address_submit;
      Button btnAddressSubmit = rootView.findViewById(id);
      if (btnAddressSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_address_desc;
      EditText etInputAddressDesc = rootView.findViewById(id);
      if (etInputAddressDesc == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_select_main_address;
      EditText etSelectMainAddress = rootView.findViewById(id);
      if (etSelectMainAddress == null) {
        break missingId;
      }

      id = R.id.iv_psd_clear1;
      ImageView ivPsdClear1 = rootView.findViewById(id);
      if (ivPsdClear1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top element is another type throws
      // ClassCastException here, after all children were found.
      return new ActivityOrderAddressBinding((LinearLayout) rootView, btnAddressSubmit,
          etInputAddressDesc, etInputName, etInputPhone, etSelectMainAddress, ivPsdClear1);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
