/*
 * Binds a layout whose root is a ConstraintLayout to typed fields, with both inflate paths ending
 * in bind. bind looks up five text views by id in order and throws with the name of the first
 * missing one. The root itself also fills a public field, so the same object is reachable under
 * two names.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityAccountRegistInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same view as rootView: bind casts the root into this field instead of
   * looking it up, so no id check applies to it.
   */
  @NonNull
  public final ConstraintLayout rvKnowledgeList;

  @NonNull
  public final TextView tvInfoFirst;

  @NonNull
  public final TextView tvInfoSecond;

  @NonNull
  public final TextView tvPhoneRegistTime;

  @NonNull
  public final TextView tvRegistInfoTag;

  @NonNull
  public final TextView tvWxRegistTime;

  private ActivityAccountRegistInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rvKnowledgeList, @NonNull TextView tvInfoFirst,
      @NonNull TextView tvInfoSecond, @NonNull TextView tvPhoneRegistTime,
      @NonNull TextView tvRegistInfoTag, @NonNull TextView tvWxRegistTime) {
    this.rootView = rootView;
    this.rvKnowledgeList = rvKnowledgeList;
    this.tvInfoFirst = tvInfoFirst;
    this.tvInfoSecond = tvInfoSecond;
    this.tvPhoneRegistTime = tvPhoneRegistTime;
    this.tvRegistInfoTag = tvRegistInfoTag;
    this.tvWxRegistTime = tvWxRegistTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to the parent by hand when asked, so bind gets the
    // layout root, not the parent.
    View view = inflater.inflate(R.layout.activity_account_regist_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAccountRegistInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than found by id, so the cast throws ClassCastException before
      // any lookup if the root is not a ConstraintLayout.
      ConstraintLayout rvKnowledgeList = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break leaves the exception code with the id of
      // the text view that was absent.
      id = R.id.tv_info_first;
      TextView tvInfoFirst = rootView.findViewById(R.id.tv_info_first);
      if (tvInfoFirst == null) {
        break missingId;
      }

      id = R.id.tv_info_second;
      TextView tvInfoSecond = rootView.findViewById(R.id.tv_info_second);
      if (tvInfoSecond == null) {
        break missingId;
      }

      id = R.id.tv_phone_regist_time;
      TextView tvPhoneRegistTime = rootView.findViewById(R.id.tv_phone_regist_time);
      if (tvPhoneRegistTime == null) {
        break missingId;
      }

      id = R.id.tv_regist_info_tag;
      TextView tvRegistInfoTag = rootView.findViewById(R.id.tv_regist_info_tag);
      if (tvRegistInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_wx_regist_time;
      TextView tvWxRegistTime = rootView.findViewById(R.id.tv_wx_regist_time);
      if (tvWxRegistTime == null) {
        break missingId;
      }

      return new ActivityAccountRegistInfoBinding((ConstraintLayout) rootView, rvKnowledgeList,
          tvInfoFirst, tvInfoSecond, tvPhoneRegistTime, tvRegistInfoTag, tvWxRegistTime);
    }
    // For example, if tv_regist_info_tag is absent, the three earlier lookups pass, id holds
    // R.id.tv_regist_info_tag, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
