/*
 * Wraps the view tree of the view_home_part2 layout, rooted at a RelativeLayout, and exposes eight
 * child views as final fields. Both inflate overloads create the tree and pass it to bind. bind
 * looks up each required id and only then builds the instance. It also accepts a tree inflated
 * elsewhere.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewHomePart2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView part2IvLeft;

  @NonNull
  public final ImageView part2IvRight;

  @NonNull
  public final LinearLayout part2LinLeft;

  @NonNull
  public final LinearLayout part2LinRight;

  @NonNull
  public final TextView partTvLeft;

  @NonNull
  public final TextView partTvRight;

  /**
   * Same object as the root view, since bind assigns it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlCourseDetail;

  @NonNull
  public final TextView tvSobotNew;

  private ViewHomePart2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView part2IvLeft,
      @NonNull ImageView part2IvRight, @NonNull LinearLayout part2LinLeft,
      @NonNull LinearLayout part2LinRight, @NonNull TextView partTvLeft,
      @NonNull TextView partTvRight, @NonNull RelativeLayout rlCourseDetail,
      @NonNull TextView tvSobotNew) {
    this.rootView = rootView;
    this.part2IvLeft = part2IvLeft;
    this.part2IvRight = part2IvRight;
    this.part2LinLeft = part2LinLeft;
    this.part2LinRight = part2LinRight;
    this.partTvLeft = partTvLeft;
    this.partTvRight = partTvRight;
    this.rlCourseDetail = rlCourseDetail;
    this.tvSobotNew = tvSobotNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attach lets the inflater use the parent for layout params
    // only. Attaching is done separately below, so parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_part2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePart2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first, so when one returns null the break leaves id naming
    // that view. For example, if part2_lin_left is absent, the first two lookups succeed and the
    // error names part2_lin_left.
    missingId: {
      id = R.id.part2_iv_left;
      ImageView part2IvLeft = rootView.findViewById(id);
      if (part2IvLeft == null) {
        break missingId;
      }

      id = R.id.part2_iv_right;
      ImageView part2IvRight = rootView.findViewById(id);
      if (part2IvRight == null) {
        break missingId;
      }

      id = R.id.part2_lin_left;
      LinearLayout part2LinLeft = rootView.findViewById(id);
      if (part2LinLeft == null) {
        break missingId;
      }

      id = R.id.part2_lin_right;
      LinearLayout part2LinRight = rootView.findViewById(id);
      if (part2LinRight == null) {
        break missingId;
      }

      id = R.id.part_tv_left;
      TextView partTvLeft = rootView.findViewById(id);
      if (partTvLeft == null) {
        break missingId;
      }

      id = R.id.part_tv_right;
      TextView partTvRight = rootView.findViewById(id);
      if (partTvRight == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself. A root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout rlCourseDetail = (RelativeLayout) rootView;

      id = R.id.tv_sobot_new;
      TextView tvSobotNew = rootView.findViewById(id);
      if (tvSobotNew == null) {
        break missingId;
      }

      return new ViewHomePart2Binding((RelativeLayout) rootView, part2IvLeft, part2IvRight,
          part2LinLeft, part2LinRight, partTvLeft, partTvRight, rlCourseDetail, tvSobotNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
