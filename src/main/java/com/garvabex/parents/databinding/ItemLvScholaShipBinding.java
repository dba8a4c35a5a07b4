/*
 * Binds the item_lv_schola_ship layout, a RelativeLayout root with four text views, to final
 * public fields. inflate creates the view tree detached and optionally attaches it before passing
 * the root to bind. bind checks every child and throws on the first absent one.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemLvScholaShipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvShipTitle;

  @NonNull
  public final TextView tvValidTime;

  private ItemLvScholaShipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvGetTime, @NonNull TextView tvShipTitle, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvGetTime = tvGetTime;
    this.tvShipTitle = tvShipTitle;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvScholaShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvScholaShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; the item root is returned, not the
    // parent.
    View root = inflater.inflate(R.layout.item_lv_schola_ship, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvScholaShipBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all failures: each missing view breaks out with
    // id already set to it.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = rootView.findViewById(id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_ship_title;
      TextView tvShipTitle = rootView.findViewById(id);
      if (tvShipTitle == null) {
        break missingId;
      }

      // Last lookup; if tv_valid_time alone is missing, the first three lookups succeed and the
      // message names tv_valid_time.
      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      return new ItemLvScholaShipBinding((RelativeLayout) rootView, tvAmount, tvGetTime,
          tvShipTitle, tvValidTime);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
