/*
 * Binds the course purchase-status card, whose root is the custom ShadowLayout, exposing text
 * views for name, description, prices, start date, buy action and the two buy tags, plus a
 * FlowLayout of description tags. Each inflate path creates the tree from
 * R.layout.view_course_buy_status and delegates to bind. bind looks up nine children by ID before
 * construction, and the first absent one aborts with a NullPointerException naming it. The root is
 * stored twice, as rootView and as viewShadow.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.FlowLayout;
import com.garvabex.parents.widget.ShadowLayout;

public final class ViewCourseBuyStatusBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView courseDesc;

  @NonNull
  public final FlowLayout courseDescTag;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseOriginPrice;

  @NonNull
  public final TextView courseSalePrice;

  @NonNull
  public final TextView courseStartDate;

  @NonNull
  public final TextView courseToBuy;

  @NonNull
  public final TextView tvBuyTag;

  @NonNull
  public final TextView tvNoBuyTag;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup,
   * so it never causes a missing-view error.
   */
  @NonNull
  public final ShadowLayout viewShadow;

  private ViewCourseBuyStatusBinding(@NonNull ShadowLayout rootView, @NonNull TextView courseDesc,
      @NonNull FlowLayout courseDescTag, @NonNull TextView courseName,
      @NonNull TextView courseOriginPrice, @NonNull TextView courseSalePrice,
      @NonNull TextView courseStartDate, @NonNull TextView courseToBuy, @NonNull TextView tvBuyTag,
      @NonNull TextView tvNoBuyTag, @NonNull ShadowLayout viewShadow) {
    this.rootView = rootView;
    this.courseDesc = courseDesc;
    this.courseDescTag = courseDescTag;
    this.courseName = courseName;
    this.courseOriginPrice = courseOriginPrice;
    this.courseSalePrice = courseSalePrice;
    this.courseStartDate = courseStartDate;
    this.courseToBuy = courseToBuy;
    this.tvBuyTag = tvBuyTag;
    this.tvNoBuyTag = tvNoBuyTag;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseBuyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseBuyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. Passing false keeps the
    // inflater from attaching, so the explicit addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.view_course_buy_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseBuyStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.course_desc;
      TextView courseDesc = rootView.findViewById(id);
      if (courseDesc == null) {
        break missingId;
      }

      id = R.id.course_desc_tag;
      FlowLayout courseDescTag = rootView.findViewById(id);
      if (courseDescTag == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_origin_price;
      TextView courseOriginPrice = rootView.findViewById(id);
      if (courseOriginPrice == null) {
        break missingId;
      }

      id = R.id.course_sale_price;
      TextView courseSalePrice = rootView.findViewById(id);
      if (courseSalePrice == null) {
        break missingId;
      }

      id = R.id.course_start_date;
      TextView courseStartDate = rootView.findViewById(id);
      if (courseStartDate == null) {
        break missingId;
      }

      id = R.id.course_to_buy;
      TextView courseToBuy = rootView.findViewById(id);
      if (courseToBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_tag;
      TextView tvBuyTag = rootView.findViewById(id);
      if (tvBuyTag == null) {
        break missingId;
      }

      id = R.id.tv_no_buy_tag;
      TextView tvNoBuyTag = rootView.findViewById(id);
      if (tvNoBuyTag == null) {
        break missingId;
      }

      // The root view itself fills this role. The cast must succeed for the layout's root element,
      // or ClassCastException is thrown rather than the missing-view error.
      ShadowLayout viewShadow = (ShadowLayout) rootView;

      return new ViewCourseBuyStatusBinding((ShadowLayout) rootView, courseDesc, courseDescTag,
          courseName, courseOriginPrice, courseSalePrice, courseStartDate, courseToBuy, tvBuyTag,
          tvNoBuyTag, viewShadow);
    }
    // Only a break reaches this line; id holds the last ID assigned. For example, if tv_buy_tag is
    // absent, the first seven lookups succeed and the exception names tv_buy_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
