/*
 * Binds the activity_recommend layout, rooted at a ScrollView that holds an input EditText, a
 * ListView and a confirm TextView. inflate builds the tree and passes it to bind, which resolves
 * the children by ID and returns a binding whose fields are all non-null.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ListView lvRecommend;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvConfirm;

  private ActivityRecommendBinding(@NonNull ScrollView rootView, @NonNull EditText etInput,
      @NonNull ListView lvRecommend, @NonNull ScrollView scroll, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.lvRecommend = lvRecommend;
    this.scroll = scroll;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lv_recommend;
      ListView lvRecommend = rootView.findViewById(id);
      if (lvRecommend == null) {
        break missingId;
      }

      // scroll is the root itself, cast rather than searched. scroll and getRoot() are therefore
      // the same object, and no ID check applies to it.
      ScrollView scroll = (ScrollView) rootView;

      // The confirm view's ID comes from com.example.hybrid.R, not this package's R. The layout
      // must give the view that module's tv_confirm ID for the lookup to succeed.
      id = com.example.hybrid.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityRecommendBinding((ScrollView) rootView, etInput, lvRecommend, scroll,
          tvConfirm);
    }
    // id still holds the last ID tried, so the message names whichever of et_input, lv_recommend
    // or tv_confirm was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
