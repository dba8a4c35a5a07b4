/*
 * Binds the item_serial_templete layout, whose root is a ShadowView, exposing an image and three
 * text views for name, learn count and progress. inflate builds the tree and passes it to bind,
 * which resolves the four children by id and throws on the first one missing. viewShadow is not a
 * child but the root itself, so getRoot and viewShadow return the same object.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.loopeer.shadow.ShadowView;

public final class ItemSerialTempleteBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final ImageView ivTemplete;

  @NonNull
  public final TextView tvLearnNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Holds the same reference as rootView; bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ShadowView viewShadow;

  private ItemSerialTempleteBinding(@NonNull ShadowView rootView, @NonNull ImageView ivTemplete,
      @NonNull TextView tvLearnNum, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull ShadowView viewShadow) {
    this.rootView = rootView;
    this.ivTemplete = ivTemplete;
    this.tvLearnNum = tvLearnNum;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialTempleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialTempleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_serial_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialTempleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_templete;
      ImageView ivTemplete = rootView.findViewById(id);
      if (ivTemplete == null) {
        break missingId;
      }

      id = R.id.tv_learn_num;
      TextView tvLearnNum = rootView.findViewById(id);
      if (tvLearnNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // This cast runs after all four lookups succeed, so a root of another type fails only then,
      // with ClassCastException rather than the missing-view error.
      ShadowView viewShadow = (ShadowView) rootView;

      return new ItemSerialTempleteBinding((ShadowView) rootView, ivTemplete, tvLearnNum, tvName,
          tvProgress, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
