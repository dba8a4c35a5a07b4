/*
 * Binds a GuideEditView, a close icon and a commit container for a dialog whose root is a
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and hands it to bind.
 * bind finds the three children in the order guide_name, ic_close, lin_commit. It returns the
 * binding only when all three exist, and otherwise throws with the first missing id's resource
 * name.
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
import com.garvabex.parents.module.guide.ui.GuideEditView;

public final class DialogL1OverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own view class, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final GuideEditView guideName;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout linCommit;

  private DialogL1OverBinding(@NonNull LinearLayout rootView, @NonNull GuideEditView guideName,
      @NonNull ImageView icClose, @NonNull LinearLayout linCommit) {
    this.rootView = rootView;
    this.guideName = guideName;
    this.icClose = icClose;
    this.linCommit = linCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogL1OverBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogL1OverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when not attaching. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_l1_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogL1OverBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If guide_name is absent, the block exits immediately with that id, before ic_close and
    // lin_commit are searched.
    missingId: {
      id = R.id.guide_name;
      GuideEditView guideName = rootView.findViewById(R.id.guide_name);
      if (guideName == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(R.id.ic_close);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.lin_commit;
      LinearLayout linCommit = rootView.findViewById(R.id.lin_commit);
      if (linCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogL1OverBinding((LinearLayout) rootView, guideName, icClose, linCommit);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
