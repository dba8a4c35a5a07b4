/*
 * Gives typed access to the activity_one_cent layout: a FrameLayout root and the one view
 * iv_open_mini_program inside it. inflate produces the root, and bind finds that view and builds
 * the binding. A missing view throws NullPointerException naming it, and a root of another type
 * throws ClassCastException.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityOneCentBinding implements ViewBinding {
  /**
   * Stored as FrameLayout after bind casts the supplied root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOpenMiniProgram;

  private ActivityOneCentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOpenMiniProgram) {
    this.rootView = rootView;
    this.ivOpenMiniProgram = ivOpenMiniProgram;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneCentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneCentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the FrameLayout root is what bind receives. It is added to parent
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_one_cent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneCentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup. If it finds nothing, the break below leaves id naming
      // iv_open_mini_program.
      id = R.id.iv_open_mini_program;
      ImageView ivOpenMiniProgram = rootView.findViewById(id);
      if (ivOpenMiniProgram == null) {
        break missingId;
      }

      return new ActivityOneCentBinding((FrameLayout) rootView, ivOpenMiniProgram);
    }
    // Looks up the package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
