/*
 * Binds the activity_message_center layout, rooted at a LinearLayout, to a FrameLayout, a ListView
 * and a TextView. inflate builds the tree and passes the root to bind. bind finds the three
 * children by id, in order, and constructs the binding. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned by getRoot, and not among the children looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOpenNotification;

  @NonNull
  public final ListView lvMessage;

  @NonNull
  public final TextView tvToOpen;

  /**
   * Only bind calls this, so all three views are present and non-null once an instance exists.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOpenNotification, @NonNull ListView lvMessage,
      @NonNull TextView tvToOpen) {
    this.rootView = rootView;
    this.flOpenNotification = flOpenNotification;
    this.lvMessage = lvMessage;
    this.tvToOpen = tvToOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below can name the missing view.
    int id;
    // Lookups run in the order fl_open_notification, lv_message, tv_to_open. For example, if
    // lv_message is missing, id holds R.id.lv_message at the break and that name appears in the
    // message.
    missingId: {
      id = R.id.fl_open_notification;
      FrameLayout flOpenNotification = rootView.findViewById(id);
      if (flOpenNotification == null) {
        break missingId;
      }

      id = R.id.lv_message;
      ListView lvMessage = rootView.findViewById(id);
      if (lvMessage == null) {
        break missingId;
      }

      id = R.id.tv_to_open;
      TextView tvToOpen = rootView.findViewById(id);
      if (tvToOpen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, flOpenNotification,
          lvMessage, tvToOpen);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a resource.
    // Otherwise it yields the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
