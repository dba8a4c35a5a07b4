/*
 * Binds the course_no_login_view layout: a LinearLayout root with a Button found by id. As in the
 * no-data view, the second field is the root itself, so bind can fail only on the button lookup.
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

public final class CourseNoLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout linUnLogin;

  private CourseNoLoginViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout linUnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.linUnLogin = linUnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNoLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNoLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from adding the view and makes it return the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.course_no_login_view, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNoLoginViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        id = R.id.btn_login;
        break missingId;
      }

      // This is the same object as rootView: both fields point at one LinearLayout, so the
      // constructor receives it twice.
      LinearLayout linUnLogin = (LinearLayout) rootView;

      return new CourseNoLoginViewBinding((LinearLayout) rootView, btnLogin, linUnLogin);
    }
    // The message gives the full resource name of btn_login, in the form package:id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
