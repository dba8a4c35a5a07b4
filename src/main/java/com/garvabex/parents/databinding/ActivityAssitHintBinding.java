/*
 * Binds a layout whose RelativeLayout root holds a container and a RecyclerView to typed fields;
 * bind checks both by id, in that order, before building the object.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityAssitHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvLabel;

  private ActivityAssitHintBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvLabel) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvLabel = rvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssitHintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that only when asked, and the unattached
    // root is what bind receives.
    View view = inflater.inflate(R.layout.activity_assit_hint, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAssitHintBinding bind(@NonNull View rootView) {
    // On a null lookup, id still holds the id just searched for, which the code after the block
    // turns into a resource name for the exception.
    int id;
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(R.id.rv_label);
      if (rvLabel == null) {
        break missingId;
      }

      // Built only when both views were found; a root that is not a RelativeLayout makes the cast
      // throw.
      return new ActivityAssitHintBinding((RelativeLayout) rootView, rlContainer, rvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
