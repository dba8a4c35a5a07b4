/*
 * Binds the activity_knowledge_list layout, whose only view is a RecyclerView, so bind does no id
 * lookup. The root is cast and stored in both fields.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvKnowledgeList;

  private ActivityKnowledgeListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvKnowledgeList) {
    this.rootView = rootView;
    this.rvKnowledgeList = rvKnowledgeList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent is needed when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeListBinding bind(@NonNull View rootView) {
    // With no lookup call, a null root would otherwise pass through to the constructor; this check
    // fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so both fields refer to one object; a root of any other type
    // fails this cast.
    RecyclerView rvKnowledgeList = (RecyclerView) rootView;

    return new ActivityKnowledgeListBinding((RecyclerView) rootView, rvKnowledgeList);
  }
}
