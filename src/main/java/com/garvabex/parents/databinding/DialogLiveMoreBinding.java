/*
 * Binds the report entry and the cancel view of a bottom menu dialog whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind finds both children in order and
 * returns the binding, or throws with the resource name of the first one missing.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLiveReport;

  /**
   * Typed as plain View, so any widget carrying tv_cancel is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View tvCancel;

  private DialogLiveMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLiveReport, @NonNull View tvCancel) {
    this.rootView = rootView;
    this.btnLiveReport = btnLiveReport;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If btnLiveReport is missing, the message names it, and tv_cancel is not searched.
    missingId: {
      id = R.id.btnLiveReport;
      LinearLayout btnLiveReport = rootView.findViewById(R.id.btnLiveReport);
      if (btnLiveReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with a ClassCastException.
      return new DialogLiveMoreBinding((LinearLayout) rootView, btnLiveReport, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
