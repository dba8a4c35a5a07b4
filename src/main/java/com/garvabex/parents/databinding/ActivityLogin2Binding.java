/*
 * Binds the activity_login2 layout, whose root is a FrameLayout, to four typed children: a close
 * image, two LinearLayout containers and a TextView. inflate creates the tree and calls bind. bind
 * finds each child by id in a fixed order and builds the binding through the private constructor,
 * or throws an exception that names the first id it could not find.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linPhoneLogin;

  @NonNull
  public final LinearLayout linWeichatLogin;

  @NonNull
  public final TextView tvWeichatLogin;

  /**
   * Reached only from bind after all four lookups succeed, so each field is non-null. The two
   * LinearLayout parameters share a type, so swapping them in the call would compile but mix up
   * the two login containers.
   */
  private ActivityLogin2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linPhoneLogin, @NonNull LinearLayout linWeichatLogin,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linPhoneLogin = linPhoneLogin;
    this.linWeichatLogin = linWeichatLogin;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately below keeps the return value as
    // the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below can name the missing view.
    int id;
    // The order of the lookups decides which missing id is reported. For example, if both
    // lin_phone_login and tv_weichat_login are absent, only lin_phone_login is named, because
    // control leaves at the first null.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_phone_login;
      LinearLayout linPhoneLogin = rootView.findViewById(id);
      if (linPhoneLogin == null) {
        break missingId;
      }

      id = R.id.lin_weichat_login;
      LinearLayout linWeichatLogin = rootView.findViewById(id);
      if (linWeichatLogin == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new ActivityLogin2Binding((FrameLayout) rootView, ivClose, linPhoneLogin,
          linWeichatLogin, tvWeichatLogin);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
