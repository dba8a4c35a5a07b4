/*
 * Collects typed references to the unit layout's Button, LinearLayout, ListView and TextView under
 * a LinearLayout root. inflate builds R.layout.activity_course_unit and delegates to bind, which
 * looks up the four ids in a fixed order. At the first id not found it throws a
 * NullPointerException naming it; otherwise it constructs the binding through the private
 * constructor.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityCourseUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeacher;

  @NonNull
  public final LinearLayout linAddTeacherView;

  @NonNull
  public final ListView lvUnit;

  @NonNull
  public final TextView tvAddTeacherDesc;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ActivityCourseUnitBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeacher,
      @NonNull LinearLayout linAddTeacherView, @NonNull ListView lvUnit,
      @NonNull TextView tvAddTeacherDesc) {
    this.rootView = rootView;
    this.btnAddTeacher = btnAddTeacher;
    this.linAddTeacherView = linAddTeacherView;
    this.lvUnit = lvUnit;
    this.tvAddTeacherDesc = tvAddTeacherDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent; that root
    // is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_course_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseUnitBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.btn_add_teacher;
      Button btnAddTeacher = (Button) rootView.findViewById(id);
      if (btnAddTeacher == null) {
        break missingId;
      }

      id = R.id.lin_add_teacher_view;
      LinearLayout linAddTeacherView = (LinearLayout) rootView.findViewById(id);
      if (linAddTeacherView == null) {
        break missingId;
      }

      id = R.id.lv_unit;
      ListView lvUnit = (ListView) rootView.findViewById(id);
      if (lvUnit == null) {
        break missingId;
      }

      id = R.id.tv_add_teacher_desc;
      TextView tvAddTeacherDesc = (TextView) rootView.findViewById(id);
      if (tvAddTeacherDesc == null) {
        break missingId;
      }

      return new ActivityCourseUnitBinding((LinearLayout) rootView, btnAddTeacher,
          linAddTeacherView, lvUnit, tvAddTeacherDesc);
    }
    // If only tv_add_teacher_desc is absent, the first three checks pass, id stays at
    // R.id.tv_add_teacher_desc and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
