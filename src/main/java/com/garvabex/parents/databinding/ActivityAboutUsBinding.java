/*
 * Wraps the about-us screen's layout so callers reach its views through typed final fields instead
 * of repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated tree straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. Otherwise it builds the binding around the root, which must be a ScrollView, and
 * the instance then only holds references.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * Implements ViewBinding, so getRoot gives the view to pass to setContentView or to add to a
 * container. The constructor is private, so instances come only from bind.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ScrollView because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and non-null: bind refuses to build the object if any one of
   * them is not found, so callers need no null checks.
   */
  @NonNull
  public final TextView icpTv;

  @NonNull
  public final ImageView ivPelvibex;

  @NonNull
  public final LinearLayout linCustomerPhone;

  @NonNull
  public final LinearLayout linCustomerShow;

  @NonNull
  public final LinearLayout linOfficeWeb;

  @NonNull
  public final LinearLayout linOfficeWeichat;

  @NonNull
  public final LinearLayout linPrivacyShow;

  @NonNull
  public final LinearLayout linVersionUpdate;

  @NonNull
  public final TextView tvChildPrivacy;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvMembershipPrivacy;

  @NonNull
  public final TextView tvNewVersionState;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReturnPremium;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Only stores the references; all lookup and checking happens in bind before this runs.
   */
  private ActivityAboutUsBinding(@NonNull ScrollView rootView, @NonNull TextView icpTv,
      @NonNull ImageView ivPelvibex, @NonNull LinearLayout linCustomerPhone,
      @NonNull LinearLayout linCustomerShow, @NonNull LinearLayout linOfficeWeb,
      @NonNull LinearLayout linOfficeWeichat, @NonNull LinearLayout linPrivacyShow,
      @NonNull LinearLayout linVersionUpdate, @NonNull TextView tvChildPrivacy,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvMembershipPrivacy,
      @NonNull TextView tvNewVersionState, @NonNull TextView tvPrivacy,
      @NonNull TextView tvReturnPremium, @NonNull TextView tvUrl, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersionCode, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.icpTv = icpTv;
    this.ivPelvibex = ivPelvibex;
    this.linCustomerPhone = linCustomerPhone;
    this.linCustomerShow = linCustomerShow;
    this.linOfficeWeb = linOfficeWeb;
    this.linOfficeWeichat = linOfficeWeichat;
    this.linPrivacyShow = linPrivacyShow;
    this.linVersionUpdate = linVersionUpdate;
    this.tvChildPrivacy = tvChildPrivacy;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvMembershipPrivacy = tvMembershipPrivacy;
    this.tvNewVersionState = tvNewVersionState;
    this.tvPrivacy = tvPrivacy;
    this.tvReturnPremium = tvReturnPremium;
    this.tvUrl = tvUrl;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersionCode = tvVersionCode;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself, as an activity does with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent is passed only so layout parameters suited to
    // it are built for the root. Attaching is done by hand below, so bind receives the inflated
    // root either way.
    View view = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at each step, so the code after the labeled block
    // knows which id to report when a lookup fails.
    int id;
    // Each lookup that returns null breaks out of this block and skips the constructor. The checks
    // run in field order, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.icp_tv;
      TextView icpTv = rootView.findViewById(R.id.icp_tv);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.iv_pelvibex;
      ImageView ivPelvibex = rootView.findViewById(R.id.iv_pelvibex);
      if (ivPelvibex == null) {
        break missingId;
      }

      id = R.id.lin_customer_phone;
      LinearLayout linCustomerPhone = rootView.findViewById(R.id.lin_customer_phone);
      if (linCustomerPhone == null) {
        break missingId;
      }

      id = R.id.lin_customer_show;
      LinearLayout linCustomerShow = rootView.findViewById(R.id.lin_customer_show);
      if (linCustomerShow == null) {
        break missingId;
      }

      id = R.id.lin_office_web;
      LinearLayout linOfficeWeb = rootView.findViewById(R.id.lin_office_web);
      if (linOfficeWeb == null) {
        break missingId;
      }

      id = R.id.lin_office_weichat;
      LinearLayout linOfficeWeichat = rootView.findViewById(R.id.lin_office_weichat);
      if (linOfficeWeichat == null) {
        break missingId;
      }

      id = R.id.lin_privacy_show;
      LinearLayout linPrivacyShow = rootView.findViewById(R.id.lin_privacy_show);
      if (linPrivacyShow == null) {
        break missingId;
      }

      id = R.id.lin_version_update;
      LinearLayout linVersionUpdate = rootView.findViewById(R.id.lin_version_update);
      if (linVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_child_privacy;
      TextView tvChildPrivacy = rootView.findViewById(R.id.tv_child_privacy);
      if (tvChildPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = rootView.findViewById(R.id.tv_customer_phone);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_membership_privacy;
      TextView tvMembershipPrivacy = rootView.findViewById(R.id.tv_membership_privacy);
      if (tvMembershipPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_new_version_state;
      TextView tvNewVersionState = rootView.findViewById(R.id.tv_new_version_state);
      if (tvNewVersionState == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_return_premium;
      TextView tvReturnPremium = rootView.findViewById(R.id.tv_return_premium);
      if (tvReturnPremium == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(R.id.tv_url);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(R.id.tv_version_code);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ScrollView.
      return new ActivityAboutUsBinding((ScrollView) rootView, icpTv, ivPelvibex, linCustomerPhone,
          linCustomerShow, linOfficeWeb, linOfficeWeichat, linPrivacyShow, linVersionUpdate,
          tvChildPrivacy, tvCustomerPhone, tvMembershipPrivacy, tvNewVersionState, tvPrivacy,
          tvReturnPremium, tvUrl, tvUserAgreement, tvVersionCode, viewTop);
    }
    // Turns the numeric id left by the failed step into its readable resource name. For example,
    // if only tv_url is absent, the earlier lookups pass, id ends as R.id.tv_url, and the message
    // reads "Missing required view with ID: " followed by a name of the form package:id/tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
