/*
 * Gives typed access to the activity_my_order layout, whose root view is itself the ListView. No
 * child lookup is done; bind checks the root for null and uses the root for both the root field
 * and lvMyOrder.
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

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * The same object as rootView, since bind passes the one root for both.
   */
  @NonNull
  public final ListView lvMyOrder;

  private ActivityMyOrderBinding(@NonNull ListView rootView, @NonNull ListView lvMyOrder) {
    this.rootView = rootView;
    this.lvMyOrder = lvMyOrder;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ListView and not parent. Attaching is by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Unlike a lookup failure, this message names the parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException here.
    ListView lvMyOrder = (ListView) rootView;

    return new ActivityMyOrderBinding((ListView) rootView, lvMyOrder);
  }
}
