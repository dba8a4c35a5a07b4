/*
 * Binds the single confirm text of the contact teacher dialog, whose root is a LinearLayout.
 * Either inflate overload builds the tree and passes it to bind, which either returns the binding
 * or throws with the name of the missing id.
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

public final class DialogContactTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogContactTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that the caller adds to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it shape the root's layout parameters.
    // Attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_contact_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactTeacherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one lookup, tv_confirm is the only id that can be reported.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogContactTeacherBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
