/*
 * Keeps typed references to the eight views of the activity_forget_psd layout, including
 * CustomerEditText, CustomPsdView and CountDownTextView widgets. The inflate overloads build the
 * tree and pass it to bind. bind looks up each view by id in a fixed order and stops at the first
 * absent one. Only a fully resolved set reaches the private constructor, and getRoot returns the
 * layout's top RelativeLayout.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CountDownTextView;
import com.garvabex.parents.widget.CustomPsdView;
import com.garvabex.parents.widget.CustomerEditText;

public final class ActivityForgetPsdBinding implements ViewBinding {
  /**
   * The view that was searched in bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomPsdView psdView;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvErrorMsgHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so no instance can be built with an unresolved view.
   */
  private ActivityForgetPsdBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull CheckBox cbLogin, @NonNull CustomerEditText etInputRegex, @NonNull ImageView ivBack,
      @NonNull CustomPsdView psdView, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvErrorMsgHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbLogin = cbLogin;
    this.etInputRegex = etInputRegex;
    this.ivBack = ivBack;
    this.psdView = psdView;
    this.tvCountDown = tvCountDown;
    this.tvErrorMsgHint = tvErrorMsgHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With btn and cb_login both missing, the exception names btn, since it is checked first.
      id = R.id.btn;
      Button btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = rootView.findViewById(R.id.cb_login);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.et_input_regex;
      CustomerEditText etInputRegex = rootView.findViewById(R.id.et_input_regex);
      if (etInputRegex == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.psd_view;
      CustomPsdView psdView = rootView.findViewById(R.id.psd_view);
      if (psdView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_hint;
      TextView tvErrorMsgHint = rootView.findViewById(R.id.tv_error_msg_hint);
      if (tvErrorMsgHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForgetPsdBinding((RelativeLayout) rootView, btn, cbLogin, etInputRegex,
          ivBack, psdView, tvCountDown, tvErrorMsgHint, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
