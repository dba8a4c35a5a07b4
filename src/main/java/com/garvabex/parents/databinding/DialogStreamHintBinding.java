/*
 * Holds references to the two text views of a dialog_stream_hint layout and to its root
 * LinearLayout. The tree comes either from inflating the layout or from binding an existing one.
 * Both inflate overloads funnel into bind, which checks tv_play_confirm and then tv_play_later
 * before calling the private constructor, so any returned instance has both fields set.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class DialogStreamHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayConfirm;

  @NonNull
  public final TextView tvPlayLater;

  private DialogStreamHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayConfirm,
      @NonNull TextView tvPlayLater) {
    this.rootView = rootView;
    this.tvPlayConfirm = tvPlayConfirm;
    this.tvPlayLater = tvPlayLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stream_hint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_play_confirm;
      TextView tvPlayConfirm = rootView.findViewById(id);
      if (tvPlayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_play_later;
      TextView tvPlayLater = rootView.findViewById(id);
      if (tvPlayLater == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, a check that runs
      // only once both children are found.
      return new DialogStreamHintBinding((LinearLayout) rootView, tvPlayConfirm, tvPlayLater);
    }
    // If tv_play_confirm is missing, id is still R.id.tv_play_confirm here and the second lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
