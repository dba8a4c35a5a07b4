/*
 * Wraps the views of the item_message layout so callers reach its icon and its title, content,
 * detail and time texts without repeated lookups. Either inflate overload builds the view tree and
 * delegates to bind, which can also be called on an existing view. bind looks up each child by id
 * and throws on the first absent one, so any returned binding holds all five views plus the
 * LinearLayout root.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMessageIcon,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDetail,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is done by hand below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with the icon and the time both absent,
      // only iv_message_icon is reported.
      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = rootView.findViewById(id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      TextView tvMessageDetail = rootView.findViewById(id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every child is found.
      return new ItemMessageBinding((LinearLayout) rootView, ivMessageIcon, tvMessageContent,
          tvMessageDetail, tvMessageTime, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
