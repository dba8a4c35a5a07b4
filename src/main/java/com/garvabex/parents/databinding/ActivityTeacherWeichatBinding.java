/*
 * Maps the activity_teacher_weichat layout, rooted in a LinearLayout, onto seven final view
 * fields: two images, one LinearLayout and four text labels. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks each id up in turn and calls the private
 * constructor only when every one is present; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ActivityTeacherWeichatBinding implements ViewBinding {
  /**
   * Typed LinearLayout, the type bind casts the root to, so getRoot returns it without a cast by
   * the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTeacherHead;

  @NonNull
  public final LinearLayout linCopyWeiNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherMission;

  @NonNull
  public final TextView tvWeichatLogin;

  private ActivityTeacherWeichatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivTeacherHead,
      @NonNull LinearLayout linCopyWeiNumber, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull TextView tvTeacherMission, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivTeacherHead = ivTeacherHead;
    this.linCopyWeiNumber = linCopyWeiNumber;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTeacherMission = tvTeacherMission;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherWeichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherWeichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params can be generated, but attaching is left to the check below
    // so the method always binds the layout root.
    View root = inflater.inflate(R.layout.activity_teacher_weichat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherWeichatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Lookup order sets which id the error reports. With iv_qrCode present but both tv_hint and
    // tv_name missing, bind stops at tv_hint.
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_teacher_head;
      ImageView ivTeacherHead = rootView.findViewById(id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      // Id lin_copy_WeNumber backs the field linCopyWeiNumber; renaming the id in the layout
      // removes this R constant and breaks compilation here.
      id = R.id.lin_copy_WeNumber;
      LinearLayout linCopyWeiNumber = rootView.findViewById(id);
      if (linCopyWeiNumber == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_mission;
      TextView tvTeacherMission = rootView.findViewById(id);
      if (tvTeacherMission == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(id);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast then requires the root itself to
      // be a LinearLayout.
      return new ActivityTeacherWeichatBinding((LinearLayout) rootView, ivQrCode, ivTeacherHead,
          linCopyWeiNumber, tvHint, tvName, tvTeacherMission, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
