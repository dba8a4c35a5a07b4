/*
 * Binds the item_assit_content_text layout, a LinearLayout root holding one TextView, tv_content.
 * bind looks it up by id and throws with its resource name if it is missing; both inflate
 * overloads inflate the layout without attaching it during inflation, then hand the root to bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemAssitContentTextBinding implements ViewBinding {
    @NonNull
    public final TextView tvContent;

    private ItemAssitContentTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAssitContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true. Inflation never
     * attaches, so bind always gets the layout root.
     */
    public static ItemAssitContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_assit_content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is only one lookup, so a failure always names tv_content.
     */
    public static ItemAssitContentTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after the lookup, so a wrong root type surfaces as
            // ClassCastException here.
            return new ItemAssitContentTextBinding((LinearLayout) rootView, tvContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
