/*
 * Resolves and holds the views of the activity_order_confirm layout under a RelativeLayout root:
 * image views, text views, linear and relative layouts, a plain View, and one nested binding for a
 * line layout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called directly on an existing tree. bind looks up each child by id in a fixed order and stops
 * at the first null. It constructs the binding only once every lookup, including the nested bind,
 * has succeeded. All fields are final and set once by the private constructor.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null by the time a caller sees it.
 */
public final class ActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final ImageView ivPayAli;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final ImageView ivWechatSelect;

  @NonNull
  public final LinearLayout linPayContent;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llGiftInfo;

  @NonNull
  public final TextView moneyFlag;

  @NonNull
  public final RelativeLayout relAlipay;

  @NonNull
  public final RelativeLayout relProjectContent;

  @NonNull
  public final RelativeLayout relWechat;

  @NonNull
  public final RelativeLayout rlUserAddress;

  @NonNull
  public final TextView tvCourseInfoTag;

  @NonNull
  public final TextView tvOrderAddressTag;

  @NonNull
  public final TextView tvOrderCountdown;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectHint;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvUserAddressInfo;

  @NonNull
  public final TextView tvUserNameAndPhone;

  @NonNull
  public final LinearLayout vHaveAddress;

  @NonNull
  public final TextView vNoAddress;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Holds the binding object built from the view found under R.id.view_line_wx, not that view
   * itself.
   */
  @NonNull
  public final ViewLineF2f2f2Binding viewLineWx;

  /**
   * Argument order must match both the field list and the call in bind; every argument is stored
   * directly in its field.
   */
  private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivGiftImg, @NonNull ImageView ivPayAli,
      @NonNull ImageView ivPayWechat, @NonNull ImageView ivWechatSelect,
      @NonNull LinearLayout linPayContent, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llGiftInfo, @NonNull TextView moneyFlag,
      @NonNull RelativeLayout relAlipay, @NonNull RelativeLayout relProjectContent,
      @NonNull RelativeLayout relWechat, @NonNull RelativeLayout rlUserAddress,
      @NonNull TextView tvCourseInfoTag, @NonNull TextView tvOrderAddressTag,
      @NonNull TextView tvOrderCountdown, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvProjectHint,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice,
      @NonNull TextView tvUserAddressInfo, @NonNull TextView tvUserNameAndPhone,
      @NonNull LinearLayout vHaveAddress, @NonNull TextView vNoAddress, @NonNull View vTopLine,
      @NonNull ViewLineF2f2f2Binding viewLineWx) {
    this.rootView = rootView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivGiftImg = ivGiftImg;
    this.ivPayAli = ivPayAli;
    this.ivPayWechat = ivPayWechat;
    this.ivWechatSelect = ivWechatSelect;
    this.linPayContent = linPayContent;
    this.llChart = llChart;
    this.llGiftInfo = llGiftInfo;
    this.moneyFlag = moneyFlag;
    this.relAlipay = relAlipay;
    this.relProjectContent = relProjectContent;
    this.relWechat = relWechat;
    this.rlUserAddress = rlUserAddress;
    this.tvCourseInfoTag = tvCourseInfoTag;
    this.tvOrderAddressTag = tvOrderAddressTag;
    this.tvOrderCountdown = tvOrderCountdown;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectHint = tvProjectHint;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvUserAddressInfo = tvUserAddressInfo;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
    this.vHaveAddress = vHaveAddress;
    this.vNoAddress = vNoAddress;
    this.vTopLine = vTopLine;
    this.viewLineWx = viewLineWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast the given root to.
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the call returns the inflated layout root rather than the
    // parent; attachment happens separately through addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path below, with id left at the failing resource id.
    missingId: {
      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = rootView.findViewById(id);
      if (ivAlipaySelect == null) {
        // If several views are absent, reordering these blocks changes which id ends up in the
        // exception.
        break missingId;
      }

      id = R.id.iv_gift_img;
      ImageView ivGiftImg = rootView.findViewById(id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.iv_pay_ali;
      ImageView ivPayAli = rootView.findViewById(id);
      if (ivPayAli == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = rootView.findViewById(id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select;
      ImageView ivWechatSelect = rootView.findViewById(id);
      if (ivWechatSelect == null) {
        break missingId;
      }

      id = R.id.lin_pay_content;
      LinearLayout linPayContent = rootView.findViewById(id);
      if (linPayContent == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_gift_info;
      LinearLayout llGiftInfo = rootView.findViewById(id);
      if (llGiftInfo == null) {
        break missingId;
      }

      id = R.id.money_flag;
      TextView moneyFlag = rootView.findViewById(id);
      if (moneyFlag == null) {
        break missingId;
      }

      id = R.id.rel_alipay;
      RelativeLayout relAlipay = rootView.findViewById(id);
      if (relAlipay == null) {
        break missingId;
      }

      id = R.id.rel_project_content;
      RelativeLayout relProjectContent = rootView.findViewById(id);
      if (relProjectContent == null) {
        break missingId;
      }

      id = R.id.rel_wechat;
      RelativeLayout relWechat = rootView.findViewById(id);
      if (relWechat == null) {
        break missingId;
      }

      id = R.id.rl_user_address;
      RelativeLayout rlUserAddress = rootView.findViewById(id);
      if (rlUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_course_info_tag;
      TextView tvCourseInfoTag = rootView.findViewById(id);
      if (tvCourseInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_order_address_tag;
      TextView tvOrderAddressTag = rootView.findViewById(id);
      if (tvOrderAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_order_countdown;
      TextView tvOrderCountdown = rootView.findViewById(id);
      if (tvOrderCountdown == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = rootView.findViewById(id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_project_hint;
      TextView tvProjectHint = rootView.findViewById(id);
      if (tvProjectHint == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_price;
      TextView tvProjectPrice = rootView.findViewById(id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_address_info;
      TextView tvUserAddressInfo = rootView.findViewById(id);
      if (tvUserAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name_and_phone;
      TextView tvUserNameAndPhone = rootView.findViewById(id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      id = R.id.v_have_address;
      LinearLayout vHaveAddress = rootView.findViewById(id);
      if (vHaveAddress == null) {
        break missingId;
      }

      id = R.id.v_no_address;
      TextView vNoAddress = rootView.findViewById(id);
      if (vNoAddress == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      // Any view type satisfies this lookup, since the field is a plain View; only a null result
      // counts as missing.
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_line_wx;
      // This element is found as a plain View and is handed to the nested binding only after the
      // null check.
      View viewLineWx = rootView.findViewById(id);
      if (viewLineWx == null) {
        break missingId;
      }
      // Because the nested bind runs after the null check, a missing element is reported under
      // view_line_wx's own id; any exception thrown inside the nested bind leaves this method
      // uncaught.
      ViewLineF2f2f2Binding binding_viewLineWx = ViewLineF2f2f2Binding.bind(viewLineWx);

      // Reached only after all 28 lookups succeed; the root is cast to RelativeLayout, so a root
      // of another type throws ClassCastException.
      return new ActivityOrderConfirmBinding((RelativeLayout) rootView, ivAlipaySelect, ivGiftImg,
          ivPayAli, ivPayWechat, ivWechatSelect, linPayContent, llChart, llGiftInfo, moneyFlag,
          relAlipay, relProjectContent, relWechat, rlUserAddress, tvCourseInfoTag, tvOrderAddressTag,
          tvOrderCountdown, tvPay, tvPrice, tvProjectDesc, tvProjectHint, tvProjectName,
          tvProjectPrice, tvUserAddressInfo, tvUserNameAndPhone, vHaveAddress, vNoAddress, vTopLine,
          binding_viewLineWx);
    }
    // Converts the numeric id into its package:type/entry resource name so the message points at
    // the layout entry; for example, if rel_wechat is absent while every earlier view exists, the
    // message ends with rel_wechat's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing, so callers never receive a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
