/*
 * Binds the four views of the chapter practice description dialog to typed fields. The layout is
 * inflated straight into a parent that the caller supplies. inflate adds the layout's children to
 * that parent and then looks the views up from the parent itself, so the parent becomes the
 * binding's root. bind checks the ids in a fixed order and either returns a fully filled binding
 * or throws, naming the first id it could not find.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

import java.util.Objects;

public final class DialogChapterPracticeDescBinding implements ViewBinding {
  /**
   * The root is a plain View rather than a layout type because it is whatever parent was passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  private DialogChapterPracticeDescBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linContent, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linContent = linContent;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterPracticeDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to the parent directly, so a null parent fails here with the message
    // "parent" before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the parent, so the inflated views become its children.
    inflater.inflate(R.layout.dialog_chapter_practice_desc, parent);
    // Binding the parent means the lookups search all of its descendants, including any views it
    // already held.
    return bind(parent);
  }

  @NonNull
  public static DialogChapterPracticeDescBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup and breaks out on null, so reaching the code after the
    // block always means a view is missing. With iv_close present and lin_content absent, the
    // message names lin_content, and the last two ids are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(R.id.lin_content);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        break missingId;
      }

      return new DialogChapterPracticeDescBinding(rootView, ivClose, linContent, tvDesc1, tvDesc2);
    }
    // The name is resolved only on failure, turning the numeric id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
