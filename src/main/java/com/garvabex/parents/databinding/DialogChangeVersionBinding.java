/*
 * Binds the dialog_change_version layout: a LinearLayout root holding a Button, an EditText, two
 * ImageViews, an inner LinearLayout and a ListView. bind looks up the six ids in field order and
 * throws for the first one missing. The binding is constructed only when every lookup succeeds.
 * The ids mix naming styles, such as btnConfirm and et_user_id, and are used exactly as written.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogChangeVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final ImageView ivClearToggle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linClear;

  @NonNull
  public final ListView lvAddress;

  private DialogChangeVersionBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etUserId, @NonNull ImageView ivClearToggle, @NonNull ImageView ivClose,
      @NonNull LinearLayout linClear, @NonNull ListView lvAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etUserId = etUserId;
    this.ivClearToggle = ivClearToggle;
    this.ivClose = ivClose;
    this.linClear = linClear;
    this.lvAddress = lvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated dialog root. Attaching, when requested,
    // is done with addView just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        id = R.id.btnConfirm;
        break missingId;
      }

      EditText etUserId = rootView.findViewById(R.id.et_user_id);
      if (etUserId == null) {
        id = R.id.et_user_id;
        break missingId;
      }

      ImageView ivClearToggle = rootView.findViewById(R.id.ivClearToggle);
      if (ivClearToggle == null) {
        id = R.id.ivClearToggle;
        break missingId;
      }

      // iv_close and ivClearToggle are separate lookups, both typed as ImageView. A view of
      // another class at either id throws ClassCastException on assignment.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout linClear = rootView.findViewById(R.id.lin_clear);
      if (linClear == null) {
        id = R.id.lin_clear;
        break missingId;
      }

      // Example: if lv_address is the only missing id, the first five lookups succeed, id is set
      // to lv_address at this last check, and the message names lv_address.
      ListView lvAddress = rootView.findViewById(R.id.lv_address);
      if (lvAddress == null) {
        id = R.id.lv_address;
        break missingId;
      }

      // The cast to LinearLayout applies to the root passed to bind. A different root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new DialogChangeVersionBinding((LinearLayout) rootView, btnConfirm, etUserId,
          ivClearToggle, ivClose, linClear, lvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
