/*
 * Gives typed access to the views of the activity_mod_child_account layout. Both inflate methods
 * end in bind, and a caller may also pass an already inflated root straight to bind. bind looks up
 * seven views in a fixed order and throws at the first one that is absent, naming that view's
 * resource. Otherwise the private constructor sets every field once and none of them changes
 * later.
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
import com.garvabex.parents.widget.CountDownTextView;
import com.garvabex.parents.widget.CustomerEditText;

public final class ActivityModChildAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final CustomerEditText etPhoneInput;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final LinearLayout linSaveMsg;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeichatLogin;

  private ActivityModChildAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInputRegex, @NonNull CustomerEditText etPhoneInput,
      @NonNull ImageView ivPhoneClear, @NonNull LinearLayout linSaveMsg,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvPhone,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.etInputRegex = etInputRegex;
    this.etPhoneInput = etPhoneInput;
    this.ivPhoneClear = ivPhoneClear;
    this.linSaveMsg = linSaveMsg;
    this.tvCountDown = tvCountDown;
    this.tvPhone = tvPhone;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that need a parent to resolve are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attaching is always false here. With
    // attaching set to true, inflate would return the parent rather than the layout's own root,
    // which bind needs. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mod_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModChildAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the search, so a break leaves id holding the first missing
    // view. For example, if tv_phone is absent, the five lookups before it succeed and the error
    // names tv_phone.
    missingId: {
      id = R.id.et_input_regex;
      CustomerEditText etInputRegex = rootView.findViewById(id);
      if (etInputRegex == null) {
        break missingId;
      }
      id = R.id.et_phone_input;
      CustomerEditText etPhoneInput = rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }
      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }
      id = R.id.lin_save_msg;
      LinearLayout linSaveMsg = rootView.findViewById(id);
      if (linSaveMsg == null) {
        break missingId;
      }
      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      return new ActivityModChildAccountBinding((LinearLayout) rootView, etInputRegex,
          etPhoneInput, ivPhoneClear, linSaveMsg, tvCountDown, tvPhone, tvWeichatLogin);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
