/*
 * Gives typed access to the eleven views of the activity_my_child_document layout. The two inflate
 * methods inflate the layout and pass its root to bind, or a caller may give bind a root it
 * already holds. bind runs the lookups in field order and throws NullPointerException, naming the
 * first view not found. Only when all eleven are present does the private constructor store them,
 * and the fields stay fixed afterwards.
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

public final class ActivityMyChildDocumentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout, so a root of another type throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linAddressManager;

  @NonNull
  public final LinearLayout linBirthday;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  private ActivityMyChildDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout linAddressManager, @NonNull LinearLayout linBirthday,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linName, @NonNull LinearLayout linNickname,
      @NonNull LinearLayout linSex, @NonNull TextView tvBirthday, @NonNull TextView tvName,
      @NonNull TextView tvNickname, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.linAddressManager = linAddressManager;
    this.linBirthday = linBirthday;
    this.linHead = linHead;
    this.linName = linName;
    this.linNickname = linNickname;
    this.linSex = linSex;
    this.tvBirthday = tvBirthday;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChildDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChildDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root, which bind searches.
    // addView then runs only when attachToParent is true, and a null parent makes it throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_child_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChildDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for, so the break carries out the id
    // of the first failure. For example, if lin_name is missing, iv_head through lin_head are
    // found and the error names lin_name, even if views later in the list are missing too.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }
      id = R.id.lin_address_manager;
      LinearLayout linAddressManager = rootView.findViewById(id);
      if (linAddressManager == null) {
        break missingId;
      }
      id = R.id.lin_birthday;
      LinearLayout linBirthday = rootView.findViewById(id);
      if (linBirthday == null) {
        break missingId;
      }
      id = R.id.lin_head;
      LinearLayout linHead = rootView.findViewById(id);
      if (linHead == null) {
        break missingId;
      }
      id = R.id.lin_name;
      LinearLayout linName = rootView.findViewById(id);
      if (linName == null) {
        break missingId;
      }
      id = R.id.lin_nickname;
      LinearLayout linNickname = rootView.findViewById(id);
      if (linNickname == null) {
        break missingId;
      }
      id = R.id.lin_sex;
      LinearLayout linSex = rootView.findViewById(id);
      if (linSex == null) {
        break missingId;
      }
      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityMyChildDocumentBinding((LinearLayout) rootView, ivHead, linAddressManager,
          linBirthday, linHead, linName, linNickname, linSex, tvBirthday, tvName, tvNickname,
          tvSex);
    }
    // Turns the failing id into its package:type/entry resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
