/*
 * Binds the item_assit_content_image layout, a LinearLayout root holding one RecyclerView,
 * rv_assit. bind looks that view up and throws with its resource name if it is absent; the inflate
 * overloads inflate without attaching during inflation and then call bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemAssitContentImageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvAssit;

    private ItemAssitContentImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAssit) {
        this.rootView = rootView;
        this.rvAssit = rvAssit;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAssitContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since addView is
     * called on it.
     */
    public static ItemAssitContentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_assit_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, any failure reports R.id.rv_assit.
     */
    public static ItemAssitContentImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_assit;
            RecyclerView rvAssit = rootView.findViewById(id);
            if (rvAssit == null) {
                break missingId;
            }

            // The root is cast only after rv_assit is found, so a root of another type fails here
            // with ClassCastException.
            return new ItemAssitContentImageBinding((LinearLayout) rootView, rvAssit);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
