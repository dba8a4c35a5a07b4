/*
 * Gives typed access to the views of the activity_set_account layout, whose root is a
 * LinearLayout. It covers three CustomerEditText inputs, two clear icons, a LinearLayout, a
 * CountDownTextView and a TextView. Callers get an instance from inflate, which creates the tree
 * and calls bind, or from bind on an existing tree. bind checks eight ids in order and only then
 * casts the root and constructs the object; the first absent id becomes the message of a
 * NullPointerException.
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

public final class ActivitySetAccountBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final CustomerEditText etPhoneInput;

  @NonNull
  public final CustomerEditText etPsdInput1;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPsdClear1;

  @NonNull
  public final LinearLayout linSaveMsg;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvWeichatLogin;

  /**
   * Private, so an instance exists only once bind has found all eight views.
   */
  private ActivitySetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInputRegex, @NonNull CustomerEditText etPhoneInput,
      @NonNull CustomerEditText etPsdInput1, @NonNull ImageView ivPhoneClear,
      @NonNull ImageView ivPsdClear1, @NonNull LinearLayout linSaveMsg,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.etInputRegex = etInputRegex;
    this.etPhoneInput = etPhoneInput;
    this.etPsdInput1 = etPsdInput1;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPsdClear1 = ivPsdClear1;
    this.linSaveMsg = linSaveMsg;
    this.tvCountDown = tvCountDown;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, and parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_account, parent, false);
    // Requires parent to be non-null when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // If every view exists except tv_count_down, the first six lookups succeed, id becomes
    // R.id.tv_count_down, the null check breaks out, and tv_weichat_login is never searched.
    missingId: {
      id = R.id.et_input_regex;
      // findViewById returns a generic type, so a view with this id that is not a CustomerEditText
      // fails with ClassCastException at this assignment rather than returning null.
      CustomerEditText etInputRegex = rootView.findViewById(id);
      if (etInputRegex == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      CustomerEditText etPhoneInput = rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.et_psd_input1;
      CustomerEditText etPsdInput1 = rootView.findViewById(id);
      if (etPsdInput1 == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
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

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after all
      // eight views are found.
      return new ActivitySetAccountBinding((LinearLayout) rootView, etInputRegex, etPhoneInput,
          etPsdInput1, ivPhoneClear, ivPsdClear1, linSaveMsg, tvCountDown, tvWeichatLogin);
    }
    // Builds the message from the resource name of the id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
