/*
 * Binds the dialog_certification layout: a LinearLayout root containing an ImageView and a nested
 * LinearLayout, both found by id. Unlike the no-data and no-login bindings, the inner LinearLayout
 * here is a lookup, not the root, so bind can fail on either child.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout linObtainCertification;

  private DialogCertificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayout linObtainCertification) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.linObtainCertification = linObtainCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only affects the layout params and the result is the
    // dialog root itself.
    View root = inflater.inflate(R.layout.dialog_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ic_close is checked first, so when both ids are missing the exception names ic_close.
      ImageView icClose = rootView.findViewById(R.id.ic_close);
      if (icClose == null) {
        id = R.id.ic_close;
        break missingId;
      }

      // findViewById matches the view's own id too, so this would return the root if the root
      // itself carried lin_obtain_certification.
      LinearLayout linObtainCertification = rootView.findViewById(R.id.lin_obtain_certification);
      if (linObtainCertification == null) {
        id = R.id.lin_obtain_certification;
        break missingId;
      }

      return new DialogCertificationBinding((LinearLayout) rootView, icClose,
          linObtainCertification);
    }
    // The resource name of whichever id failed is appended, giving a message like Missing required
    // view with ID: package:id/ic_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
