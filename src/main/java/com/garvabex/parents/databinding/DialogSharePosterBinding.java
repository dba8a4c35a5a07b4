/*
 * Binds the dialog_share_poster layout, a RelativeLayout root with a close image, a nested suggest
 * RelativeLayout and five text views, to final fields. Both inflate overloads reach bind, and bind
 * resolves all seven children in a fixed order before calling the private constructor, so a
 * binding exists only when every view was found. The first failed lookup ends the search and
 * throws a NullPointerException whose message carries that view's resource name.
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

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found through R.id.rl__suggest, with two underscores. The field name and the id differ, so
   * search for the id rather than the field when changing the layout.
   */
  @NonNull
  public final RelativeLayout rlSuggest;

  @NonNull
  public final TextView tvFlush;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTitile;

  private DialogSharePosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlSuggest, @NonNull TextView tvFlush, @NonNull TextView tvShare,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSuggest, @NonNull TextView tvTitile) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlSuggest = rlSuggest;
    this.tvFlush = tvFlush;
    this.tvShare = tvShare;
    this.tvSubTitle = tvSubTitle;
    this.tvSuggest = tvSuggest;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are seven lookups in layout order. If the first six succeed and tv_titile is missing,
    // id holds R.id.tv_titile and the error names it. A missing iv_close stops the search before
    // any other lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl__suggest;
      RelativeLayout rlSuggest = rootView.findViewById(R.id.rl__suggest);
      if (rlSuggest == null) {
        break missingId;
      }

      id = R.id.tv_flush;
      TextView tvFlush = rootView.findViewById(R.id.tv_flush);
      if (tvFlush == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(R.id.tv_suggest);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = rootView.findViewById(R.id.tv_titile);
      if (tvTitile == null) {
        break missingId;
      }

      // The cast requires the dialog_share_poster root to be a RelativeLayout; rlSuggest is a
      // separate, nested RelativeLayout found by id.
      return new DialogSharePosterBinding((RelativeLayout) rootView, ivClose, rlSuggest, tvFlush,
          tvShare, tvSubTitle, tvSuggest, tvTitile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
