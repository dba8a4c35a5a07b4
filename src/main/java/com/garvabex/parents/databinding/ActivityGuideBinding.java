/*
 * Gives typed access to the views of the activity_guide layout, whose top view is a ScrollView
 * holding a RelativeLayout with id root_guide_layout. inflate builds the tree and calls bind,
 * which finds seven views by id in a fixed order and throws on the first absent one. Two fields
 * refer to the two roots: rootView_ is the ScrollView that getRoot returns. The public rootView is
 * the inner RelativeLayout.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.module.guide.ui.GuideEditView;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * The underscore keeps this ScrollView apart from the public rootView field below, which is a
   * different view.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final Button btnGuideStart;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final GuideEditView guideName;

  @NonNull
  public final GuideEditView guideNickname;

  @NonNull
  public final TextView guideSubTitle;

  @NonNull
  public final TextView guideTitle;

  /**
   * Inner RelativeLayout found by id root_guide_layout, not the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The ScrollView comes first and rootView1 is the inner layout; since their types differ,
   * swapping them would not compile.
   */
  private ActivityGuideBinding(@NonNull ScrollView rootView, @NonNull Button btnGuideStart,
      @NonNull TextView btnJump, @NonNull GuideEditView guideName,
      @NonNull GuideEditView guideNickname, @NonNull TextView guideSubTitle,
      @NonNull TextView guideTitle, @NonNull RelativeLayout rootView1) {
    this.rootView_ = rootView;
    this.btnGuideStart = btnGuideStart;
    this.btnJump = btnJump;
    this.guideName = guideName;
    this.guideNickname = guideNickname;
    this.guideSubTitle = guideSubTitle;
    this.guideTitle = guideTitle;
    this.rootView = rootView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so the exception below can name the view that was not
      // found.
      id = R.id.btn_guide_start;
      Button btnGuideStart = rootView.findViewById(R.id.btn_guide_start);
      if (btnGuideStart == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      TextView btnJump = rootView.findViewById(R.id.btn_jump);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.guide_name;
      GuideEditView guideName = rootView.findViewById(R.id.guide_name);
      if (guideName == null) {
        break missingId;
      }

      id = R.id.guide_nickname;
      GuideEditView guideNickname = rootView.findViewById(R.id.guide_nickname);
      if (guideNickname == null) {
        break missingId;
      }

      id = R.id.guide_sub_title;
      TextView guideSubTitle = rootView.findViewById(R.id.guide_sub_title);
      if (guideSubTitle == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = rootView.findViewById(R.id.guide_title);
      if (guideTitle == null) {
        break missingId;
      }

      // Checked last, so a missing root_guide_layout is reported only when the six earlier views
      // all exist.
      id = R.id.root_guide_layout;
      RelativeLayout rootView1 = rootView.findViewById(R.id.root_guide_layout);
      if (rootView1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView, else ClassCastException.
      return new ActivityGuideBinding((ScrollView) rootView, btnGuideStart, btnJump, guideName,
          guideNickname, guideSubTitle, guideTitle, rootView1);
    }
    // Resolves the stored id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
