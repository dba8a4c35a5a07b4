/*
 * Binds the item_area_code_adapter layout, a FrameLayout root holding two TextViews, areaCode and
 * areaCodeName. bind finds both by id and throws with the resource name of the first one missing;
 * the inflate overloads inflate the layout and then call bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ItemAreaCodeAdapterBinding implements ViewBinding {
    @NonNull
    public final TextView areaCode;

    @NonNull
    public final TextView areaCodeName;

    private ItemAreaCodeAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView areaCode,
            @NonNull TextView areaCodeName) {
        this.rootView = rootView;
        this.areaCode = areaCode;
        this.areaCodeName = areaCodeName;
    }

    @NonNull
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemAreaCodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true. Inflation never
     * attaches, so bind always receives the layout root rather than the parent.
     */
    public static ItemAreaCodeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_area_code_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * areaCode is checked first. If both views are missing, the message names areaCode, because
     * the search stops at the first failure.
     */
    public static ItemAreaCodeAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.areaCode;
            TextView areaCode = rootView.findViewById(id);
            if (areaCode == null) {
                break missingId;
            }

            id = R.id.areaCodeName;
            TextView areaCodeName = rootView.findViewById(id);
            if (areaCodeName == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a non-FrameLayout root gives
            // ClassCastException rather than the missing-view message.
            return new ItemAreaCodeAdapterBinding((FrameLayout) rootView, areaCode, areaCodeName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
