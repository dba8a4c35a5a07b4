/*
 * Binds the activity_web_test layout to typed fields: a Lottie animation and its background image,
 * a ChapterDetailView, an IMPanel, a mask view, a WebView, and three nested bindings for included
 * layouts. The DrawerLayout root also serves as the drawer field. bind checks ids in a fixed
 * order, drawing them from this app's R class and from the impanel and videoplayer modules. Each
 * nested binding is built as soon as its include root is found. The first id that cannot be found
 * is named in a NullPointerException, and no binding is returned.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.impanel.IMPanel;
import com.garvabex.parents.R;
import com.garvabex.parents.widget.chapter.ChapterDetailView;

public final class ActivityWebTestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ImageView animBg;

  @NonNull
  public final ChapterDetailView chapterView;

  /**
   * Same object as the root: bind obtains it by casting rather than by lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final IMPanel imView;

  /**
   * Nested binding; by the time this object exists, its own bind has already resolved the views
   * inside the included layout.
   */
  @NonNull
  public final LayoutEnterIdeBinding layoutEnterIde;

  @NonNull
  public final LayoutIdeEndBinding layoutIdeEnd;

  @NonNull
  public final LayoutIdePassBinding layoutIdePass;

  @NonNull
  public final View viewMask;

  @NonNull
  public final WebView wvIde;

  private ActivityWebTestBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ImageView animBg,
      @NonNull ChapterDetailView chapterView, @NonNull DrawerLayout drawer,
      @NonNull IMPanel imView, @NonNull LayoutEnterIdeBinding layoutEnterIde,
      @NonNull LayoutIdeEndBinding layoutIdeEnd, @NonNull LayoutIdePassBinding layoutIdePass,
      @NonNull View viewMask, @NonNull WebView wvIde) {
    this.rootView = rootView;
    this.anim = anim;
    this.animBg = animBg;
    this.chapterView = chapterView;
    this.drawer = drawer;
    this.imView = imView;
    this.layoutEnterIde = layoutEnterIde;
    this.layoutIdeEnd = layoutIdeEnd;
    this.layoutIdePass = layoutIdePass;
    this.viewMask = viewMask;
    this.wvIde = wvIde;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater for layout params only; attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTestBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, the exception below reports the exact id
    // that was not found.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = rootView.findViewById(id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.anim_bg;
      ImageView animBg = rootView.findViewById(id);
      if (animBg == null) {
        break missingId;
      }

      id = R.id.chapter_view;
      ChapterDetailView chapterView = rootView.findViewById(id);
      if (chapterView == null) {
        break missingId;
      }

      // Casting before the later lookups means a root that is not a DrawerLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // This id belongs to the impanel module's R. view_mask below likewise comes from the
      // videoplayer module.
      id = com.garvabex.impanel.R.id.imView;
      IMPanel imView = rootView.findViewById(id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.layout_enter_ide;
      // Each included layout is found as a plain View and then handed to its own binding class;
      // layout_ide_end and layout_ide_pass follow the same pattern.
      View layoutEnterIde = rootView.findViewById(id);
      if (layoutEnterIde == null) {
        break missingId;
      }
      // A view missing inside the included layout makes LayoutEnterIdeBinding.bind fail on its
      // own, before the lookups later in this method run.
      LayoutEnterIdeBinding binding_layoutEnterIde = LayoutEnterIdeBinding.bind(layoutEnterIde);

      id = R.id.layout_ide_end;
      View layoutIdeEnd = rootView.findViewById(id);
      if (layoutIdeEnd == null) {
        break missingId;
      }
      LayoutIdeEndBinding binding_layoutIdeEnd = LayoutIdeEndBinding.bind(layoutIdeEnd);

      id = R.id.layout_ide_pass;
      View layoutIdePass = rootView.findViewById(id);
      if (layoutIdePass == null) {
        break missingId;
      }
      LayoutIdePassBinding binding_layoutIdePass = LayoutIdePassBinding.bind(layoutIdePass);

      id = com.garvabex.videoplayer.R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.wvIDE;
      WebView wvIde = rootView.findViewById(id);
      if (wvIde == null) {
        break missingId;
      }

      return new ActivityWebTestBinding((DrawerLayout) rootView, anim, animBg, chapterView, drawer,
          imView, binding_layoutEnterIde, binding_layoutIdeEnd, binding_layoutIdePass, viewMask,
          wvIde);
    }
    // Reached only by a break, so id is the first failed lookup, and its resource name makes the
    // message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
