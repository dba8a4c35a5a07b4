/*
 * Gives typed access to the views of the dialog_parent_prepare_course layout: two GuideEditView
 * fields, a close image and a commit container. inflate builds the layout and calls bind, which
 * looks up the four IDs in field order and constructs the binding only when each one is found.
 * findViewById is assigned straight to GuideEditView, so a view with one of those IDs but of
 * another type fails with ClassCastException at the assignment.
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

public final class DialogParentPrepareCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuideEditView guideName;

  @NonNull
  public final GuideEditView guideNickname;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout linCommit;

  private DialogParentPrepareCourseBinding(@NonNull LinearLayout rootView,
      @NonNull GuideEditView guideName, @NonNull GuideEditView guideNickname,
      @NonNull ImageView icClose, @NonNull LinearLayout linCommit) {
    this.rootView = rootView;
    this.guideName = guideName;
    this.guideNickname = guideNickname;
    this.icClose = icClose;
    this.linCommit = linCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentPrepareCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentPrepareCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind, and parent, if given, only provides
    // layout parameters. Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parent_prepare_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentPrepareCourseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // All four IDs come from this module's R class. For example, with guide_nickname missing,
    // guide_name is found, ic_close and lin_commit are skipped, and the message names
    // guide_nickname.
    missingId: {
      id = R.id.guide_name;
      GuideEditView guideName = rootView.findViewById(id);
      if (guideName == null) {
        break missingId;
      }

      id = R.id.guide_nickname;
      GuideEditView guideNickname = rootView.findViewById(id);
      if (guideNickname == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.lin_commit;
      LinearLayout linCommit = rootView.findViewById(id);
      if (linCommit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogParentPrepareCourseBinding((LinearLayout) rootView, guideName, guideNickname,
          icClose, linCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
