/*
 * Binds the activity_video_list layout, under a RelativeLayout root, to six final fields, among
 * them a RecyclerView and a StatusBarView from the project's widget package. inflate turns the
 * layout resource into views and hands the root to bind. bind resolves each id in sequence and
 * builds the object only when all of them are found. A missing id throws a NullPointerException
 * carrying the id's resource name, so no field can be null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.statusbar.StatusBarView;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackVideo;

  @NonNull
  public final LinearLayout llCourseInfo;

  /**
   * Bound exactly as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvGetCourse;

  /**
   * Typed as StatusBarView, so the view under view_status must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final StatusBarView viewStatus;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackVideo, @NonNull LinearLayout llCourseInfo,
      @NonNull RecyclerView rvVideoList, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvGetCourse, @NonNull StatusBarView viewStatus) {
    this.rootView = rootView;
    this.ivBackVideo = ivBackVideo;
    this.llCourseInfo = llCourseInfo;
    this.rvVideoList = rvVideoList;
    this.tvCourseTitle = tvCourseTitle;
    this.tvGetCourse = tvGetCourse;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, which would
    // otherwise return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // The first null lookup breaks out of this block. For example, a layout without rv_video_list
    // fails on the third check, with id still set to that id for the message.
    missingId: {
      id = R.id.iv_back_video;
      ImageView ivBackVideo = rootView.findViewById(id);
      if (ivBackVideo == null) {
        break missingId;
      }

      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = rootView.findViewById(id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_course;
      TextView tvGetCourse = rootView.findViewById(id);
      if (tvGetCourse == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusBarView viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the rootView field and getRoot.
      return new ActivityVideoListBinding((RelativeLayout) rootView, ivBackVideo, llCourseInfo,
          rvVideoList, tvCourseTitle, tvGetCourse, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
