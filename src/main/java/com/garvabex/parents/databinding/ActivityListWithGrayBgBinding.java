/*
 * Binds the activity_list_with_gray_bg layout: a LinearLayout root and a ListView with id
 * lv_course. inflate builds the tree and calls bind, which throws NullPointerException naming
 * lv_course when the list is absent. The white-background binding uses the same id in its own
 * layout.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityListWithGrayBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCourse;

  private ActivityListWithGrayBgBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvCourse) {
    this.rootView = rootView;
    this.lvCourse = lvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListWithGrayBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListWithGrayBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs it non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_list_with_gray_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListWithGrayBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure here always names lv_course.
      id = R.id.lv_course;
      ListView lvCourse = rootView.findViewById(R.id.lv_course);
      if (lvCourse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityListWithGrayBgBinding((LinearLayout) rootView, lvCourse);
    }
    // getResourceName gives the package:type/entry form of the id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
