/*
 * Binds the activity_main_new layout to the same set of children as the activity_main binding
 * above: two FrameLayout containers, a bottom LinearLayout and five LottieTabView tabs. The
 * difference is that this layout's root is a RelativeLayout. inflate creates the tree and calls
 * bind, which finds each child by id in a fixed order. bind then either builds the binding through
 * the private constructor or throws an exception that names the first missing id. The root type is
 * the only difference in the API, so code that uses getRoot must expect a RelativeLayout here.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.LottieTabView;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout rather than the LinearLayout used by
   * the activity_main binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LottieTabView lottieTab1;

  @NonNull
  public final LottieTabView lottieTab2;

  @NonNull
  public final LottieTabView lottieTab3;

  @NonNull
  public final LottieTabView lottieTab4;

  @NonNull
  public final LottieTabView lottieTab4Circle;

  /**
   * Called only from bind after all eight lookups succeed. The same-typed LottieTabView parameters
   * must be passed in this exact order, because a swap still compiles.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout homeContent,
      @NonNull LinearLayout linBottom, @NonNull LottieTabView lottieTab1,
      @NonNull LottieTabView lottieTab2, @NonNull LottieTabView lottieTab3,
      @NonNull LottieTabView lottieTab4, @NonNull LottieTabView lottieTab4Circle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.homeContent = homeContent;
    this.linBottom = linBottom;
    this.lottieTab1 = lottieTab1;
    this.lottieTab2 = lottieTab2;
    this.lottieTab3 = lottieTab3;
    this.lottieTab4 = lottieTab4;
    this.lottieTab4Circle = lottieTab4Circle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching happens separately so that
    // bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below can name the missing view.
    int id;
    // Each null lookup breaks to the error path with id still holding that view's id. The first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.frameContent;
      // findViewById also matches rootView itself and any descendant. A wrong class for this id
      // throws ClassCastException instead.
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.home_content;
      FrameLayout homeContent = rootView.findViewById(id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lottie_tab_1;
      LottieTabView lottieTab1 = rootView.findViewById(id);
      if (lottieTab1 == null) {
        break missingId;
      }

      id = R.id.lottie_tab_2;
      LottieTabView lottieTab2 = rootView.findViewById(id);
      if (lottieTab2 == null) {
        break missingId;
      }

      id = R.id.lottie_tab_3;
      LottieTabView lottieTab3 = rootView.findViewById(id);
      if (lottieTab3 == null) {
        break missingId;
      }

      id = R.id.lottie_tab_4;
      LottieTabView lottieTab4 = rootView.findViewById(id);
      if (lottieTab4 == null) {
        break missingId;
      }

      id = R.id.lottie_tab_4_circle;
      LottieTabView lottieTab4Circle = rootView.findViewById(id);
      if (lottieTab4Circle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even when all
      // children were found.
      return new ActivityMainNewBinding((RelativeLayout) rootView, frameContent, homeContent,
          linBottom, lottieTab1, lottieTab2, lottieTab3, lottieTab4, lottieTab4Circle);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
