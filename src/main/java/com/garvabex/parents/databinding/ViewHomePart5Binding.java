/*
 * Wraps the view_home_part5 layout: a LinearLayout root with a CustomGridView and a title TextView
 * beneath it. Every instance is created through bind, which resolves both children by id, so a
 * returned binding has no null field.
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
import com.garvabex.parents.widget.CustomGridView;

public final class ViewHomePart5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView part5Grid;

  @NonNull
  public final TextView part5Title;

  private ViewHomePart5Binding(@NonNull LinearLayout rootView, @NonNull CustomGridView part5Grid,
      @NonNull TextView part5Title) {
    this.rootView = rootView;
    this.part5Grid = part5Grid;
    this.part5Title = part5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePart5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePart5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_part5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePart5Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view being searched for, which is what
      // the throw after the block reports.
      id = R.id.part5_grid;
      CustomGridView part5Grid = rootView.findViewById(id);
      if (part5Grid == null) {
        break missingId;
      }

      id = R.id.part5_title;
      TextView part5Title = rootView.findViewById(id);
      if (part5Title == null) {
        break missingId;
      }

      // Both children may sit anywhere below the root, as findViewById searches the whole subtree,
      // but the root itself must be a LinearLayout for this cast.
      return new ViewHomePart5Binding((LinearLayout) rootView, part5Grid, part5Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
