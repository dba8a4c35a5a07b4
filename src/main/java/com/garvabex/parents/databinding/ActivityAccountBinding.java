/*
 * Binds the account screen's layout, a ScrollView root holding six required children, to typed
 * fields. Both inflate methods funnel into bind, which looks each child up by id in a fixed order
 * and throws naming the first one missing; the resulting object only holds the references.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linAccountContent;

  @NonNull
  public final LinearLayout linModPhone;

  @NonNull
  public final LinearLayout linModPsd;

  /**
   * Declared as RelativeLayout. bind assigns the lookup result to this type, so the view under
   * lin_release_account must be a RelativeLayout or a ClassCastException is thrown.
   */
  @NonNull
  public final RelativeLayout linReleaseAccount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReleaseAccount;

  private ActivityAccountBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linAccountContent, @NonNull LinearLayout linModPhone,
      @NonNull LinearLayout linModPsd, @NonNull RelativeLayout linReleaseAccount,
      @NonNull TextView tvPhone, @NonNull TextView tvReleaseAccount) {
    this.rootView = rootView;
    this.linAccountContent = linAccountContent;
    this.linModPhone = linModPhone;
    this.linModPsd = linModPsd;
    this.linReleaseAccount = linReleaseAccount;
    this.tvPhone = tvPhone;
    this.tvReleaseAccount = tvReleaseAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters, and the caller
    // must place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView. This way bind receives the
    // inflated root rather than the parent that the inflater returns when it attaches.
    View view = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress; on a null result the break leaves it holding the id
    // named in the exception.
    int id;
    missingId: {
      id = R.id.lin_account_content;
      LinearLayout linAccountContent = rootView.findViewById(R.id.lin_account_content);
      if (linAccountContent == null) {
        break missingId;
      }

      id = R.id.lin_mod_phone;
      LinearLayout linModPhone = rootView.findViewById(R.id.lin_mod_phone);
      if (linModPhone == null) {
        break missingId;
      }

      id = R.id.lin_mod_psd;
      LinearLayout linModPsd = rootView.findViewById(R.id.lin_mod_psd);
      if (linModPsd == null) {
        break missingId;
      }

      id = R.id.lin_release_account;
      RelativeLayout linReleaseAccount = rootView.findViewById(R.id.lin_release_account);
      if (linReleaseAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_release_account;
      TextView tvReleaseAccount = rootView.findViewById(R.id.tv_release_account);
      if (tvReleaseAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root itself must be a ScrollView or
      // the cast throws.
      return new ActivityAccountBinding((ScrollView) rootView, linAccountContent, linModPhone,
          linModPsd, linReleaseAccount, tvPhone, tvReleaseAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
