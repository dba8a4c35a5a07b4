/*
 * Holds typed references to the root RelativeLayout and three ImageViews of the
 * activity_poster_guide2 layout. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an existing view to bind directly. Either way every field is
 * resolved once, and the object does not change afterwards.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityPosterGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final ImageView ivGuideSave;

  private ActivityPosterGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGuideArrow, @NonNull ImageView ivGuideHint,
      @NonNull ImageView ivGuideSave) {
    this.rootView = rootView;
    this.ivGuideArrow = ivGuideArrow;
    this.ivGuideHint = ivGuideHint;
    this.ivGuideSave = ivGuideSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params. With attachToParent
    // true the caller must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_poster_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterGuide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. When a view is absent, the break leaves
    // id holding that view's ID and the message below names it; for example, a missing
    // iv_guide_hint yields its resource name.
    missingId: {
      id = R.id.iv_guide_arrow;
      ImageView ivGuideArrow = rootView.findViewById(id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.iv_guide_save;
      ImageView ivGuideSave = rootView.findViewById(id);
      if (ivGuideSave == null) {
        break missingId;
      }

      return new ActivityPosterGuide2Binding((RelativeLayout) rootView, ivGuideArrow, ivGuideHint,
          ivGuideSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
