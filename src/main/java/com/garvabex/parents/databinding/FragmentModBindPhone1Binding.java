/*
 * Holds typed references to the views of the fragment_mod_bind_phone_1 layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * finds each child by ID in order and throws, naming the first ID it cannot find. When every child
 * is found, it builds the binding through the private constructor.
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

public final class FragmentModBindPhone1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInput;

  @NonNull
  public final LinearLayout linNext;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeichatLogin;

  /**
   * Called only from bind once all five lookups succeed, so no field is null on a built instance.
   */
  private FragmentModBindPhone1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInput, @NonNull LinearLayout linNext,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvPhone,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.linNext = linNext;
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
  public static FragmentModBindPhone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModBindPhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is left to
    // the check below, which calls addView on parent and so needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mod_bind_phone_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModBindPhone1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so after a break the message below names the view that was
    // missing.
    missingId: {
      id = R.id.et_input;
      CustomerEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lin_next;
      LinearLayout linNext = rootView.findViewById(id);
      if (linNext == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // CountDownTextView is an app widget; if the view under tv_count_down is another class, the
      // assignment throws ClassCastException before the null check runs.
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

      return new FragmentModBindPhone1Binding((LinearLayout) rootView, etInput, linNext,
          tvCountDown, tvPhone, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
