/*
 * Binds the course_detail_item layout, giving typed access to a RecyclerView and a TextView under
 * a LinearLayout root. Callers get an instance from inflate or from bind on an existing view. bind
 * checks both children in turn and throws, naming the first one it cannot find.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class CourseDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourseDetail;

  @NonNull
  public final TextView tvGroupName;

  private CourseDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseDetail, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.rvCourseDetail = rvCourseDetail;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    // Attaching only after inflation keeps getRoot returning the item layout. This call needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById also matches the root itself and searches all descendants, so the
      // RecyclerView may sit at any depth in the item.
      RecyclerView rvCourseDetail = rootView.findViewById(R.id.rv_course_detail);
      if (rvCourseDetail == null) {
        id = R.id.rv_course_detail;
        break missingId;
      }

      TextView tvGroupName = rootView.findViewById(R.id.tv_group_name);
      // If the RecyclerView was found but the group name is not, the id recorded here is
      // tv_group_name, and the exception reports that name.
      if (tvGroupName == null) {
        id = R.id.tv_group_name;
        break missingId;
      }

      return new CourseDetailItemBinding((LinearLayout) rootView, rvCourseDetail, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
