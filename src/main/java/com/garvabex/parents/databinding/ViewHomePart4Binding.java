/*
 * Wraps the view_home_part4 layout, a LinearLayout root holding a CustomGridView and a title
 * TextView. The inflate overloads build the tree and hand it to bind, which finds both children by
 * id or throws naming the first one missing.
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

public final class ViewHomePart4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView part4Grid;

  @NonNull
  public final TextView part4Title;

  private ViewHomePart4Binding(@NonNull LinearLayout rootView, @NonNull CustomGridView part4Grid,
      @NonNull TextView part4Title) {
    this.rootView = rootView;
    this.part4Grid = part4Grid;
    this.part4Title = part4Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePart4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_part4, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException here, since inflation
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePart4Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The grid is checked before the title, so if both are absent the exception names part4_grid.
    missingId: {
      id = R.id.part4_grid;
      CustomGridView part4Grid = rootView.findViewById(id);
      if (part4Grid == null) {
        break missingId;
      }

      id = R.id.part4_title;
      TextView part4Title = rootView.findViewById(id);
      if (part4Title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a tree whose root is not a
      // LinearLayout, even if both children were found.
      return new ViewHomePart4Binding((LinearLayout) rootView, part4Grid, part4Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
