/*
 * Binds the dialog_sex layout's boy and girl buttons to final fields on a RelativeLayout root. The
 * inflate overloads build the tree and pass it to bind. bind looks up both buttons in order and
 * throws, naming the first one that is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogSexBinding implements ViewBinding {
  /**
   * RelativeLayout here, unlike the LinearLayout-rooted dialogs, because bind casts the root of
   * dialog_sex to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBoy;

  @NonNull
  public final Button btnGirl;

  private DialogSexBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBoy,
      @NonNull Button btnGirl) {
    this.rootView = rootView;
    this.btnBoy = btnBoy;
    this.btnGirl = btnGirl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, only lends its layout params here; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_boy;
      Button btnBoy = rootView.findViewById(R.id.btn_boy);
      if (btnBoy == null) {
        break missingId;
      }

      id = R.id.btn_girl;
      Button btnGirl = rootView.findViewById(R.id.btn_girl);
      if (btnGirl == null) {
        break missingId;
      }

      return new DialogSexBinding((RelativeLayout) rootView, btnBoy, btnGirl);
    }
    // Runs only after a break; id then names btn_boy or btn_girl, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
