/*
 * Wraps the view_login_bottom layout, a LinearLayout root with two TextViews found by id. bind
 * exposes the root twice, as getRoot and as bottomView, and builds the instance only after both
 * text views are found.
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

public final class ViewLoginBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView tvFindPsd;

  @NonNull
  public final TextView tvLoginMethod;

  private ViewLoginBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView tvFindPsd, @NonNull TextView tvLoginMethod) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tvFindPsd = tvFindPsd;
    this.tvLoginMethod = tvLoginMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the step below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBottomBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both text views exist.
      LinearLayout bottomView = (LinearLayout) rootView;

      id = R.id.tv_find_psd;
      TextView tvFindPsd = rootView.findViewById(id);
      if (tvFindPsd == null) {
        break missingId;
      }

      // Checked after tv_find_psd, so when both are absent the error names tv_find_psd.
      id = R.id.tv_login_method;
      TextView tvLoginMethod = rootView.findViewById(id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      return new ViewLoginBottomBinding((LinearLayout) rootView, bottomView, tvFindPsd, tvLoginMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
