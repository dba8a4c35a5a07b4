/*
 * Binds the address_item layout: a LinearLayout row holding a choice-state view and an address
 * TextView. inflate creates the row and attaches it to the parent only when asked. bind resolves
 * both ids in order and throws a NullPointerException that names the first one absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivChooseState;

  @NonNull
  public final TextView tvAddress;

  private AddressItemBinding(@NonNull LinearLayout rootView, @NonNull View ivChooseState,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached here; with
    // attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_state;
      View ivChooseState = rootView.findViewById(id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new AddressItemBinding((LinearLayout) rootView, ivChooseState, tvAddress);
    }
    // id is left at the failed lookup, so the message names iv_choose_state or tv_address,
    // whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
