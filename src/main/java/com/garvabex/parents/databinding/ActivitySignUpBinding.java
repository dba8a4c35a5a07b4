/*
 * Holds typed references to the views of the activity_sign_up layout under a ScrollView root: a
 * CornerImageView, two plain images, three LinearLayout groups and eight text labels. Callers
 * create it through inflate, which inflates the layout and passes its root to bind, or call bind
 * directly on a view they already have. bind resolves all fourteen ids in a fixed order and only
 * then runs the private constructor, so no field is ever null. The first absent id ends the
 * binding with a NullPointerException.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the project's CornerImageView, so a view of another class under iv_head would fail
   * with ClassCastException on assignment in bind.
   */
  @NonNull
  public final CornerImageView ivHead;

  @NonNull
  public final ImageView ivPelvibex;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * The field name differs from its id, lin_copy_add_WeNumber; bind looks up the id, not the field
   * name.
   */
  @NonNull
  public final LinearLayout linCopyAddWeiNumber;

  @NonNull
  public final LinearLayout linHasTeacher;

  @NonNull
  public final LinearLayout linNotHasTeacher;

  @NonNull
  public final TextView tvAddTeacherWx;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHintHetaobianchegnying;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvWeNumber;

  @NonNull
  public final TextView tvWeichatLogin;

  /**
   * Private; reached only from bind once all fourteen lookups succeed, and it only stores the
   * references.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull CornerImageView ivHead,
      @NonNull ImageView ivPelvibex, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout linCopyAddWeiNumber, @NonNull LinearLayout linHasTeacher,
      @NonNull LinearLayout linNotHasTeacher, @NonNull TextView tvAddTeacherWx,
      @NonNull TextView tvCopy, @NonNull TextView tvHintHetaobianchegnying, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTeacherName, @NonNull TextView tvWeNumber,
      @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPelvibex = ivPelvibex;
    this.ivQrCode = ivQrCode;
    this.linCopyAddWeiNumber = linCopyAddWeiNumber;
    this.linHasTeacher = linHasTeacher;
    this.linNotHasTeacher = linNotHasTeacher;
    this.tvAddTeacherWx = tvAddTeacherWx;
    this.tvCopy = tvCopy;
    this.tvHintHetaobianchegnying = tvHintHetaobianchegnying;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTeacherName = tvTeacherName;
    this.tvWeNumber = tvWeNumber;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are generated for the root, so its layout_ attributes are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so the inflater returns the layout root. When attaching, the caller's
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Labeled block: a failed lookup breaks straight to the error path below, skipping the
    // constructor, with id left at the missing view's id.
    missingId: {
      id = R.id.iv_head;
      CornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pelvibex;
      ImageView ivPelvibex = rootView.findViewById(id);
      if (ivPelvibex == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lin_copy_add_WeNumber;
      LinearLayout linCopyAddWeiNumber = rootView.findViewById(id);
      if (linCopyAddWeiNumber == null) {
        break missingId;
      }

      id = R.id.lin_has_teacher;
      LinearLayout linHasTeacher = rootView.findViewById(id);
      if (linHasTeacher == null) {
        break missingId;
      }

      id = R.id.lin_not_has_teacher;
      LinearLayout linNotHasTeacher = rootView.findViewById(id);
      if (linNotHasTeacher == null) {
        break missingId;
      }

      id = R.id.tv_add_teacher_wx;
      TextView tvAddTeacherWx = rootView.findViewById(id);
      if (tvAddTeacherWx == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_hint_hetaobianchegnying;
      TextView tvHintHetaobianchegnying = rootView.findViewById(id);
      if (tvHintHetaobianchegnying == null) {
        break missingId;
      }

      // tv_save is also bound by the share-poster binding; R ids are shared across layouts, but
      // findViewById searches only under this root, so the two do not clash.
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_we_number;
      TextView tvWeNumber = rootView.findViewById(id);
      if (tvWeNumber == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; any other root type throws ClassCastException even
      // though every child was found.
      return new ActivitySignUpBinding((ScrollView) rootView, ivHead, ivPelvibex, ivQrCode,
          linCopyAddWeiNumber, linHasTeacher, linNotHasTeacher, tvAddTeacherWx, tvCopy,
          tvHintHetaobianchegnying, tvSave, tvShare, tvTeacherName, tvWeNumber, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if tv_copy and tv_share are both absent, tv_copy
    // is checked first and is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
