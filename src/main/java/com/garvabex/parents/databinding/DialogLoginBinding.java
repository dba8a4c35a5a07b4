/*
 * Gives typed access to the views of the dialog_login layout: one close image, three LinearLayout
 * containers and one text view. Callers get an instance either from inflate, which inflates the
 * layout and calls bind, or from bind on an existing view. bind checks five IDs in order and
 * constructs the instance only when every lookup succeeds, so the public fields are never null on
 * a returned binding.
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

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linPhoneLogin;

  @NonNull
  public final LinearLayout linWeichatLogin;

  @NonNull
  public final TextView tvWeichatLogin;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linPhoneLogin,
      @NonNull LinearLayout linWeichatLogin, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linContent = linContent;
    this.linPhoneLogin = linPhoneLogin;
    this.linWeichatLogin = linWeichatLogin;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the result pointing at the layout root, which bind casts and
    // searches. When attachToParent is true, the root is added to parent separately, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failing check breaks out with id unchanged. So a layout missing only lin_phone_login
    // produces a message naming lin_phone_login, after iv_close and lin_content were found.
    missingId: {
      // iv_close is resolved through the com.garvabex.videoplayer R class. The layout's close view
      // must carry that ID value, or bind stops at this first check.
      id = com.garvabex.videoplayer.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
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

      // The root must be a LinearLayout for this cast. Each field is then final for the life of
      // the binding.
      return new DialogLoginBinding((LinearLayout) rootView, ivClose, linContent, linPhoneLogin,
          linWeichatLogin, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
