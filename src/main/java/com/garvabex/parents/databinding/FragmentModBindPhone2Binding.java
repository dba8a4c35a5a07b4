/*
 * Holds typed references to the views of the fragment_mod_bind_phone_2 layout under its
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind looks up the five children by ID and, at the first one missing, throws with that ID's
 * resource name. When all five are found, it hands them to the private constructor.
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
import com.garvabex.parents.widget.CustomerEditText;

public final class FragmentModBindPhone2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSaveMsg;

  /**
   * Typed as the app's CustomerEditText, so bind only succeeds when the view under password_input
   * is that class or a subclass.
   */
  @NonNull
  public final CustomerEditText passwordInput;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvWeichatLogin;

  private FragmentModBindPhone2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linSaveMsg, @NonNull CustomerEditText passwordInput,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvErrorHint,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.linSaveMsg = linSaveMsg;
    this.passwordInput = passwordInput;
    this.tvCountDown = tvCountDown;
    this.tvErrorHint = tvErrorHint;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModBindPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModBindPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than the parent,
    // which bind needs; the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mod_bind_phone_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModBindPhone2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id tracks the current one, so a layout missing several of
    // these views reports only the first in this sequence.
    missingId: {
      id = R.id.lin_save_msg;
      LinearLayout linSaveMsg = rootView.findViewById(id);
      if (linSaveMsg == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomerEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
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

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentModBindPhone2Binding((LinearLayout) rootView, linSaveMsg, passwordInput,
          tvCountDown, tvErrorHint, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
