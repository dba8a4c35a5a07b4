/*
 * Binds the item_circle_activity layout, a RelativeLayout root with two images and four text
 * views, to final fields. inflate creates the tree and passes it to bind, which resolves all six
 * children by id before building the binding; none of them is the root itself. An absent child
 * aborts with NullPointerException naming its id, so a binding never holds a null field.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemCircleActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView activityName;

  /**
   * ItemCircleCourseBinding also looks up activity_new, but each binding searches only its own
   * root, so the two layouts resolve it separately.
   */
  @NonNull
  public final ImageView activityNew;

  @NonNull
  public final TextView activityState;

  @NonNull
  public final TextView activityTime;

  private ItemCircleActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityIv, @NonNull TextView activityLabel, @NonNull TextView activityName,
      @NonNull ImageView activityNew, @NonNull TextView activityState,
      @NonNull TextView activityTime) {
    this.rootView = rootView;
    this.activityIv = activityIv;
    this.activityLabel = activityLabel;
    this.activityName = activityName;
    this.activityNew = activityNew;
    this.activityState = activityState;
    this.activityTime = activityTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView below does the attaching and
    // fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_circle_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      // Order is activity_iv, label, name, new, state, time; with activity_label and activity_time
      // both absent the message reports activity_label, since the block exits at the first gap.
      id = R.id.activity_iv;
      ImageView activityIv = rootView.findViewById(id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.activity_label;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = rootView.findViewById(id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_new;
      ImageView activityNew = rootView.findViewById(id);
      if (activityNew == null) {
        break missingId;
      }

      id = R.id.activity_state;
      TextView activityState = rootView.findViewById(id);
      if (activityState == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing id is reported before a
      // wrong root type would throw ClassCastException.
      return new ItemCircleActivityBinding((RelativeLayout) rootView, activityIv, activityLabel,
          activityName, activityNew, activityState, activityTime);
    }
    // getResourceName turns the int id back into its resource name; an id unknown to these
    // Resources would throw Resources.NotFoundException instead of reaching the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
