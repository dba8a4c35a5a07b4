/*
 * Holds typed references to the eight child views of the item_course_company layout, rooted at a
 * LinearLayout. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up each child by id in a fixed order and wraps the two line views in nested
 * ViewLineEeeeeeBinding objects. It stops at the first id not found with a NullPointerException
 * naming it, and the resulting object only stores these references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class ItemCourseCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final CornerImageView ivType;

  @NonNull
  public final LinearLayout linGroup;

  /**
   * This is a nested binding rather than a raw view: the line_bottom child is passed to
   * ViewLineEeeeeeBinding.bind during this class's bind, and its views are reached through this
   * object.
   */
  @NonNull
  public final ViewLineEeeeeeBinding lineBottom;

  @NonNull
  public final ViewLineEeeeeeBinding lineTop;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final View viewMask;

  private ItemCourseCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull CornerImageView ivType,
      @NonNull LinearLayout linGroup, @NonNull ViewLineEeeeeeBinding lineBottom,
      @NonNull ViewLineEeeeeeBinding lineTop, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseState, @NonNull View viewMask) {
    this.rootView = rootView;
    this.anim = anim;
    this.ivType = ivType;
    this.linGroup = linGroup;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvCourseName = tvCourseName;
    this.tvCourseState = tvCourseState;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is a separate step, so the
    // returned binding is the same whether or not the root is added. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCompanyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = rootView.findViewById(R.id.anim);
      if (anim == null) {
        break missingId;
      }

      id = R.id.iv_type;
      CornerImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lin_group;
      LinearLayout linGroup = rootView.findViewById(R.id.lin_group);
      if (linGroup == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // This is looked up as a plain View because only the nested binding's bind uses it. That
      // bind runs right after the null check, so a line view is wrapped only once it has been
      // found.
      View lineBottom = rootView.findViewById(R.id.line_bottom);
      if (lineBottom == null) {
        break missingId;
      }
      ViewLineEeeeeeBinding binding_lineBottom = ViewLineEeeeeeBinding.bind(lineBottom);

      id = R.id.line_top;
      View lineTop = rootView.findViewById(R.id.line_top);
      if (lineTop == null) {
        break missingId;
      }
      ViewLineEeeeeeBinding binding_lineTop = ViewLineEeeeeeBinding.bind(lineTop);

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_state;
      TextView tvCourseState = rootView.findViewById(R.id.tv_course_state);
      if (tvCourseState == null) {
        break missingId;
      }

      // This id comes from the R class of the com.garvabex.videoplayer package, not this module's
      // R, so the lookup expects that constant on a view in this tree. The error path still
      // resolves its name through the root's resources.
      id = com.garvabex.videoplayer.R.id.view_mask;
      View viewMask = rootView.findViewById(com.garvabex.videoplayer.R.id.view_mask);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemCourseCompanyBinding((LinearLayout) rootView, anim, ivType, linGroup,
          binding_lineBottom, binding_lineTop, tvCourseName, tvCourseState, viewMask);
    }
    // This is reached only by a break, with id holding the last constant assigned, which is the
    // one whose lookup returned null. For example, if tv_course_state is absent, id is
    // R.id.tv_course_state and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
