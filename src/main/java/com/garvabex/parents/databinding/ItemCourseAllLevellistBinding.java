/*
 * Binds the item_course_all_levellist layout, a LinearLayout root with a nested progress row, a
 * ProgressBar, four text views and a bottom line view, to final fields. The root is reused as
 * llCourseAllList, so that field and getRoot share one object. inflate creates the tree and defers
 * to bind, which casts the root first and then resolves seven children by id in order, throwing
 * NullPointerException for the first absent one.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemCourseAllLevellistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llCourseAllList;

  @NonNull
  public final LinearLayout llStudyProgress;

  @NonNull
  public final ProgressBar progressBarStudy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyLock;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvStudying;

  /**
   * Typed as a plain View, so a widget of any class with this id passes the check.
   */
  @NonNull
  public final View vBottomLine;

  private ItemCourseAllLevellistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseAllList, @NonNull LinearLayout llStudyProgress,
      @NonNull ProgressBar progressBarStudy, @NonNull TextView tvName,
      @NonNull TextView tvStudyLock, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvStudying, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.llCourseAllList = llCourseAllList;
    this.llStudyProgress = llStudyProgress;
    this.progressBarStudy = progressBarStudy;
    this.tvName = tvName;
    this.tvStudyLock = tvStudyLock;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudying = tvStudying;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAllLevellistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAllLevellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.item_course_all_levellist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAllLevellistBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing id can be reported; Java's definite-assignment rule accepts the
      // unassigned id here only because no break precedes its first assignment.
      LinearLayout llCourseAllList = (LinearLayout) rootView;

      id = R.id.ll_study_progress;
      // A nested LinearLayout found by id, separate from the root cast above.
      LinearLayout llStudyProgress = rootView.findViewById(id);
      if (llStudyProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar_study;
      ProgressBar progressBarStudy = rootView.findViewById(id);
      if (progressBarStudy == null) {
        break missingId;
      }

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

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = rootView.findViewById(id);
      if (tvStudyProgress == null) {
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

      // The root appears twice in the constructor call, as rootView and as llCourseAllList.
      return new ItemCourseAllLevellistBinding((LinearLayout) rootView, llCourseAllList,
          llStudyProgress, progressBarStudy, tvName, tvStudyLock, tvStudyProgress, tvStudying,
          vBottomLine);
    }
    // Example: a layout lacking only v_bottom_line passes six lookups and breaks with id equal to
    // R.id.v_bottom_line, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
