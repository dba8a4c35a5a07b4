/*
 * Gives typed access to the views of the activity_mod_child_account_psd layout through seven final
 * fields set once in a private constructor. The two inflate methods inflate the layout and hand
 * its root to bind. bind finds the views in declaration order and throws NullPointerException,
 * naming the resource, as soon as one lookup returns null.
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

public final class ActivityModChildAccountPsdBinding implements ViewBinding {
  /**
   * Root of the layout as bound. bind casts it to LinearLayout, so a root of any other type raises
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final CustomerEditText etPsdInput1;

  @NonNull
  public final ImageView ivPsdClear1;

  @NonNull
  public final LinearLayout linSaveMsg;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeichatLogin;

  private ActivityModChildAccountPsdBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInputRegex, @NonNull CustomerEditText etPsdInput1,
      @NonNull ImageView ivPsdClear1, @NonNull LinearLayout linSaveMsg,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvPhone,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.etInputRegex = etInputRegex;
    this.etPsdInput1 = etPsdInput1;
    this.ivPsdClear1 = ivPsdClear1;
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
  public static ActivityModChildAccountPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModChildAccountPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    // Attaching is then done by addView only when asked, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_mod_child_account_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModChildAccountPsdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null lookup jumps past the constructor call to
    // the throw below, with id still set to the view that was not found.
    missingId: {
      id = R.id.et_input_regex;
      CustomerEditText etInputRegex = rootView.findViewById(id);
      if (etInputRegex == null) {
        break missingId;
      }
      // A layout that defines et_input_regex but lacks et_psd_input1 fails at this step, and the
      // message names et_psd_input1.
      id = R.id.et_psd_input1;
      CustomerEditText etPsdInput1 = rootView.findViewById(id);
      if (etPsdInput1 == null) {
        break missingId;
      }
      id = R.id.iv_psd_clear1;
      ImageView ivPsdClear1 = rootView.findViewById(id);
      if (ivPsdClear1 == null) {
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

      return new ActivityModChildAccountPsdBinding((LinearLayout) rootView, etInputRegex,
          etPsdInput1, ivPsdClear1, linSaveMsg, tvCountDown, tvPhone, tvWeichatLogin);
    }
    // The numeric id becomes a readable package:type/entry name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
