/*
 * Wraps the include_play_control layout, whose LinearLayout root is exposed both as getRoot and as
 * llPlaycontroller. bind takes the root by a cast and then looks up request_orien, stop,
 * time_process, timeline and voice by id, in that order. The first one not found ends the search
 * with an exception naming its resource id. Either inflate overload leads to the same bind.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class IncludePlayControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llPlaycontroller;

    @NonNull
    public final ImageView requestOrien;

    @NonNull
    public final ImageView stop;

    @NonNull
    public final TextView timeProcess;

    @NonNull
    public final SeekBar timeline;

    @NonNull
    public final ImageView voice;

    private IncludePlayControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlaycontroller,
            @NonNull ImageView requestOrien, @NonNull ImageView stop, @NonNull TextView timeProcess,
            @NonNull SeekBar timeline, @NonNull ImageView voice) {
        this.rootView = rootView;
        this.llPlaycontroller = llPlaycontroller;
        this.requestOrien = requestOrien;
        this.stop = stop;
        this.timeProcess = timeProcess;
        this.timeline = timeline;
        this.voice = voice;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * called on it.
     */
    public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root that bind
        // expects. Attaching with true would return the parent instead.
        View root = inflater.inflate(R.layout.include_play_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup that can break out sets id first, so the error path always reports the view
     * that was missing.
     */
    public static IncludePlayControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LinearLayout llPlaycontroller;
            // The root doubles as llPlaycontroller, so this field needs no lookup. A
            // non-LinearLayout root throws ClassCastException here, before any id is checked.
            llPlaycontroller = (LinearLayout) rootView;

            id = R.id.request_orien;
            ImageView requestOrien = rootView.findViewById(id);
            if (requestOrien == null) {
                break missingId;
            }

            id = R.id.stop;
            ImageView stop = rootView.findViewById(id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.time_process;
            TextView timeProcess = rootView.findViewById(id);
            if (timeProcess == null) {
                break missingId;
            }

            id = R.id.timeline;
            SeekBar timeline = rootView.findViewById(id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.voice;
            ImageView voice = rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as llPlaycontroller, so both
            // fields refer to one object.
            return new IncludePlayControlBinding(llPlaycontroller, llPlaycontroller, requestOrien, stop, timeProcess,
                    timeline, voice);
        }
        // Example: if timeline is absent, the three lookups before it succeed, id holds
        // R.id.timeline, and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
