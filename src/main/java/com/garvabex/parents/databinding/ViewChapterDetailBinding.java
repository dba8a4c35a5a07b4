/*
 * Wraps the chapter-detail layout in an object holding typed references to its image, inner
 * RelativeLayout, RecyclerView and title text. Both inflate overloads build the tree from
 * R.layout.view_chapter_detail and pass it to bind, which returns a binding whose fields are all
 * non-null or throws.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewChapterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPickUp;

  @NonNull
  public final RelativeLayout rlChapterDetail;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvChapterTitle;

  private ViewChapterDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPickUp,
      @NonNull RelativeLayout rlChapterDetail, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.ivPickUp = ivPickUp;
    this.rlChapterDetail = rlChapterDetail;
    this.rvChapter = rvChapter;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached with no parent-derived
    // layout params; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches the root; the parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_chapter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_pick_up;
      ImageView ivPickUp = rootView.findViewById(id);
      if (ivPickUp == null) {
        break missingId;
      }

      id = R.id.rl_chapter_detail;
      RelativeLayout rlChapterDetail = rootView.findViewById(id);
      if (rlChapterDetail == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = rootView.findViewById(id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ViewChapterDetailBinding((RelativeLayout) rootView, ivPickUp, rlChapterDetail,
          rvChapter, tvChapterTitle);
    }
    // Reached only through a break, while id still holds the failed lookup: if rv_chapter is
    // absent, the first two lookups succeed and the message names R.id.rv_chapter's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
