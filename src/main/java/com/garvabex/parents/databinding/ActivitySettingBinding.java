/*
 * Binds the views of the activity_setting layout to typed, final fields so callers reach each row,
 * label and divider without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing root to bind. Both paths end in bind, which looks up
 * every id in a fixed order and passes the results to the private constructor. A binding exists
 * only when every view was found, so each public field is non-null. A missing id aborts with a
 * NullPointerException instead.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

/**
 * Immutable after construction: every field is final and set once by the constructor, which only
 * bind calls.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Held privately and typed as ScrollView because bind casts the passed root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout linAccountContent;

  @NonNull
  public final LinearLayout linAccountManager;

  @NonNull
  public final LinearLayout linAddRemark;

  @NonNull
  public final LinearLayout linAddressSetting;

  @NonNull
  public final LinearLayout linClearCache;

  @NonNull
  public final LinearLayout linEyeModel;

  @NonNull
  public final LinearLayout linLogout;

  @NonNull
  public final LinearLayout linRemoveAgreement;

  @NonNull
  public final LinearLayout linRemovePermission;

  @NonNull
  public final LinearLayout linService;

  @NonNull
  public final LinearLayout linThirdProtol;

  @NonNull
  public final LinearLayout linWeiLogin;

  @NonNull
  public final RelativeLayout relAboutUs;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBindState;

  @NonNull
  public final TextView tvCacheMemory;

  @NonNull
  public final TextView tvWeichatLogin;

  /**
   * The three divider rows are stored as nested ViewLineF9f9f9Binding objects rather than raw
   * views, each built by that class's bind from the view found under its id.
   */
  @NonNull
  public final ViewLineF9f9f9Binding viewLineService1;

  @NonNull
  public final ViewLineF9f9f9Binding viewLineService2;

  @NonNull
  public final ViewLineF9f9f9Binding viewLineService3;

  /**
   * Kept as a plain View: bind only checks that the id exists, so any view type under
   * view_new_version is accepted.
   */
  @NonNull
  public final View viewNewVersion;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor itself just stores references.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivToggle,
      @NonNull LinearLayout linAccountContent, @NonNull LinearLayout linAccountManager,
      @NonNull LinearLayout linAddRemark, @NonNull LinearLayout linAddressSetting,
      @NonNull LinearLayout linClearCache, @NonNull LinearLayout linEyeModel,
      @NonNull LinearLayout linLogout, @NonNull LinearLayout linRemoveAgreement,
      @NonNull LinearLayout linRemovePermission, @NonNull LinearLayout linService,
      @NonNull LinearLayout linThirdProtol, @NonNull LinearLayout linWeiLogin,
      @NonNull RelativeLayout relAboutUs, @NonNull TextView tvAboutUs, @NonNull TextView tvBindState,
      @NonNull TextView tvCacheMemory, @NonNull TextView tvWeichatLogin,
      @NonNull ViewLineF9f9f9Binding viewLineService1,
      @NonNull ViewLineF9f9f9Binding viewLineService2,
      @NonNull ViewLineF9f9f9Binding viewLineService3, @NonNull View viewNewVersion) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.linAccountContent = linAccountContent;
    this.linAccountManager = linAccountManager;
    this.linAddRemark = linAddRemark;
    this.linAddressSetting = linAddressSetting;
    this.linClearCache = linClearCache;
    this.linEyeModel = linEyeModel;
    this.linLogout = linLogout;
    this.linRemoveAgreement = linRemoveAgreement;
    this.linRemovePermission = linRemovePermission;
    this.linService = linService;
    this.linThirdProtol = linThirdProtol;
    this.linWeiLogin = linWeiLogin;
    this.relAboutUs = relAboutUs;
    this.tvAboutUs = tvAboutUs;
    this.tvBindState = tvBindState;
    this.tvCacheMemory = tvCacheMemory;
    this.tvWeichatLogin = tvWeichatLogin;
    this.viewLineService1 = viewLineService1;
    this.viewLineService2 = viewLineService2;
    this.viewLineService3 = viewLineService3;
    this.viewNewVersion = viewNewVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params can be generated, but the inflater is never told to
    // attach. That way it returns the layout's own root rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout edited to drop a bound id fails at inflation time
    // rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Labeled block: any break jumps past the return to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      // Lookups run in field order, so if both iv_toggle and lin_logout were missing, the error
      // would name only iv_toggle, because the first break ends the search.
      id = R.id.iv_toggle;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null.
      ImageView ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.lin_account_content;
      LinearLayout linAccountContent = rootView.findViewById(id);
      if (linAccountContent == null) {
        break missingId;
      }

      id = R.id.lin_account_manager;
      LinearLayout linAccountManager = rootView.findViewById(id);
      if (linAccountManager == null) {
        break missingId;
      }

      id = R.id.lin_add_remark;
      LinearLayout linAddRemark = rootView.findViewById(id);
      if (linAddRemark == null) {
        break missingId;
      }

      id = R.id.lin_address_setting;
      LinearLayout linAddressSetting = rootView.findViewById(id);
      if (linAddressSetting == null) {
        break missingId;
      }

      id = R.id.lin_clear_cache;
      LinearLayout linClearCache = rootView.findViewById(id);
      if (linClearCache == null) {
        break missingId;
      }

      id = R.id.lin_eye_model;
      LinearLayout linEyeModel = rootView.findViewById(id);
      if (linEyeModel == null) {
        break missingId;
      }

      id = R.id.lin_logout;
      LinearLayout linLogout = rootView.findViewById(id);
      if (linLogout == null) {
        break missingId;
      }

      id = R.id.lin_remove_agreement;
      LinearLayout linRemoveAgreement = rootView.findViewById(id);
      if (linRemoveAgreement == null) {
        break missingId;
      }

      id = R.id.lin_remove_permission;
      LinearLayout linRemovePermission = rootView.findViewById(id);
      if (linRemovePermission == null) {
        break missingId;
      }

      id = R.id.lin_service;
      LinearLayout linService = rootView.findViewById(id);
      if (linService == null) {
        break missingId;
      }

      id = R.id.lin_third_protol;
      LinearLayout linThirdProtol = rootView.findViewById(id);
      if (linThirdProtol == null) {
        break missingId;
      }

      id = R.id.lin_wei_login;
      LinearLayout linWeiLogin = rootView.findViewById(id);
      if (linWeiLogin == null) {
        break missingId;
      }

      id = R.id.rel_about_us;
      RelativeLayout relAboutUs = rootView.findViewById(id);
      if (relAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_bind_state;
      TextView tvBindState = rootView.findViewById(id);
      if (tvBindState == null) {
        break missingId;
      }

      id = R.id.tv_cache_memory;
      TextView tvCacheMemory = rootView.findViewById(id);
      if (tvCacheMemory == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      id = R.id.view_line_service1;
      View viewLineService1 = rootView.findViewById(id);
      if (viewLineService1 == null) {
        break missingId;
      }
      // Wrapped at once in its own binding; the wrapper, not the raw view, is what the constructor
      // stores.
      ViewLineF9f9f9Binding binding_viewLineService1 = ViewLineF9f9f9Binding.bind(viewLineService1);

      id = R.id.view_line_service2;
      View viewLineService2 = rootView.findViewById(id);
      if (viewLineService2 == null) {
        break missingId;
      }
      ViewLineF9f9f9Binding binding_viewLineService2 = ViewLineF9f9f9Binding.bind(viewLineService2);

      id = R.id.view_line_service3;
      View viewLineService3 = rootView.findViewById(id);
      if (viewLineService3 == null) {
        break missingId;
      }
      ViewLineF9f9f9Binding binding_viewLineService3 = ViewLineF9f9f9Binding.bind(viewLineService3);

      id = R.id.view_new_version;
      View viewNewVersion = rootView.findViewById(id);
      if (viewNewVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySettingBinding((ScrollView) rootView, ivToggle, linAccountContent,
          linAccountManager, linAddRemark, linAddressSetting, linClearCache, linEyeModel, linLogout,
          linRemoveAgreement, linRemovePermission, linService, linThirdProtol, linWeiLogin,
          relAboutUs, tvAboutUs, tvBindState, tvCacheMemory, tvWeichatLogin,
          binding_viewLineService1, binding_viewLineService2, binding_viewLineService3,
          viewNewVersion);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.garvabex.parents:id/iv_toggle, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on every field, so no partial
    // binding is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
