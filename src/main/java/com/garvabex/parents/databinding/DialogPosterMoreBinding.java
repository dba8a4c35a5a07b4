/*
 * Gives typed access to the views of the dialog_poster_more layout: its RelativeLayout root, two
 * text views and a separator view. inflate builds the layout and calls bind. bind takes the root
 * itself as rlTop, with no ID lookup, and then looks up the other three views by ID.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogPosterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvInvatedRecord;

  @NonNull
  public final TextView tvShareRule;

  @NonNull
  public final View viewSep;

  private DialogPosterMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvInvatedRecord, @NonNull TextView tvShareRule, @NonNull View viewSep) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvInvatedRecord = tvInvatedRecord;
    this.tvShareRule = tvShareRule;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the RelativeLayout root that bind casts. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_poster_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterMoreBinding bind(@NonNull View rootView) {
    // The root view itself serves as rlTop.
    RelativeLayout rlTop = (RelativeLayout) rootView;

    // The rlTop cast runs first, so a root of any other type fails with ClassCastException before
    // any ID is checked.
    int id;
    missingId: {
      id = R.id.tv_invated_record;
      TextView tvInvatedRecord = rootView.findViewById(id);
      if (tvInvatedRecord == null) {
        break missingId;
      }

      id = R.id.tv_share_rule;
      TextView tvShareRule = rootView.findViewById(id);
      if (tvShareRule == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = rootView.findViewById(id);
      if (viewSep == null) {
        break missingId;
      }

      // rootView and rlTop are the same object, so getRoot and rlTop give the same view.
      return new DialogPosterMoreBinding((RelativeLayout) rootView, rlTop, tvInvatedRecord,
          tvShareRule, viewSep);
    }
    // If view_sep is missing after both text views were found, id holds R.id.view_sep here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
