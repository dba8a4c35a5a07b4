/*
 * Gives typed access to the one view of the activity_more_parent_class layout, whose root is a
 * ScrollView. inflate produces the root and bind finds sgv_parent_class under it. bind throws
 * NullPointerException naming that id if it is absent, or ClassCastException if the root is not a
 * ScrollView.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomGridView;

public final class ActivityMoreParentClassBinding implements ViewBinding {
  /**
   * Held as ScrollView because bind casts the given root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomGridView sgvParentClass;

  private ActivityMoreParentClassBinding(@NonNull ScrollView rootView,
      @NonNull CustomGridView sgvParentClass) {
    this.rootView = rootView;
    this.sgvParentClass = sgvParentClass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreParentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreParentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned to bind. Attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_parent_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreParentClassBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be sgv_parent_class when the break is taken.
    missingId: {
      id = R.id.sgv_parent_class;
      CustomGridView sgvParentClass = rootView.findViewById(id);
      if (sgvParentClass == null) {
        break missingId;
      }

      return new ActivityMoreParentClassBinding((ScrollView) rootView, sgvParentClass);
    }
    // Resolves the missing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
