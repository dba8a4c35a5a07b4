/*
 * Binds the activity_phone_input layout to typed fields for a button, a check box, an image view
 * and three text views under a RelativeLayout root. Both inflate overloads end in bind. bind finds
 * each view by id, throws on the first one that is absent, and otherwise returns a holder whose
 * fields never change.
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

public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLoginMethod;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhoneInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull CheckBox cbLogin, @NonNull ImageView ivBack, @NonNull TextView tvLoginMethod,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbLogin = cbLogin;
    this.ivBack = ivBack;
    this.tvLoginMethod = tvLoginMethod;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself; with
    // attachToParent true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks to the code after this block, with id still set to that view's
    // resource id.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = rootView.findViewById(id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_login_method;
      TextView tvLoginMethod = rootView.findViewById(id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's top element to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityPhoneInputBinding((RelativeLayout) rootView, btn, cbLogin, ivBack,
          tvLoginMethod, tvSubTitle, tvTitle);
    }
    // Turns the failing id into its resource name, so, for example, a missing tv_sub_title is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
