/*
 * Binds the fragment_net_error layout, whose root LinearLayout is also exposed as linNetError,
 * plus one Button. inflate passes the inflated root to bind, which looks up only the button and
 * throws naming its ID if it is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class FragmentNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlush;

  @NonNull
  public final LinearLayout linNetError;

  private FragmentNetErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlush,
      @NonNull LinearLayout linNetError) {
    this.rootView = rootView;
    this.btnFlush = btnFlush;
    this.linNetError = linNetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button's ID comes from com.garvabex.videoplayer.R, not this app's R, so the layout
      // must contain a view with that resource ID.
      id = com.garvabex.videoplayer.R.id.btn_flush;
      Button btnFlush = rootView.findViewById(id);
      if (btnFlush == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; linNetError and getRoot return
      // the same object.
      LinearLayout linNetError = (LinearLayout) rootView;

      return new FragmentNetErrorBinding((LinearLayout) rootView, btnFlush, linNetError);
    }
    // id can only be btn_flush here, the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
