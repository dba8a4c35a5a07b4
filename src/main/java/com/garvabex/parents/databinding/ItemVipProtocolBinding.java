/*
 * Wraps the protocol item layout, a LinearLayout root holding two TextViews. inflate builds it
 * from R.layout.item_vip_protocol, and bind finds tv_company_name and then tv_protocol_name. Both
 * must exist, or bind throws a NullPointerException naming the first absent id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemVipProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvProtocolName;

  /**
   * Both parameters are TextViews, so swapping them in the call in bind would compile yet bind
   * each field to the other's view.
   */
  private ItemVipProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName,
      @NonNull TextView tvProtocolName) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvProtocolName = tvProtocolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater; the root is added to it by hand when
   * attachToParent is true, and parent must not be null then.
   */
  @NonNull
  public static ItemVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_company_name is missing, the lookup for tv_protocol_name never runs, so each failure
    // reports exactly one id.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_protocol_name;
      TextView tvProtocolName = (TextView) rootView.findViewById(id);
      if (tvProtocolName == null) {
        break missingId;
      }

      // The cast is unchecked, so the root must be a LinearLayout or this throws a
      // ClassCastException after both lookups pass.
      return new ItemVipProtocolBinding((LinearLayout) rootView, tvCompanyName, tvProtocolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
