/*
 * Gives typed access to the three views of the activity_mod_nickname layout. inflate either
 * creates the tree and forwards its root, or the caller supplies a root to bind directly. bind
 * returns a binding only when all three lookups succeed; otherwise it throws NullPointerException
 * naming the first view not found.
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
import com.garvabex.parents.widget.CustomerEditText;

public final class ActivityModNicknameBinding implements ViewBinding {
  /**
   * Stored as LinearLayout after bind casts the root, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerEditText etInput;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  private ActivityModNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerEditText etInput, @NonNull TextView tvConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached so bind gets the layout root. With attachToParent true it is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_mod_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_input, tv_confirm, tvDesc. Because id is assigned before each
    // one, the first null result decides which name the error reports.
    missingId: {
      id = R.id.et_input;
      CustomerEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ActivityModNicknameBinding((LinearLayout) rootView, etInput, tvConfirm, tvDesc);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
