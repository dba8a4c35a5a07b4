/*
 * Wraps the activity_input_regex layout, giving typed references to six views including a
 * CustomerEditText and a CountDownTextView. inflate builds the view tree and defers to bind. bind
 * looks up each view by id in a fixed order and throws NullPointerException for the first one
 * missing. Only when all six are found does the private constructor store them, with the top
 * RelativeLayout returned by getRoot.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CountDownTextView;
import com.garvabex.parents.widget.CustomerEditText;

public final class ActivityInputRegexBinding implements ViewBinding {
  /**
   * The searched top view, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomerEditText etInputRegex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private ActivityInputRegexBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomerEditText etInputRegex, @NonNull ImageView ivBack,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvErrorHint,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputRegex = etInputRegex;
    this.ivBack = ivBack;
    this.tvCountDown = tvCountDown;
    this.tvErrorHint = tvErrorHint;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputRegexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_regex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputRegexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order; with et_input_regex and iv_back both absent, only
      // et_input_regex appears in the exception.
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

      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = rootView.findViewById(R.id.tv_error_hint);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityInputRegexBinding((RelativeLayout) rootView, etInputRegex, ivBack,
          tvCountDown, tvErrorHint, tvSubTitle, tvTitle);
    }
    // The name has package:type/entry form, making the failing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
