/*
 * Binds the views of the miss lessons layout: a LinearLayout root holding a LinearLayout, a
 * RecyclerView and the project's CustomerSwipeRefreshLayout. Callers either inflate
 * R.layout.activity_course_miss_lessions through an inflate overload or call bind on an existing
 * tree. In both cases bind checks all three ids in order and builds the binding only if none is
 * absent, otherwise throwing a NullPointerException that names the first one not found.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout;

public final class ActivityCourseMissLessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMissLessionList;

  @NonNull
  public final CustomerSwipeRefreshLayout swipeLayoutMiss;

  private ActivityCourseMissLessionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvMissLessionList,
      @NonNull CustomerSwipeRefreshLayout swipeLayoutMiss) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvMissLessionList = rvMissLessionList;
    this.swipeLayoutMiss = swipeLayoutMiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseMissLessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced by addView, so it must be non-null; with
   * false, a null parent is allowed.
   */
  @NonNull
  public static ActivityCourseMissLessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_miss_lessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseMissLessionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_miss_lession_list;
      RecyclerView rvMissLessionList = (RecyclerView) rootView.findViewById(id);
      if (rvMissLessionList == null) {
        break missingId;
      }

      id = R.id.swipe_layout_miss;
      // Cast to the project's own swipe layout class, so the layout must declare that class, or a
      // subclass of it, for this id.
      CustomerSwipeRefreshLayout swipeLayoutMiss =
          (CustomerSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayoutMiss == null) {
        break missingId;
      }

      return new ActivityCourseMissLessionsBinding((LinearLayout) rootView, llEmpty,
          rvMissLessionList, swipeLayoutMiss);
    }
    // Reached after a break with id set to the failed lookup, for example R.id.swipe_layout_miss
    // when only that view is absent, and getResourceName turns it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
