/*
 * Binds a layout with a RelativeLayout root holding a text view and a ListView to typed fields;
 * bind looks both up by id and throws naming the first one absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityBindWeichatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintMaxNumber;

  @NonNull
  public final ListView lvWeAccount;

  private ActivityBindWeichatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintMaxNumber, @NonNull ListView lvWeAccount) {
    this.rootView = rootView;
    this.hintMaxNumber = hintMaxNumber;
    this.lvWeAccount = lvWeAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWeichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWeichatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does that instead, so bind always gets the
    // inflated root.
    View view = inflater.inflate(R.layout.activity_bind_weichat, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityBindWeichatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the id before each lookup lets the code after the block report the right view.
      // For example, it names R.id.lv_we_account when the text view is found but the list is not.
      id = R.id.hint_max_number;
      TextView hintMaxNumber = rootView.findViewById(R.id.hint_max_number);
      if (hintMaxNumber == null) {
        break missingId;
      }

      id = R.id.lv_we_account;
      ListView lvWeAccount = rootView.findViewById(R.id.lv_we_account);
      if (lvWeAccount == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityBindWeichatBinding((RelativeLayout) rootView, hintMaxNumber, lvWeAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
