/*
 * Binds the item_all_course_expend layout, whose LinearLayout root is exposed both through getRoot
 * and as llLevelGroup. bind looks up ll_level_container, casts the root, then looks up
 * tv_group_name, throwing with the resource name of the first id not found. The inflate overloads
 * inflate the layout without attaching it during inflation and then call bind.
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

public final class ItemAllCourseExpendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llLevelContainer;

    @NonNull
    public final LinearLayout llLevelGroup;

    @NonNull
    public final TextView tvGroupName;

    private ItemAllCourseExpendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLevelContainer,
            @NonNull LinearLayout llLevelGroup, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.llLevelContainer = llLevelContainer;
        this.llLevelGroup = llLevelGroup;
        this.tvGroupName = tvGroupName;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAllCourseExpendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since addView is
     * called on it.
     */
    public static ItemAllCourseExpendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_all_course_expend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order matters for errors: a missing ll_level_container throws before the root
     * cast is even tried.
     */
    public static ItemAllCourseExpendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_level_container;
            LinearLayout llLevelContainer = rootView.findViewById(id);
            if (llLevelContainer == null) {
                break missingId;
            }

            LinearLayout llLevelGroup;
            // The root is cast here, between the two lookups, so a non-LinearLayout root throws
            // ClassCastException only after ll_level_container was found.
            llLevelGroup = (LinearLayout) rootView;

            id = R.id.tv_group_name;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The root is passed as both rootView and llLevelGroup, so both fields refer to the
            // same object.
            return new ItemAllCourseExpendBinding(llLevelGroup, llLevelContainer, llLevelGroup, tvGroupName);
        }
        // Reached only through a break, with id holding whichever of the two lookups returned
        // null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
