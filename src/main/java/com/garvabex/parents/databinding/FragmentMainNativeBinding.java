/*
 * Gives typed access to the twenty views of the fragment_main_native layout, whose root is a
 * FrameLayout. The views include a banner, a nested scroll container, two RecyclerViews, four
 * MenuItemView instances of the app's own class and a Lottie animation. Both inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and call bind. bind checks each
 * required ID in a fixed order and throws on the first absent one. Instances come only from bind,
 * so every public field holds a found view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.MenuItemView;
import com.garvabex.parents.widget.banner.BannerView;

public final class FragmentMainNativeBinding implements ViewBinding {
  /**
   * The inflated root, cast to FrameLayout by bind and returned by getRoot; unlike the child
   * fields, it is not looked up by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerTop;

  /**
   * flMessage, messageAnimationView and vMessageBadge use the same ID constants as the main
   * fragment binding, but here they are found under this layout's root.
   */
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRingBellBottom;

  @NonNull
  public final ImageView ivRingBellTop;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutLiveSection;

  @NonNull
  public final NestedScrollView layoutScrollMain;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  /**
   * The four menu fields share the MenuItemView type and are told apart only by their IDs, so
   * swapping IDs in the layout would swap which field gets which view without any error.
   */
  @NonNull
  public final MenuItemView menuAbility;

  @NonNull
  public final MenuItemView menuGift;

  @NonNull
  public final MenuItemView menuMatch;

  @NonNull
  public final MenuItemView menuPlan;

  @NonNull
  public final LottieAnimationView messageAnimationView;

  @NonNull
  public final RecyclerView rvLiving;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so its lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View vMessageBadge;

  private FragmentMainNativeBinding(@NonNull FrameLayout rootView, @NonNull BannerView bannerTop,
      @NonNull FrameLayout flMessage, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRingBellBottom, @NonNull ImageView ivRingBellTop,
      @NonNull FrameLayout layoutAvatar, @NonNull LinearLayout layoutLiveSection,
      @NonNull NestedScrollView layoutScrollMain, @NonNull RelativeLayout layoutUserInfo,
      @NonNull MenuItemView menuAbility, @NonNull MenuItemView menuGift,
      @NonNull MenuItemView menuMatch, @NonNull MenuItemView menuPlan,
      @NonNull LottieAnimationView messageAnimationView, @NonNull RecyclerView rvLiving,
      @NonNull RecyclerView rvNews, @NonNull TextView tvLiving, @NonNull TextView tvNews,
      @NonNull TextView tvUserName, @NonNull View vMessageBadge) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivRingBellBottom = ivRingBellBottom;
    this.ivRingBellTop = ivRingBellTop;
    this.layoutAvatar = layoutAvatar;
    this.layoutLiveSection = layoutLiveSection;
    this.layoutScrollMain = layoutScrollMain;
    this.layoutUserInfo = layoutUserInfo;
    this.menuAbility = menuAbility;
    this.menuGift = menuGift;
    this.menuMatch = menuMatch;
    this.menuPlan = menuPlan;
    this.messageAnimationView = messageAnimationView;
    this.rvLiving = rvLiving;
    this.rvNews = rvNews;
    this.tvLiving = tvLiving;
    this.tvNews = tvNews;
    this.tvUserName = tvUserName;
    this.vMessageBadge = vMessageBadge;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; it returns the view given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not turned into layout parameters until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentMainNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; a
    // non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_native, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNativeBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error path after the labeled block can report it.
    int id;
    // Each lookup that returns null breaks out to the throw, so later lookups are skipped; the
    // return inside runs only when all twenty views exist.
    missingId: {
      id = R.id.banner_top;
      // findViewById searches the root and its descendants, and the assignment casts the result to
      // BannerView, so a view of the wrong class under this ID throws ClassCastException.
      BannerView bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ring_bell_bottom;
      ImageView ivRingBellBottom = rootView.findViewById(id);
      if (ivRingBellBottom == null) {
        break missingId;
      }

      id = R.id.iv_ring_bell_top;
      ImageView ivRingBellTop = rootView.findViewById(id);
      if (ivRingBellTop == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_live_section;
      LinearLayout layoutLiveSection = rootView.findViewById(id);
      if (layoutLiveSection == null) {
        break missingId;
      }

      id = R.id.layout_scroll_main;
      NestedScrollView layoutScrollMain = rootView.findViewById(id);
      if (layoutScrollMain == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.menu_ability;
      MenuItemView menuAbility = rootView.findViewById(id);
      if (menuAbility == null) {
        break missingId;
      }

      id = R.id.menu_gift;
      MenuItemView menuGift = rootView.findViewById(id);
      if (menuGift == null) {
        break missingId;
      }

      id = R.id.menu_match;
      MenuItemView menuMatch = rootView.findViewById(id);
      if (menuMatch == null) {
        break missingId;
      }

      id = R.id.menu_plan;
      MenuItemView menuPlan = rootView.findViewById(id);
      if (menuPlan == null) {
        break missingId;
      }

      id = R.id.message_animation_view;
      LottieAnimationView messageAnimationView = rootView.findViewById(id);
      if (messageAnimationView == null) {
        break missingId;
      }

      id = R.id.rv_living;
      RecyclerView rvLiving = rootView.findViewById(id);
      if (rvLiving == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_message_badge;
      View vMessageBadge = rootView.findViewById(id);
      if (vMessageBadge == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even after every
      // child was found.
      return new FragmentMainNativeBinding((FrameLayout) rootView, bannerTop, flMessage, ivAvatar,
          ivRingBellBottom, ivRingBellTop, layoutAvatar, layoutLiveSection, layoutScrollMain,
          layoutUserInfo, menuAbility, menuGift, menuMatch, menuPlan, messageAnimationView,
          rvLiving, rvNews, tvLiving, tvNews, tvUserName, vMessageBadge);
    }
    // Example: with banner_top through iv_ring_bell_bottom present and iv_ring_bell_top absent, id
    // holds the iv_ring_bell_top constant, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
