/*
 * Binds the activity_psd_login layout: a RelativeLayout root with a bottom LinearLayout, a button,
 * a login CheckBox, a back icon, the app's CustomPsdView, and four TextViews for error hint,
 * find-password, login method and title. inflate produces the tree and passes it to bind. bind
 * searches nine IDs in a fixed order and builds the binding only when every one resolves, so each
 * public field is non-null for the binding's lifetime.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomPsdView;

public final class ActivityPsdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomPsdView psdView;

  @NonNull
  public final TextView tvErrorMsgHint;

  @NonNull
  public final TextView tvFindPsd;

  @NonNull
  public final TextView tvLoginMethod;

  @NonNull
  public final TextView tvTitle;

  private ActivityPsdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull Button btn, @NonNull CheckBox cbLogin,
      @NonNull ImageView ivBack, @NonNull CustomPsdView psdView, @NonNull TextView tvErrorMsgHint,
      @NonNull TextView tvFindPsd, @NonNull TextView tvLoginMethod, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btn = btn;
    this.cbLogin = cbLogin;
    this.ivBack = ivBack;
    this.psdView = psdView;
    this.tvErrorMsgHint = tvErrorMsgHint;
    this.tvFindPsd = tvFindPsd;
    this.tvLoginMethod = tvLoginMethod;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while keeping the
    // returned view as the layout root. addView then attaches on request, which throws if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_psd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsdLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so on break it still holds the ID that failed. For
    // example, a layout lacking cb_login stops after btn and reports cb_login, leaving the later
    // views unchecked.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = rootView.findViewById(id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.psd_view;
      // CustomPsdView is a project widget. A view with psd_view of another class fails at this
      // assignment with ClassCastException, not through the missing-ID path.
      CustomPsdView psdView = rootView.findViewById(id);
      if (psdView == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_hint;
      TextView tvErrorMsgHint = rootView.findViewById(id);
      if (tvErrorMsgHint == null) {
        break missingId;
      }

      id = R.id.tv_find_psd;
      TextView tvFindPsd = rootView.findViewById(id);
      if (tvFindPsd == null) {
        break missingId;
      }

      id = R.id.tv_login_method;
      TextView tvLoginMethod = rootView.findViewById(id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      // This ID comes from the com.garvabex.videoplayer R class, not this package's R. The layout
      // must contain a view with that ID.
      id = com.garvabex.videoplayer.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException after the children were found.
      return new ActivityPsdLoginBinding((RelativeLayout) rootView, bottomView, btn, cbLogin, ivBack,
          psdView, tvErrorMsgHint, tvFindPsd, tvLoginMethod, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
