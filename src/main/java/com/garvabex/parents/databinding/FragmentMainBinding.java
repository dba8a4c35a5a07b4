/*
 * Gives typed access to the views of the fragment_main layout. These include a swipe-refresh
 * container of the app's own class, a Lottie animation and a plain View used without a narrower
 * type. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and hand the root to bind. bind looks up ten required views in a fixed order. It either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing ID.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout linLogin;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout mainListRoot;

  @NonNull
  public final LottieAnimationView messageAnimationView;

  @NonNull
  public final CustomerSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvMainLoginState;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vMessageBadge;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMessage,
      @NonNull ImageView ivBottom, @NonNull ImageView ivHead, @NonNull RelativeLayout linLogin,
      @NonNull LinearLayout llHead, @NonNull LinearLayout mainListRoot,
      @NonNull LottieAnimationView messageAnimationView,
      @NonNull CustomerSwipeRefreshLayout swipeLayout, @NonNull TextView tvMainLoginState,
      @NonNull View vMessageBadge) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ivBottom = ivBottom;
    this.ivHead = ivHead;
    this.linLogin = linLogin;
    this.llHead = llHead;
    this.mainListRoot = mainListRoot;
    this.messageAnimationView = messageAnimationView;
    this.swipeLayout = swipeLayout;
    this.tvMainLoginState = tvMainLoginState;
    this.vMessageBadge = vMessageBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout parameters from the root's XML are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root; the parent, if given, is used
    // only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw below, leaving id set to the ID that failed;
    // the return is reached only when all ten were found.
    missingId: {
      id = R.id.fl_message;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_login;
      RelativeLayout linLogin = rootView.findViewById(id);
      if (linLogin == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.main_list_root;
      LinearLayout mainListRoot = rootView.findViewById(id);
      if (mainListRoot == null) {
        break missingId;
      }

      id = R.id.message_animation_view;
      LottieAnimationView messageAnimationView = rootView.findViewById(id);
      if (messageAnimationView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The found view is cast to CustomerSwipeRefreshLayout; a view of another class with this ID
      // throws ClassCastException here instead of breaking out.
      CustomerSwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_loginState;
      TextView tvMainLoginState = rootView.findViewById(id);
      if (tvMainLoginState == null) {
        break missingId;
      }

      id = R.id.v_message_badge;
      View vMessageBadge = rootView.findViewById(id);
      if (vMessageBadge == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, flMessage, ivBottom, ivHead,
          linLogin, llHead, mainListRoot, messageAnimationView, swipeLayout, tvMainLoginState,
          vMessageBadge);
    }
    // Turns the failing integer ID into its resource name; for instance, a layout that has
    // fl_message and iv_bottom but lacks iv_head reports iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
