/*
 * Holds typed references to a LinearLayout root and three children: a RecyclerView and two
 * TextViews. Both inflate overloads end in bind, which finds rv_knowledge, tv_knowledge_title and
 * tv_more in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewHomeParentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvKnowledge;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvMore;

  private ViewHomeParentKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvKnowledge, @NonNull TextView tvKnowledgeTitle,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvKnowledge = rvKnowledge;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeParentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeParentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets inflate return the layout root; attaching is done by addView only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.view_home_parent_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeParentKnowledgeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; for example,
    // if tv_more alone is absent, the first two lookups pass and the message names tv_more.
    missingId: {
      id = R.id.rv_knowledge;
      RecyclerView rvKnowledge = rootView.findViewById(id);
      if (rvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new ViewHomeParentKnowledgeBinding((LinearLayout) rootView, rvKnowledge,
          tvKnowledgeTitle, tvMore);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
