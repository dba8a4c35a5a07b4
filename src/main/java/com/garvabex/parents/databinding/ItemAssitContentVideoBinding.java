/*
 * Wraps the item_assit_content_video layout: it inflates a new view tree or takes one built
 * elsewhere, finds the single required child by id and holds it beside the root in final fields.
 * Callers use inflate, which hands off to bind, or call bind directly. The constructor is private
 * and only bind calls it, after the lookup has succeeded, so no instance holds a null view.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.videoplayer.player.VideoView;

public final class ItemAssitContentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView assitVideo;

  private ItemAssitContentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView assitVideo) {
    this.rootView = rootView;
    this.assitVideo = assitVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssitContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssitContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens in the next step, so a null parent with attachToParent true fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_assit_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssitContentVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.assit_video;
      VideoView assitVideo = rootView.findViewById(id);
      if (assitVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after the child lookup has already passed.
      return new ItemAssitContentVideoBinding((LinearLayout) rootView, assitVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
