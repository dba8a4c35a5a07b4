/*
 * Wraps the scholar_lv layout, whose root is a ListView exposed both through getRoot and as
 * lvContent. The inflate overloads inflate it and hand it to bind, which checks for null and
 * casts, with no child lookups.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ScholarLvBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvContent;

  private ScholarLvBinding(@NonNull ListView rootView, @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScholarLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScholarLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scholar_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScholarLvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is lvContent, so no findViewById is needed, and both fields end up holding
    // the same ListView.
    ListView lvContent = (ListView) rootView;

    return new ScholarLvBinding((ListView) rootView, lvContent);
  }
}
