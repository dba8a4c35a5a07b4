/*
 * Binds the activity_main layout, which has a LinearLayout root, to two FrameLayout containers, a
 * bottom LinearLayout and five LottieTabView tabs. inflate builds the tree from the layout and
 * passes the root to bind. bind looks up the eight children by id in declaration order and passes
 * them to the private constructor. The fields are final and set once. A missing child aborts
 * binding with a NullPointerException that names its resource id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.LottieTabView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The five LottieTabView parameters share a type, as do the two FrameLayout ones. Swapping any
   * two of them in the call in bind would compile but wire the wrong views, so the argument order
   * there must match this list.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull FrameLayout homeContent, @NonNull LinearLayout linBottom,
      @NonNull LottieTabView lottieTab1, @NonNull LottieTabView lottieTab2,
      @NonNull LottieTabView lottieTab3, @NonNull LottieTabView lottieTab4,
      @NonNull LottieTabView lottieTab4Circle) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. The optional addView
    // below then attaches it, and with a null parent that addView would throw.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below can name the missing view.
    int id;
    // Trace: if every view up to lottie_tab_4 is found but lottie_tab_4_circle is not, id equals
    // R.id.lottie_tab_4_circle at the break, and the exception names that entry.
    missingId: {
      id = R.id.frameContent;
      // findViewById searches the root and all its descendants. A match of the wrong class throws
      // ClassCastException at this assignment, not the missing-view error.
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

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, frameContent, homeContent, linBottom,
          lottieTab1, lottieTab2, lottieTab3, lottieTab4, lottieTab4Circle);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, so the
    // NullPointerException below is thrown only for ids it can resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
