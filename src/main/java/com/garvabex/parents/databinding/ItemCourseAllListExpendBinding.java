/*
 * Binds the item_course_all_list_expend layout, a ConstraintLayout root with a LinearLayout, three
 * text views and a bottom line view, to final fields. The root is reused as rvCourseAllList, so
 * that field and getRoot share one object. inflate creates the tree and defers to bind, which
 * resolves five children by id and throws NullPointerException for the first absent one.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemCourseAllListExpendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout expendRightLayout;

  /**
   * Holds the root ConstraintLayout itself rather than a child view.
   */
  @NonNull
  public final ConstraintLayout rvCourseAllList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyLock;

  @NonNull
  public final TextView tvStudying;

  @NonNull
  public final View vBottomLine;

  private ItemCourseAllListExpendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout expendRightLayout, @NonNull ConstraintLayout rvCourseAllList,
      @NonNull TextView tvName, @NonNull TextView tvStudyLock, @NonNull TextView tvStudying,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.expendRightLayout = expendRightLayout;
    this.rvCourseAllList = rvCourseAllList;
    this.tvName = tvName;
    this.tvStudyLock = tvStudyLock;
    this.tvStudying = tvStudying;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAllListExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAllListExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_all_list_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAllListExpendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.expend_right_layout;
      LinearLayout expendRightLayout = rootView.findViewById(id);
      if (expendRightLayout == null) {
        break missingId;
      }

      // The cast sits after the expend_right_layout lookup but before the text views, so a missing
      // expend_right_layout is reported first, while a wrong root type throws ClassCastException
      // before any text id is checked.
      ConstraintLayout rvCourseAllList = (ConstraintLayout) rootView;

      // ItemCourseAllLevellistBinding looks up tv_name, tv_study_lock, tv_studying and
      // v_bottom_line too; each binding searches only its own root, so the same ids resolve to
      // different views.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_lock;
      TextView tvStudyLock = rootView.findViewById(id);
      if (tvStudyLock == null) {
        break missingId;
      }

      id = R.id.tv_studying;
      TextView tvStudying = rootView.findViewById(id);
      if (tvStudying == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // rootView and rvCourseAllList receive the same object.
      return new ItemCourseAllListExpendBinding((ConstraintLayout) rootView, expendRightLayout,
          rvCourseAllList, tvName, tvStudyLock, tvStudying, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
