/*
 * Holds direct references to a dialog_single_tips view tree: its root LinearLayout and eleven
 * child views, all reached through final fields. Both inflate overloads build the tree and pass it
 * to bind, while bind on its own attaches to a tree that already exists. Either way bind checks
 * every required id before calling the private constructor, so a returned instance has all eleven
 * references set. If one id is absent, bind throws an exception naming it.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.base.widget.JustifyTextView;

public final class DialogSingleTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMultiPermission;

  @NonNull
  public final LinearLayout llPermissionCamera;

  @NonNull
  public final LinearLayout llPermissionPhone;

  @NonNull
  public final LinearLayout llPermissionReadWrite;

  @NonNull
  public final LinearLayout llSinglePermission;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as the app's JustifyTextView, so the view with this id must be that class or a subclass,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final JustifyTextView tvMultiPermissionTitle;

  @NonNull
  public final TextView tvPermissionSingleDesc;

  @NonNull
  public final TextView tvPermissionSingleName;

  @NonNull
  public final TextView tvPhoneDesc;

  private DialogSingleTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMultiPermission, @NonNull LinearLayout llPermissionCamera,
      @NonNull LinearLayout llPermissionPhone, @NonNull LinearLayout llPermissionReadWrite,
      @NonNull LinearLayout llSinglePermission, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull JustifyTextView tvMultiPermissionTitle,
      @NonNull TextView tvPermissionSingleDesc, @NonNull TextView tvPermissionSingleName,
      @NonNull TextView tvPhoneDesc) {
    this.rootView = rootView;
    this.llMultiPermission = llMultiPermission;
    this.llPermissionCamera = llPermissionCamera;
    this.llPermissionPhone = llPermissionPhone;
    this.llPermissionReadWrite = llPermissionReadWrite;
    this.llSinglePermission = llSinglePermission;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMultiPermissionTitle = tvMultiPermissionTitle;
    this.tvPermissionSingleDesc = tvPermissionSingleDesc;
    this.tvPermissionSingleName = tvPermissionSingleName;
    this.tvPhoneDesc = tvPhoneDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so inflate returns the layout root; with true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_single_tips, parent, false);
    // When attachToParent is true the parent must be non-null, since parent.addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code below this block, while success returns from inside it,
    // so the lines after the block run only on failure.
    missingId: {
      id = R.id.ll_multi_permission;
      LinearLayout llMultiPermission = rootView.findViewById(id);
      if (llMultiPermission == null) {
        break missingId;
      }

      id = R.id.ll_permission_camera;
      LinearLayout llPermissionCamera = rootView.findViewById(id);
      if (llPermissionCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_phone;
      LinearLayout llPermissionPhone = rootView.findViewById(id);
      if (llPermissionPhone == null) {
        break missingId;
      }

      id = R.id.ll_permission_read_write;
      LinearLayout llPermissionReadWrite = rootView.findViewById(id);
      if (llPermissionReadWrite == null) {
        break missingId;
      }

      id = R.id.ll_single_permission;
      LinearLayout llSinglePermission = rootView.findViewById(id);
      if (llSinglePermission == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_multi_permission_title;
      JustifyTextView tvMultiPermissionTitle = rootView.findViewById(id);
      if (tvMultiPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_single_desc;
      TextView tvPermissionSingleDesc = rootView.findViewById(id);
      if (tvPermissionSingleDesc == null) {
        break missingId;
      }

      id = R.id.tv_permission_single_name;
      TextView tvPermissionSingleName = rootView.findViewById(id);
      if (tvPermissionSingleName == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc;
      TextView tvPhoneDesc = rootView.findViewById(id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      // The cast succeeds only if the view given to bind is a LinearLayout, and it runs after all
      // eleven lookups, so a missing child is reported before a wrong root type.
      return new DialogSingleTipsBinding((LinearLayout) rootView, llMultiPermission,
          llPermissionCamera, llPermissionPhone, llPermissionReadWrite, llSinglePermission, tvCancel,
          tvConfirm, tvMultiPermissionTitle, tvPermissionSingleDesc, tvPermissionSingleName,
          tvPhoneDesc);
    }
    // Example: if the first six lookups succeed and R.id.tv_confirm returns null, id equals
    // R.id.tv_confirm and the message ends with id/tv_confirm in the package:type/entry form from
    // getResourceName. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
