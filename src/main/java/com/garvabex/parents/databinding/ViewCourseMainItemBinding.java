/*
 * Binds the course main item layout, rooted at a LinearLayout, to 24 typed child references. These
 * cover an image, text labels, a study ProgressBar, frame containers, linear groups, a
 * CornerImageView and several plain View overlays. A caller can inflate
 * R.layout.view_course_main_item or hand an already inflated tree to bind. Both routes end in
 * bind, which checks all 24 IDs in declaration order before the private constructor runs. The
 * result is either a complete binding or no binding at all.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CornerImageView;

/**
 * Every field is final and set once by the private constructor. The binding keeps no other state
 * and does no work beyond the lookups in bind.
 */
public final class ViewCourseMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a different view from vHardware. Each is found by its own ID (item_hardware versus
   * v_hardware), even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout itemHardware;

  @NonNull
  public final FrameLayout itemLive;

  @NonNull
  public final LinearLayout itemTagLl;

  @NonNull
  public final ImageView ivCourseImg;

  @NonNull
  public final LinearLayout llBigLock;

  @NonNull
  public final LinearLayout llStudyProgress;

  @NonNull
  public final LinearLayout llTimeGroup;

  @NonNull
  public final ProgressBar progressBarStudy;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvItemLevel;

  /**
   * The type is LinearLayout despite the tv prefix. The view at tv_level_layout must be a
   * LinearLayout or a subclass, because findViewById's generic result is assigned to this type and
   * a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout tvLevelLayout;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTempleateName;

  @NonNull
  public final TextView tvUnitName;

  /**
   * bind requires the view at v_big_active_bg to be this CornerImageView type from the app's
   * widget package.
   */
  @NonNull
  public final CornerImageView vBigActiveBg;

  /**
   * It is held as a plain View, so only View methods such as visibility or background are usable
   * without a cast. The same applies to the other mask, lock and time-left fields.
   */
  @NonNull
  public final View vBigMask;

  @NonNull
  public final View vBigMaskLock;

  @NonNull
  public final FrameLayout vHardware;

  @NonNull
  public final View vSmallMask;

  @NonNull
  public final View vSmallMaskLock;

  @NonNull
  public final View vTimeLeft;

  /**
   * The parameter order must match the argument order in bind. Many adjacent parameters share a
   * type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ViewCourseMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemHardware, @NonNull FrameLayout itemLive,
      @NonNull LinearLayout itemTagLl, @NonNull ImageView ivCourseImg,
      @NonNull LinearLayout llBigLock, @NonNull LinearLayout llStudyProgress,
      @NonNull LinearLayout llTimeGroup, @NonNull ProgressBar progressBarStudy,
      @NonNull TextView tvCourseTime, @NonNull TextView tvDivider, @NonNull TextView tvItemLevel,
      @NonNull LinearLayout tvLevelLayout, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvSubjectDesc, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTempleateName, @NonNull TextView tvUnitName,
      @NonNull CornerImageView vBigActiveBg, @NonNull View vBigMask, @NonNull View vBigMaskLock,
      @NonNull FrameLayout vHardware, @NonNull View vSmallMask, @NonNull View vSmallMaskLock,
      @NonNull View vTimeLeft) {
    this.rootView = rootView;
    this.itemHardware = itemHardware;
    this.itemLive = itemLive;
    this.itemTagLl = itemTagLl;
    this.ivCourseImg = ivCourseImg;
    this.llBigLock = llBigLock;
    this.llStudyProgress = llStudyProgress;
    this.llTimeGroup = llTimeGroup;
    this.progressBarStudy = progressBarStudy;
    this.tvCourseTime = tvCourseTime;
    this.tvDivider = tvDivider;
    this.tvItemLevel = tvItemLevel;
    this.tvLevelLayout = tvLevelLayout;
    this.tvStudyProgress = tvStudyProgress;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectName = tvSubjectName;
    this.tvTempleateName = tvTempleateName;
    this.tvUnitName = tvUnitName;
    this.vBigActiveBg = vBigActiveBg;
    this.vBigMask = vBigMask;
    this.vBigMaskLock = vBigMaskLock;
    this.vHardware = vHardware;
    this.vSmallMask = vSmallMask;
    this.vSmallMaskLock = vSmallMaskLock;
    this.vTimeLeft = vTimeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed more narrowly than
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ViewCourseMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when a parent is given, so the parent only
    // supplies layout params. The later addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_course_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseMainItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id still naming that view, which skips the constructor.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.item_hardware;
      FrameLayout itemHardware = rootView.findViewById(id);
      if (itemHardware == null) {
        break missingId;
      }

      id = R.id.item_live;
      FrameLayout itemLive = rootView.findViewById(id);
      if (itemLive == null) {
        break missingId;
      }

      id = R.id.item_tag_ll;
      LinearLayout itemTagLl = rootView.findViewById(id);
      if (itemTagLl == null) {
        break missingId;
      }

      id = R.id.iv_course_img;
      ImageView ivCourseImg = rootView.findViewById(id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.ll_big_lock;
      LinearLayout llBigLock = rootView.findViewById(id);
      if (llBigLock == null) {
        break missingId;
      }

      id = R.id.ll_study_progress;
      LinearLayout llStudyProgress = rootView.findViewById(id);
      if (llStudyProgress == null) {
        break missingId;
      }

      id = R.id.ll_time_group;
      LinearLayout llTimeGroup = rootView.findViewById(id);
      if (llTimeGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar_study;
      ProgressBar progressBarStudy = rootView.findViewById(id);
      if (progressBarStudy == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_item_level;
      TextView tvItemLevel = rootView.findViewById(id);
      if (tvItemLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_layout;
      LinearLayout tvLevelLayout = rootView.findViewById(id);
      if (tvLevelLayout == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = rootView.findViewById(id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_subject_desc;
      TextView tvSubjectDesc = rootView.findViewById(id);
      if (tvSubjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_templeate_name;
      TextView tvTempleateName = rootView.findViewById(id);
      if (tvTempleateName == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.v_big_active_bg;
      CornerImageView vBigActiveBg = rootView.findViewById(id);
      if (vBigActiveBg == null) {
        break missingId;
      }

      id = R.id.v_big_mask;
      View vBigMask = rootView.findViewById(id);
      if (vBigMask == null) {
        break missingId;
      }

      id = R.id.v_big_mask_lock;
      View vBigMaskLock = rootView.findViewById(id);
      if (vBigMaskLock == null) {
        break missingId;
      }

      id = R.id.v_hardware;
      FrameLayout vHardware = rootView.findViewById(id);
      if (vHardware == null) {
        break missingId;
      }

      id = R.id.v_small_mask;
      View vSmallMask = rootView.findViewById(id);
      if (vSmallMask == null) {
        break missingId;
      }

      id = R.id.v_small_mask_lock;
      View vSmallMaskLock = rootView.findViewById(id);
      if (vSmallMaskLock == null) {
        break missingId;
      }

      id = R.id.v_time_left;
      View vTimeLeft = rootView.findViewById(id);
      if (vTimeLeft == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element. Any other root type throws
      // ClassCastException here, after all 24 lookups have already passed.
      return new ViewCourseMainItemBinding((LinearLayout) rootView, itemHardware, itemLive,
          itemTagLl, ivCourseImg, llBigLock, llStudyProgress, llTimeGroup, progressBarStudy,
          tvCourseTime, tvDivider, tvItemLevel, tvLevelLayout, tvStudyProgress, tvSubjectDesc,
          tvSubjectName, tvTempleateName, tvUnitName, vBigActiveBg, vBigMask, vBigMaskLock,
          vHardware, vSmallMask, vSmallMaskLock, vTimeLeft);
    }
    // Worked case: if only v_small_mask is absent, the first 21 lookups succeed and id becomes
    // R.id.v_small_mask. The break lands here, and the message is the prefix joined to that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
