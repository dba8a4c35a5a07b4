/*
 * Wraps the item_prompt layout, a ConstraintLayout holding a type icon, a red dot image and a
 * title text. The inflate overloads build the tree and route it through bind. bind resolves each
 * child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPromptType;

  @NonNull
  public final ImageView promptRedDot;

  @NonNull
  public final TextView promptTitle;

  private ItemPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icPromptType,
      @NonNull ImageView promptRedDot, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.icPromptType = icPromptType;
    this.promptRedDot = promptRedDot;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prompt, parent, false);
    // Attaching by addView rather than through the inflater keeps inflation and attachment
    // separate; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ic_prompt_type is tried first, then prompt_red_dot, then prompt_title. For a layout
      // lacking both the dot and the title, the message names prompt_red_dot.
      id = R.id.ic_prompt_type;
      ImageView icPromptType = rootView.findViewById(id);
      if (icPromptType == null) {
        break missingId;
      }

      id = R.id.prompt_red_dot;
      ImageView promptRedDot = rootView.findViewById(id);
      if (promptRedDot == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      return new ItemPromptBinding((ConstraintLayout) rootView, icPromptType, promptRedDot,
          promptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
