/*
 * Gives typed access to the seven views of the activity_mod_parent_account_psd layout, held in
 * final fields. The inflate methods inflate the layout and pass its root to bind. bind searches
 * for each view in order and either builds the binding with all seven found or throws, naming the
 * first missing id.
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
import com.garvabex.parents.widget.CountDownTextView;
import com.garvabex.parents.widget.CustomPsdView;
import com.garvabex.parents.widget.CustomerEditText;

public final class ActivityModParentAccountPsdBinding implements ViewBinding {
  /**
   * Filled from the root passed to bind after a cast to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final LinearLayout linSaveMsg;

  @NonNull
  public final CustomPsdView psdView;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeichatLogin;

  private ActivityModParentAccountPsdBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInputRegex, @NonNull LinearLayout linSaveMsg,
      @NonNull CustomPsdView psdView, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvErrorHint, @NonNull TextView tvPhone, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.etInputRegex = etInputRegex;
    this.linSaveMsg = linSaveMsg;
    this.psdView = psdView;
    this.tvCountDown = tvCountDown;
    this.tvErrorHint = tvErrorHint;
    this.tvPhone = tvPhone;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModParentAccountPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, leaving the root without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModParentAccountPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mod_parent_account_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModParentAccountPsdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id and then searches. For example, if psd_view is absent,
    // et_input_regex and lin_save_msg resolve and the break leaves id on psd_view.
    missingId: {
      id = R.id.et_input_regex;
      CustomerEditText etInputRegex = rootView.findViewById(id);
      if (etInputRegex == null) {
        break missingId;
      }
      id = R.id.lin_save_msg;
      LinearLayout linSaveMsg = rootView.findViewById(id);
      if (linSaveMsg == null) {
        break missingId;
      }
      id = R.id.psd_view;
      CustomPsdView psdView = rootView.findViewById(id);
      if (psdView == null) {
        break missingId;
      }
      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }
      id = R.id.tv_error_hint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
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

      return new ActivityModParentAccountPsdBinding((LinearLayout) rootView, etInputRegex,
          linSaveMsg, psdView, tvCountDown, tvErrorHint, tvPhone, tvWeichatLogin);
    }
    // Looks up the package:type/entry name of the id that failed so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
