/*
 * Typed view holder for the item_activity_course layout, whose root is the app's ShadowLayout.
 * bind finds eight child views by id in a fixed order and builds the immutable binding only when
 * each lookup succeeds; the first absent id ends the search with an exception naming it. Callers
 * reach bind either through one of the two inflate overloads or by passing a root they already
 * hold.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.ShadowLayout;

public final class ItemActivityCourseBinding implements ViewBinding {
    /**
     * Typed as ShadowLayout, so the cast in bind requires the layout root to be that class or a
     * subclass.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llLessonProgress;

    @NonNull
    public final ProgressBar progressBarLesson;

    @NonNull
    public final TextView tvLessonProgress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vSmallMask;

    @NonNull
    public final View vSmallMaskLock;

    /**
     * Only assigns references. Keeping it private means bind's null checks guard every instance.
     */
    private ItemActivityCourseBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout flCover,
            @NonNull ImageView ivCover, @NonNull LinearLayout llLessonProgress, @NonNull ProgressBar progressBarLesson,
            @NonNull TextView tvLessonProgress, @NonNull TextView tvName, @NonNull View vSmallMask,
            @NonNull View vSmallMaskLock) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivCover = ivCover;
        this.llLessonProgress = llLessonProgress;
        this.progressBarLesson = progressBarLesson;
        this.tvLessonProgress = tvLessonProgress;
        this.tvName = tvName;
        this.vSmallMask = vSmallMask;
        this.vSmallMaskLock = vSmallMaskLock;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not applied at inflation time.
     */
    public static ItemActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true.
     */
    public static ItemActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout root as the return value for bind. The parent, if given,
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.item_activity_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only v_small_mask_lock is missing, the seven lookups before it succeed, id ends
     * as R.id.v_small_mask_lock, and the break sends control to the throw with that name.
     */
    public static ItemActivityCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_cover;
            FrameLayout flCover = rootView.findViewById(id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_lesson_progress;
            LinearLayout llLessonProgress = rootView.findViewById(id);
            if (llLessonProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar_lesson;
            ProgressBar progressBarLesson = rootView.findViewById(id);
            if (progressBarLesson == null) {
                break missingId;
            }

            id = R.id.tv_lesson_progress;
            TextView tvLessonProgress = rootView.findViewById(id);
            if (tvLessonProgress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_small_mask;
            View vSmallMask = rootView.findViewById(id);
            if (vSmallMask == null) {
                break missingId;
            }

            id = R.id.v_small_mask_lock;
            View vSmallMaskLock = rootView.findViewById(id);
            if (vSmallMaskLock == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a wrong root type surfaces
            // as ClassCastException here, not as the missing-view error.
            return new ItemActivityCourseBinding((ShadowLayout) rootView, flCover, ivCover, llLessonProgress,
                    progressBarLesson, tvLessonProgress, tvName, vSmallMask, vSmallMaskLock);
        }
        // getResourceName converts the failing numeric id into its full resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
