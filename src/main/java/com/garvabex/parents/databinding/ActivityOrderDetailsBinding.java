/*
 * Binds the activity_order_details layout, whose root is a ScrollView, to typed fields for its
 * linear layouts, text views and three nested line bindings. inflate creates the tree and forwards
 * its root to bind, which can also take an existing tree. bind resolves each id in declaration
 * order and stops at the first absent view by throwing with that view's resource name. The three
 * line elements are each found as plain Views and wrapped by ViewLineF9f9f9Binding.bind before the
 * next lookup, so the nested binds run between the plain lookups rather than at the end.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linBillDetails;

  @NonNull
  public final LinearLayout linCourse;

  @NonNull
  public final LinearLayout linGoodsPrice;

  @NonNull
  public final LinearLayout linLimitDiscount;

  @NonNull
  public final LinearLayout linRefund;

  @NonNull
  public final LinearLayout linScholarShip;

  /**
   * This and the next two fields are separate binding objects of one type, one for each line
   * element, so each is reached through its own field.
   */
  @NonNull
  public final ViewLineF9f9f9Binding lineGoodsPrice;

  @NonNull
  public final ViewLineF9f9f9Binding lineLimitDiscount;

  @NonNull
  public final ViewLineF9f9f9Binding lineScholarShip;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLimitDiscount;

  @NonNull
  public final TextView tvLimitDiscountTitle;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvScholarshipDiscount;

  /**
   * Private, so bind is the only way to build an instance; the parameters match the fields one to
   * one and in the same order.
   */
  private ActivityOrderDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linBillDetails, @NonNull LinearLayout linCourse,
      @NonNull LinearLayout linGoodsPrice, @NonNull LinearLayout linLimitDiscount,
      @NonNull LinearLayout linRefund, @NonNull LinearLayout linScholarShip,
      @NonNull ViewLineF9f9f9Binding lineGoodsPrice,
      @NonNull ViewLineF9f9f9Binding lineLimitDiscount,
      @NonNull ViewLineF9f9f9Binding lineScholarShip, @NonNull TextView tvActualPrice,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvLimitDiscount, @NonNull TextView tvLimitDiscountTitle,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTitle, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayState, @NonNull TextView tvPayTime,
      @NonNull TextView tvScholarshipDiscount) {
    this.rootView = rootView;
    this.linBillDetails = linBillDetails;
    this.linCourse = linCourse;
    this.linGoodsPrice = linGoodsPrice;
    this.linLimitDiscount = linLimitDiscount;
    this.linRefund = linRefund;
    this.linScholarShip = linScholarShip;
    this.lineGoodsPrice = lineGoodsPrice;
    this.lineLimitDiscount = lineLimitDiscount;
    this.lineScholarShip = lineScholarShip;
    this.tvActualPrice = tvActualPrice;
    this.tvCourseInfo = tvCourseInfo;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLimitDiscount = tvLimitDiscount;
    this.tvLimitDiscountTitle = tvLimitDiscountTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayMethod = tvPayMethod;
    this.tvPayState = tvPayState;
    this.tvPayTime = tvPayTime;
    this.tvScholarshipDiscount = tvScholarshipDiscount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the returned tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the layout's own root, which bind then casts;
    // attaching happens only through addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.lin_bill_details;
      LinearLayout linBillDetails = rootView.findViewById(id);
      if (linBillDetails == null) {
        break missingId;
      }

      id = R.id.lin_course;
      LinearLayout linCourse = rootView.findViewById(id);
      if (linCourse == null) {
        break missingId;
      }

      id = R.id.lin_goods_price;
      LinearLayout linGoodsPrice = rootView.findViewById(id);
      if (linGoodsPrice == null) {
        break missingId;
      }

      id = R.id.lin_limit_discount;
      LinearLayout linLimitDiscount = rootView.findViewById(id);
      if (linLimitDiscount == null) {
        break missingId;
      }

      id = R.id.lin_refund;
      LinearLayout linRefund = rootView.findViewById(id);
      if (linRefund == null) {
        break missingId;
      }

      id = R.id.lin_scholar_ship;
      LinearLayout linScholarShip = rootView.findViewById(id);
      if (linScholarShip == null) {
        break missingId;
      }

      id = R.id.line_goods_price;
      // Found as a plain View and null-checked before the nested bind, so an absent line element
      // is reported under line_goods_price's own id.
      View lineGoodsPrice = rootView.findViewById(id);
      if (lineGoodsPrice == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next lookup; if it throws, later lookups never
      // run and its exception leaves this method uncaught.
      ViewLineF9f9f9Binding binding_lineGoodsPrice = ViewLineF9f9f9Binding.bind(lineGoodsPrice);

      id = R.id.line_limit_discount;
      View lineLimitDiscount = rootView.findViewById(id);
      if (lineLimitDiscount == null) {
        break missingId;
      }
      // Same pattern for line_limit_discount: the view is null-checked, then wrapped by its own
      // nested binding.
      ViewLineF9f9f9Binding binding_lineLimitDiscount = ViewLineF9f9f9Binding.bind(lineLimitDiscount);

      id = R.id.line_scholar_ship;
      View lineScholarShip = rootView.findViewById(id);
      if (lineScholarShip == null) {
        break missingId;
      }
      // Last of the three nested bindings; only TextView lookups follow.
      ViewLineF9f9f9Binding binding_lineScholarShip = ViewLineF9f9f9Binding.bind(lineScholarShip);

      id = R.id.tv_actual_price;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_discount;
      TextView tvLimitDiscount = rootView.findViewById(id);
      if (tvLimitDiscount == null) {
        break missingId;
      }

      id = R.id.tv_limit_discount_title;
      TextView tvLimitDiscountTitle = rootView.findViewById(id);
      if (tvLimitDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_discount;
      TextView tvScholarshipDiscount = rootView.findViewById(id);
      if (tvScholarshipDiscount == null) {
        break missingId;
      }

      // Runs only after all 20 lookups and all three nested binds succeed; a root that is not a
      // ScrollView throws ClassCastException at this cast.
      return new ActivityOrderDetailsBinding((ScrollView) rootView, linBillDetails, linCourse,
          linGoodsPrice, linLimitDiscount, linRefund, linScholarShip, binding_lineGoodsPrice,
          binding_lineLimitDiscount, binding_lineScholarShip, tvActualPrice, tvCourseInfo,
          tvGoodsPrice, tvLimitDiscount, tvLimitDiscountTitle, tvOrderNumber, tvOrderTitle,
          tvPayMethod, tvPayState, tvPayTime, tvScholarshipDiscount);
    }
    // For example, if lin_refund is absent, id equals R.id.lin_refund at this point and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
