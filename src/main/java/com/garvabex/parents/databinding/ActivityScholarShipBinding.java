/*
 * Holds typed references to the views of the activity_scholar_ship layout, whose root must be a
 * ScrollView. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each required view by id in a fixed order and calls the private constructor only after all of
 * them are found. A missing view ends bind with a NullPointerException naming that id. The result
 * is read through its public final fields and getRoot.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.ScrollWrapViewPager;

public final class ActivityScholarShipBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object as
   * scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout scholarHeader;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot refer to one
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAlreadyUse;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvInvalidMoney;

  @NonNull
  public final TextView tvInvalidMoneyFlag;

  @NonNull
  public final TextView tvMoneyFlag1;

  @NonNull
  public final TextView tvSurplusMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyFlag;

  @NonNull
  public final TextView tvUseMoney;

  @NonNull
  public final TextView tvUseMoneyFlag;

  @NonNull
  public final TextView tvValid;

  @NonNull
  public final View viewLineAlreadyUse;

  @NonNull
  public final View viewLineUse;

  @NonNull
  public final View viewLineValid;

  @NonNull
  public final ScrollWrapViewPager vpScholarShip;

  /**
   * Private, so instances come only from bind, after every required view has been checked for
   * null.
   */
  private ActivityScholarShipBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout scholarHeader, @NonNull ScrollView scrollView,
      @NonNull TextView tvAlreadyUse, @NonNull TextView tvCanUse, @NonNull TextView tvInvalidMoney,
      @NonNull TextView tvInvalidMoneyFlag, @NonNull TextView tvMoneyFlag1,
      @NonNull TextView tvSurplusMoney, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalMoneyFlag, @NonNull TextView tvUseMoney,
      @NonNull TextView tvUseMoneyFlag, @NonNull TextView tvValid, @NonNull View viewLineAlreadyUse,
      @NonNull View viewLineUse, @NonNull View viewLineValid,
      @NonNull ScrollWrapViewPager vpScholarShip) {
    this.rootView = rootView;
    this.scholarHeader = scholarHeader;
    this.scrollView = scrollView;
    this.tvAlreadyUse = tvAlreadyUse;
    this.tvCanUse = tvCanUse;
    this.tvInvalidMoney = tvInvalidMoney;
    this.tvInvalidMoneyFlag = tvInvalidMoneyFlag;
    this.tvMoneyFlag1 = tvMoneyFlag1;
    this.tvSurplusMoney = tvSurplusMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyFlag = tvTotalMoneyFlag;
    this.tvUseMoney = tvUseMoney;
    this.tvUseMoneyFlag = tvUseMoneyFlag;
    this.tvValid = tvValid;
    this.viewLineAlreadyUse = viewLineAlreadyUse;
    this.viewLineUse = viewLineUse;
    this.viewLineValid = viewLineValid;
    this.vpScholarShip = vpScholarShip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarShipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no layout params from a
    // container; the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // which only supplies layout params; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_scholar_ship, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarShipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order. For example, if scholar_header exists but tv_already_use does not, id ends as
    // R.id.tv_already_use and the later views are never searched.
    missingId: {
      id = R.id.scholar_header;
      FrameLayout scholarHeader = rootView.findViewById(id);
      if (scholarHeader == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ScrollView throws ClassCastException
      // here, before any later view is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_already_use;
      TextView tvAlreadyUse = rootView.findViewById(id);
      if (tvAlreadyUse == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = rootView.findViewById(id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_invalid_money;
      TextView tvInvalidMoney = rootView.findViewById(id);
      if (tvInvalidMoney == null) {
        break missingId;
      }

      id = R.id.tv_invalid_money_flag;
      TextView tvInvalidMoneyFlag = rootView.findViewById(id);
      if (tvInvalidMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_money_flag1;
      TextView tvMoneyFlag1 = rootView.findViewById(id);
      if (tvMoneyFlag1 == null) {
        break missingId;
      }

      id = R.id.tv_surplus_money;
      TextView tvSurplusMoney = rootView.findViewById(id);
      if (tvSurplusMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_flag;
      TextView tvTotalMoneyFlag = rootView.findViewById(id);
      if (tvTotalMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_use_money;
      TextView tvUseMoney = rootView.findViewById(id);
      if (tvUseMoney == null) {
        break missingId;
      }

      id = R.id.tv_use_money_flag;
      TextView tvUseMoneyFlag = rootView.findViewById(id);
      if (tvUseMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = rootView.findViewById(id);
      if (tvValid == null) {
        break missingId;
      }

      id = R.id.view_line_already_use;
      View viewLineAlreadyUse = rootView.findViewById(id);
      if (viewLineAlreadyUse == null) {
        break missingId;
      }

      id = R.id.view_line_use;
      View viewLineUse = rootView.findViewById(id);
      if (viewLineUse == null) {
        break missingId;
      }

      id = R.id.view_line_valid;
      View viewLineValid = rootView.findViewById(id);
      if (viewLineValid == null) {
        break missingId;
      }

      id = R.id.vp_scholar_ship;
      // findViewById is generic, so a view with this id that is not a ScrollWrapViewPager fails
      // with ClassCastException at this assignment rather than yielding null.
      ScrollWrapViewPager vpScholarShip = rootView.findViewById(id);
      if (vpScholarShip == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is cast again for the
      // private rootView, so rootView and scrollView hold the same object.
      return new ActivityScholarShipBinding((ScrollView) rootView, scholarHeader, scrollView,
          tvAlreadyUse, tvCanUse, tvInvalidMoney, tvInvalidMoneyFlag, tvMoneyFlag1,
          tvSurplusMoney, tvTotalMoney, tvTotalMoneyFlag, tvUseMoney, tvUseMoneyFlag, tvValid,
          viewLineAlreadyUse, viewLineUse, viewLineValid, vpScholarShip);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message;
    // an id unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null field, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
