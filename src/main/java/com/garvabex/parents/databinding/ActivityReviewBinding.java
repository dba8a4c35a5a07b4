/*
 * Binds the activity_review layout: a ConstraintLayout root with a close icon, a RecyclerView list
 * and a FrameLayout panel. inflate creates the tree and hands it to bind, which looks up the three
 * children by ID and builds the binding only when all are present.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final FrameLayout reviewPanel;

  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull RecyclerView reviewList, @NonNull FrameLayout reviewPanel) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.reviewList = reviewList;
    this.reviewPanel = reviewPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root, which bind casts to
    // ConstraintLayout. The manual addView then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ic_close, reviewList, reviewPanel. The first null breaks out with id set to its
    // ID, so only that one view is named even if later ones are also absent.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.reviewList;
      RecyclerView reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.reviewPanel;
      FrameLayout reviewPanel = rootView.findViewById(id);
      if (reviewPanel == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new ActivityReviewBinding((ConstraintLayout) rootView, icClose, reviewList,
          reviewPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
