/*
 * Holds the views of the account item: a RelativeLayout root with a head image, a right-arrow
 * image and a name text. inflate builds R.layout.item_wei_account and passes it to bind. bind
 * looks the three children up in order and returns a binding only if all of them are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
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

public final class ItemWeiAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRightArr;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only through bind, with its null checks already done.
   */
  private ItemWeiAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivRightArr, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRightArr = ivRightArr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemWeiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wei_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if iv_right_arr is absent, the iv_head lookup passes, the break leaves id at
    // R.id.iv_right_arr, and tv_name is never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right_arr;
      ImageView ivRightArr = (ImageView) rootView.findViewById(id);
      if (ivRightArr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws a ClassCastException
      // only after all three lookups pass.
      return new ItemWeiAccountBinding((RelativeLayout) rootView, ivHead, ivRightArr, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
