/*
 * Wraps the dialog_qrcode layout so callers reach its two images, the copy row and two text views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so every instance comes from one checked path.
 * bind resolves the five children in a fixed order and throws on the first one it cannot find, so
 * a returned binding never holds a null view.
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

public final class DialogQrcodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed LinearLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linCopyWeiNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeichatLogin;

  private DialogQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout linCopyWeiNumber,
      @NonNull TextView tvNumber, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.linCopyWeiNumber = linCopyWeiNumber;
    this.tvNumber = tvNumber;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_close is found but iv_qrcode is not, id holds R.id.iv_qrcode when the break leaves
    // this block, and the remaining three lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_copy_weiNumber;
      LinearLayout linCopyWeiNumber = rootView.findViewById(R.id.lin_copy_weiNumber);
      if (linCopyWeiNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(R.id.tv_weichat_login);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      return new DialogQrcodeBinding((LinearLayout) rootView, ivClose, ivQrcode, linCopyWeiNumber,
          tvNumber, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
