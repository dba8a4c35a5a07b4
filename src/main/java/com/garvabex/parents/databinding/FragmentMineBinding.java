/*
 * Wraps an inflated fragment_mine view tree and exposes each required child view as a public final
 * field, so callers reach them without repeated lookups. Callers come in through either inflate
 * overload, which inflates the layout and hands its root to bind, or call bind directly on a tree
 * they already have. bind looks up every child by ID in a fixed order and stops at the first one
 * not found, throwing with that ID's resource name. Otherwise it passes all the views to the
 * private constructor, and the object keeps no state beyond these references.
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
import com.garvabex.parents.widget.banner.BannerView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor, and because bind refuses to
   * build the object when any lookup returns null, none of them is null on a constructed binding.
   */
  @NonNull
  public final LinearLayout pelvibexSuperMarket;

  @NonNull
  public final ImageView ivChildInfo;

  @NonNull
  public final ImageView ivClientServer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linCircle;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linDelivery;

  @NonNull
  public final LinearLayout linExchangeClass;

  @NonNull
  public final LinearLayout linGiveClass;

  @NonNull
  public final LinearLayout linPelvibexMoney;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linMyOrder;

  @NonNull
  public final LinearLayout linNumberInfo;

  @NonNull
  public final LinearLayout linPoster;

  @NonNull
  public final LinearLayout linRecommend;

  @NonNull
  public final LinearLayout linScholarShip;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linUpload;

  @NonNull
  public final LinearLayout linUploadLog;

  @NonNull
  public final TextView mineBannerTitle;

  /**
   * Typed as the app's own BannerView widget, so the view under mine_banner_view in the layout
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BannerView mineBannerView;

  @NonNull
  public final TextView tvAdviceRecord;

  @NonNull
  public final TextView tvGiveClassNumber;

  @NonNull
  public final TextView tvGiveClassTitle;

  @NonNull
  public final TextView tvPelvibexCoin;

  @NonNull
  public final TextView tvPelvibexTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotLoginDesc;

  @NonNull
  public final TextView tvScholarshipNumber;

  @NonNull
  public final TextView tvScholarshipTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; the argument order here
   * must match the call in bind, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pelvibexSuperMarket,
      @NonNull ImageView ivChildInfo, @NonNull ImageView ivClientServer, @NonNull ImageView ivHead,
      @NonNull ImageView ivSetting, @NonNull LinearLayout linCircle, @NonNull LinearLayout linCustomer,
      @NonNull LinearLayout linDelivery, @NonNull LinearLayout linExchangeClass,
      @NonNull LinearLayout linGiveClass, @NonNull LinearLayout linPelvibexMoney,
      @NonNull LinearLayout linInfo, @NonNull LinearLayout linMyOrder,
      @NonNull LinearLayout linNumberInfo, @NonNull LinearLayout linPoster,
      @NonNull LinearLayout linRecommend, @NonNull LinearLayout linScholarShip,
      @NonNull LinearLayout linTop, @NonNull LinearLayout linUpload,
      @NonNull LinearLayout linUploadLog, @NonNull TextView mineBannerTitle,
      @NonNull BannerView mineBannerView, @NonNull TextView tvAdviceRecord,
      @NonNull TextView tvGiveClassNumber, @NonNull TextView tvGiveClassTitle,
      @NonNull TextView tvPelvibexCoin, @NonNull TextView tvPelvibexTitle, @NonNull TextView tvName,
      @NonNull TextView tvNotLoginDesc, @NonNull TextView tvScholarshipNumber,
      @NonNull TextView tvScholarshipTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.pelvibexSuperMarket = pelvibexSuperMarket;
    this.ivChildInfo = ivChildInfo;
    this.ivClientServer = ivClientServer;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.linCircle = linCircle;
    this.linCustomer = linCustomer;
    this.linDelivery = linDelivery;
    this.linExchangeClass = linExchangeClass;
    this.linGiveClass = linGiveClass;
    this.linPelvibexMoney = linPelvibexMoney;
    this.linInfo = linInfo;
    this.linMyOrder = linMyOrder;
    this.linNumberInfo = linNumberInfo;
    this.linPoster = linPoster;
    this.linRecommend = linRecommend;
    this.linScholarShip = linScholarShip;
    this.linTop = linTop;
    this.linUpload = linUpload;
    this.linUploadLog = linUploadLog;
    this.mineBannerTitle = mineBannerTitle;
    this.mineBannerView = mineBannerView;
    this.tvAdviceRecord = tvAdviceRecord;
    this.tvGiveClassNumber = tvGiveClassNumber;
    this.tvGiveClassTitle = tvGiveClassTitle;
    this.tvPelvibexCoin = tvPelvibexCoin;
    this.tvPelvibexTitle = tvPelvibexTitle;
    this.tvName = tvName;
    this.tvNotLoginDesc = tvNotLoginDesc;
    this.tvScholarshipNumber = tvScholarshipNumber;
    this.tvScholarshipTitle = tvScholarshipTitle;
    this.tvUserId = tvUserId;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the inflated tree, which the
   * caller adds to a container when inflation did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so root-level layout parameters from the layout
   * file are not applied and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would otherwise
    // return the parent instead of the layout's own root; the parent is still passed so the root
    // gets layout parameters that match it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below. id always holds the
    // ID of the lookup just attempted, so after a break it names the missing view; because lookups
    // run in this order, only the first absent view is reported.
    missingId: {
      id = R.id.pelvibex_super_market;
      // findViewById searches rootView and all its descendants and returns the result as the
      // declared local type; if a view with this ID exists but is of another class, the assignment
      // throws ClassCastException before the null check is reached.
      LinearLayout pelvibexSuperMarket = rootView.findViewById(id);
      if (pelvibexSuperMarket == null) {
        break missingId;
      }

      id = R.id.iv_child_info;
      ImageView ivChildInfo = rootView.findViewById(id);
      if (ivChildInfo == null) {
        break missingId;
      }

      id = R.id.iv_client_server;
      ImageView ivClientServer = rootView.findViewById(id);
      if (ivClientServer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lin_circle;
      // If the layout held two views with this ID, findViewById would return the first one met in
      // its depth-first search, and the other would not be reachable through this binding.
      LinearLayout linCircle = rootView.findViewById(id);
      if (linCircle == null) {
        break missingId;
      }

      id = R.id.lin_customer;
      LinearLayout linCustomer = rootView.findViewById(id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.lin_delivery;
      LinearLayout linDelivery = rootView.findViewById(id);
      if (linDelivery == null) {
        break missingId;
      }

      id = R.id.lin_exchange_class;
      LinearLayout linExchangeClass = rootView.findViewById(id);
      if (linExchangeClass == null) {
        break missingId;
      }

      id = R.id.lin_give_class;
      LinearLayout linGiveClass = rootView.findViewById(id);
      if (linGiveClass == null) {
        break missingId;
      }

      id = R.id.lin_pelvibex_money;
      LinearLayout linPelvibexMoney = rootView.findViewById(id);
      if (linPelvibexMoney == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = rootView.findViewById(id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_my_order;
      LinearLayout linMyOrder = rootView.findViewById(id);
      if (linMyOrder == null) {
        break missingId;
      }

      id = R.id.lin_number_info;
      LinearLayout linNumberInfo = rootView.findViewById(id);
      if (linNumberInfo == null) {
        break missingId;
      }

      id = R.id.lin_poster;
      LinearLayout linPoster = rootView.findViewById(id);
      if (linPoster == null) {
        break missingId;
      }

      id = R.id.lin_recommend;
      LinearLayout linRecommend = rootView.findViewById(id);
      if (linRecommend == null) {
        break missingId;
      }

      id = R.id.lin_scholar_ship;
      LinearLayout linScholarShip = rootView.findViewById(id);
      if (linScholarShip == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_upload;
      LinearLayout linUpload = rootView.findViewById(id);
      if (linUpload == null) {
        break missingId;
      }

      id = R.id.lin_upload_log;
      LinearLayout linUploadLog = rootView.findViewById(id);
      if (linUploadLog == null) {
        break missingId;
      }

      id = R.id.mine_banner_title;
      TextView mineBannerTitle = rootView.findViewById(id);
      if (mineBannerTitle == null) {
        break missingId;
      }

      id = R.id.mine_banner_view;
      // The only lookup whose type comes from outside android.widget; a plain view of another
      // class under this ID fails the cast here.
      BannerView mineBannerView = rootView.findViewById(id);
      if (mineBannerView == null) {
        break missingId;
      }

      id = R.id.tv_advice_record;
      TextView tvAdviceRecord = rootView.findViewById(id);
      if (tvAdviceRecord == null) {
        break missingId;
      }

      id = R.id.tv_give_class_number;
      TextView tvGiveClassNumber = rootView.findViewById(id);
      if (tvGiveClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_give_class_title;
      TextView tvGiveClassTitle = rootView.findViewById(id);
      if (tvGiveClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_pelvibex_coin;
      TextView tvPelvibexCoin = rootView.findViewById(id);
      if (tvPelvibexCoin == null) {
        break missingId;
      }

      id = R.id.tv_pelvibex_title;
      TextView tvPelvibexTitle = rootView.findViewById(id);
      if (tvPelvibexTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_login_desc;
      TextView tvNotLoginDesc = rootView.findViewById(id);
      if (tvNotLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_number;
      TextView tvScholarshipNumber = rootView.findViewById(id);
      if (tvScholarshipNumber == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_title;
      TextView tvScholarshipTitle = rootView.findViewById(id);
      if (tvScholarshipTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so when a child is absent that is reported first,
      // and a non-LinearLayout root fails with ClassCastException only at this point.
      return new FragmentMineBinding((LinearLayout) rootView, pelvibexSuperMarket, ivChildInfo,
          ivClientServer, ivHead, ivSetting, linCircle, linCustomer, linDelivery, linExchangeClass,
          linGiveClass, linPelvibexMoney, linInfo, linMyOrder, linNumberInfo, linPoster, linRecommend,
          linScholarShip, linTop, linUpload, linUploadLog, mineBannerTitle, mineBannerView,
          tvAdviceRecord, tvGiveClassNumber, tvGiveClassTitle, tvPelvibexCoin, tvPelvibexTitle, tvName,
          tvNotLoginDesc, tvScholarshipNumber, tvScholarshipTitle, tvUserId, tvUserPhone);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the layout ID, and it needs that id to exist in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
