/*
 * Gives typed access to a layout with a ConstraintLayout root holding an image view, a linear
 * layout and four text views. The inflate methods create the view tree and pass its root to bind.
 * bind finds each child by id in a fixed order and stops at the first absent one, throwing with
 * its resource name. Otherwise it wraps the root and the six views in a new instance.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityAddOfficialWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor. Like the other public view fields it is never null, since bind
   * builds the object only after each lookup has succeeded.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linCopyAddOfficialWx;

  @NonNull
  public final TextView tvAddCourseName;

  @NonNull
  public final TextView tvAddCourseTime;

  @NonNull
  public final TextView tvAddInfoTag;

  @NonNull
  public final TextView tvWeichatLogin;

  private ActivityAddOfficialWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout linCopyAddOfficialWx,
      @NonNull TextView tvAddCourseName, @NonNull TextView tvAddCourseTime,
      @NonNull TextView tvAddInfoTag, @NonNull TextView tvWeichatLogin) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.linCopyAddOfficialWx = linCopyAddOfficialWx;
    this.tvAddCourseName = tvAddCourseName;
    this.tvAddCourseTime = tvAddCourseTime;
    this.tvAddInfoTag = tvAddInfoTag;
    this.tvWeichatLogin = tvWeichatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOfficialWxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false skips addView, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOfficialWxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only to build fitting layout parameters;
    // attachment is left to the check below.
    View view = inflater.inflate(R.layout.activity_add_official_wx, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAddOfficialWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the lookup so that, if the image view is absent, the break
      // carries R.id.iv_qrcode to the message built after the block.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lin_copy_add_official_wx;
      LinearLayout linCopyAddOfficialWx = rootView.findViewById(R.id.lin_copy_add_official_wx);
      if (linCopyAddOfficialWx == null) {
        break missingId;
      }

      id = R.id.tv_add_course_name;
      TextView tvAddCourseName = rootView.findViewById(R.id.tv_add_course_name);
      if (tvAddCourseName == null) {
        break missingId;
      }

      id = R.id.tv_add_course_time;
      TextView tvAddCourseTime = rootView.findViewById(R.id.tv_add_course_time);
      if (tvAddCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_add_info_tag;
      TextView tvAddInfoTag = rootView.findViewById(R.id.tv_add_info_tag);
      if (tvAddInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_weichat_login;
      TextView tvWeichatLogin = rootView.findViewById(R.id.tv_weichat_login);
      if (tvWeichatLogin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ActivityAddOfficialWxBinding((ConstraintLayout) rootView, ivQrcode,
          linCopyAddOfficialWx, tvAddCourseName, tvAddCourseTime, tvAddInfoTag, tvWeichatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
