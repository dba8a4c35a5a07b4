/*
 * Wraps the content_frame layout: a LinearLayout root holding one FrameLayout found by id.
 * Inflating and binding follow the same path, with bind doing the lookup and throwing if the frame
 * is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private ContentFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root even when parent is given. Here
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.content_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        id = R.id.frame_content;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after the frame lookup has already succeeded.
      return new ContentFrameBinding((LinearLayout) rootView, frameContent);
    }
    // For a missing frame_content, the message ends with the full resource name, in the form
    // package:id/frame_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
