/*
 * Binds the item_main_knowledge layout, a RelativeLayout root with an image, three text views and
 * a bottom line view. inflate loads it detached, optionally adds it to a parent and delegates to
 * bind. bind looks up each child in order and throws on the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemMainKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvLastData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewerCount;

  @NonNull
  public final View vBottomLine;

  private ItemMainKnowledgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvLastData, @NonNull TextView tvTitle, @NonNull TextView tvViewerCount,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvLastData = tvLastData;
    this.tvTitle = tvTitle;
    this.tvViewerCount = tvViewerCount;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item root because attachToRoot is false; the parent, if any, provides
    // layout parameters.
    View root = inflater.inflate(R.layout.item_main_knowledge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainKnowledgeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the shared exception path after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_last_data;
      TextView tvLastData = rootView.findViewById(id);
      if (tvLastData == null) {
        break missingId;
      }

      // This id constant comes from com.garvabex.videoplayer.R rather than the local R, so the
      // layout's tv_title must carry that same numeric value to be found.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewer_count;
      TextView tvViewerCount = rootView.findViewById(id);
      if (tvViewerCount == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemMainKnowledgeBinding((RelativeLayout) rootView, ivContent, tvLastData, tvTitle,
          tvViewerCount, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
