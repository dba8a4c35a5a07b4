/*
 * Binds the view_prompt_txt layout, whose root is a ScrollView containing the TextViews
 * promptSubtxt and promptTxt plus the plain View promptTxtDevider. bind resolves all three by id
 * below the root and keeps them in final fields, so callers reach them without repeated searches.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewPromptTxtBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView promptSubtxt;

  @NonNull
  public final TextView promptTxt;

  @NonNull
  public final View promptTxtDevider;

  private ViewPromptTxtBinding(@NonNull ScrollView rootView, @NonNull TextView promptSubtxt,
      @NonNull TextView promptTxt, @NonNull View promptTxtDevider) {
    this.rootView = rootView;
    this.promptSubtxt = promptSubtxt;
    this.promptTxt = promptTxt;
    this.promptTxtDevider = promptTxtDevider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the ScrollView root comes back; attachToParent true then
    // adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_prompt_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptTxtBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // Order is prompt_subtxt, prompt_txt, then prompt_txt_devider; promptTxtDevider is typed as
    // plain View, so any view carrying that id satisfies the lookup.
    missingId: {
      id = R.id.prompt_subtxt;
      TextView promptSubtxt = rootView.findViewById(id);
      if (promptSubtxt == null) {
        break missingId;
      }

      id = R.id.prompt_txt;
      TextView promptTxt = rootView.findViewById(id);
      if (promptTxt == null) {
        break missingId;
      }

      id = R.id.prompt_txt_devider;
      View promptTxtDevider = rootView.findViewById(id);
      if (promptTxtDevider == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new ViewPromptTxtBinding((ScrollView) rootView, promptSubtxt, promptTxt,
          promptTxtDevider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
