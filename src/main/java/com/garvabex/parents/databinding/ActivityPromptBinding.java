/*
 * Binds the activity_prompt layout rooted at a ConstraintLayout, exposing a close icon, an
 * empty-state TextView, a RecyclerView list and a FrameLayout panel. inflate creates the tree and
 * hands it to bind. bind resolves each child by ID and builds the binding only when all four are
 * found.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView prompEmpty;

  @NonNull
  public final RecyclerView promptList;

  @NonNull
  public final FrameLayout promptPanel;

  private ActivityPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView prompEmpty, @NonNull RecyclerView promptList,
      @NonNull FrameLayout promptPanel) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.prompEmpty = prompEmpty;
    this.promptList = promptList;
    this.promptPanel = promptPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ic_close, prompEmpty, promptList, promptPanel. The first null
    // breaks out with id still set to that view's ID, which getResourceName turns into the name
    // shown in the exception.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.prompEmpty;
      TextView prompEmpty = rootView.findViewById(id);
      if (prompEmpty == null) {
        break missingId;
      }

      id = R.id.promptList;
      RecyclerView promptList = rootView.findViewById(id);
      if (promptList == null) {
        break missingId;
      }

      id = R.id.promptPanel;
      FrameLayout promptPanel = rootView.findViewById(id);
      if (promptPanel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new ActivityPromptBinding((ConstraintLayout) rootView, icClose, prompEmpty, promptList,
          promptPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
