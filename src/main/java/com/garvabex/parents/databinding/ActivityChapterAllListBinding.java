/*
 * Wraps a layout whose root is a LinearLayout holding one RecyclerView, giving typed access to
 * both. Each inflate overload creates the view tree and passes it to bind. bind finds the list by
 * ID and throws if it is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * A view binding class for the layout resource [R.layout.activity_chapter_all_list].
 */
@SuppressWarnings("unused")
public final class ActivityChapterAllListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChapterAllList;

  private ActivityChapterAllListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChapterAllList) {
    this.rootView = rootView;
    this.rvChapterAllList = rvChapterAllList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachment happens below. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chapter_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterAllListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so breaking out of this block leaves the ID of the missing view
    // for the message.
    missingId: {
      id = R.id.rv_chapter_all_list;
      RecyclerView rvChapterAllList = rootView.findViewById(id);
      if (rvChapterAllList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityChapterAllListBinding((LinearLayout) rootView, rvChapterAllList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break above, so the message always names the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
