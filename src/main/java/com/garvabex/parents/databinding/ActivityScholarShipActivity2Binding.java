/*
 * Binds the activity_scholar_ship_activity2 layout: a ScrollView root containing the app's own
 * TabLayout class from widget.tablayout and an androidx ViewPager. inflate builds the tree and
 * passes it to bind, which resolves both by ID and throws naming the first one missing.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.tablayout.TabLayout;

public final class ActivityScholarShipActivity2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout tabScholar;

  @NonNull
  public final ViewPager vpScholar;

  private ActivityScholarShipActivity2Binding(@NonNull ScrollView rootView,
      @NonNull TabLayout tabScholar, @NonNull ViewPager vpScholar) {
    this.rootView = rootView;
    this.tabScholar = tabScholar;
    this.vpScholar = vpScholar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarShipActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarShipActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so bind always receives the ScrollView layout root. The optional
    // addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scholar_ship_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarShipActivity2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tab_scholar;
      // The imported TabLayout is the project's own class, so the view with tab_scholar must be
      // that type or the assignment throws ClassCastException.
      TabLayout tabScholar = rootView.findViewById(id);
      if (tabScholar == null) {
        break missingId;
      }

      id = R.id.vp_scholar;
      ViewPager vpScholar = rootView.findViewById(id);
      if (vpScholar == null) {
        break missingId;
      }

      return new ActivityScholarShipActivity2Binding((ScrollView) rootView, tabScholar, vpScholar);
    }
    // id holds tab_scholar or vp_scholar, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
