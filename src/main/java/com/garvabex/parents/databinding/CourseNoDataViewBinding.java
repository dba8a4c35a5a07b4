/*
 * Binds the course_no_data_view layout, whose LinearLayout root contains a Button found by id. The
 * root also serves as the linNoCourseData field, so only a missing button can make bind throw.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class CourseNoDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCourseDetails;

  @NonNull
  public final LinearLayout linNoCourseData;

  private CourseNoDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCourseDetails, @NonNull LinearLayout linNoCourseData) {
    this.rootView = rootView;
    this.btnCourseDetails = btnCourseDetails;
    this.linNoCourseData = linNoCourseData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; adding to parent happens afterwards, and only when asked.
    // The returned binding's root is therefore the layout itself.
    View root = inflater.inflate(R.layout.course_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      Button btnCourseDetails = rootView.findViewById(R.id.btn_course_details);
      if (btnCourseDetails == null) {
        id = R.id.btn_course_details;
        break missingId;
      }

      // No lookup is done for this view: it is the root cast to LinearLayout. linNoCourseData and
      // getRoot return the same object, so changing the visibility or children of one affects
      // both.
      LinearLayout linNoCourseData = (LinearLayout) rootView;

      return new CourseNoDataViewBinding((LinearLayout) rootView, btnCourseDetails,
          linNoCourseData);
    }
    // Only btn_course_details can put an id here, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
