/*
 * Binds the activity_report layout, a LinearLayout root with one ListView. inflate builds the
 * tree, and bind finds the list by ID or throws.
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

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvReport;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ListView lvReport) {
    this.rootView = rootView;
    this.lvReport = lvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root rather than parent. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a missing lv_report jump to the shared error path with id set, giving
    // a message that carries the view's resource name.
    missingId: {
      id = R.id.lv_report;
      ListView lvReport = rootView.findViewById(id);
      if (lvReport == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, lvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
