/*
 * Gives typed access to the views of the fragment_tab_course layout, so callers never look them up
 * by id themselves. Both inflate overloads inflate the layout and then call bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up each required id under
 * the root in a fixed order and builds the instance only when every view is found; the first
 * absent id stops the search and throws an exception naming that id. The FrameLayout root is kept
 * twice, as the private rootView returned by getRoot and as the public rootV field.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so an
 * instance exists only once all fifteen looked-up views were found.
 */
public final class FragmentTabCourseBinding implements ViewBinding {
    /**
     * Comes from casting the root in bind, so the layout's outermost view must be a FrameLayout or
     * one of its subclasses.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnKnowCourseDetails;

    @NonNull
    public final Button btnUnassignedAdd;

    @NonNull
    public final ImageView ivUnassignedEmpty;

    @NonNull
    public final LinearLayout linNoSubjectData;

    @NonNull
    public final LinearLayout linUnassignedSubjectData;

    @NonNull
    public final RelativeLayout llSelect;

    @NonNull
    public final View llSelectDevider;

    /**
     * Same object as rootView; bind takes it from the root by a cast rather than by an id lookup,
     * so it can never trigger the missing-view error.
     */
    @NonNull
    public final FrameLayout rootV;

    @NonNull
    public final RecyclerView rvTabCourseList;

    @NonNull
    public final CustomerSwipeRefreshLayout swipeLayoutCourse;

    @NonNull
    public final TextView tvDaiBuke;

    @NonNull
    public final TextView tvHuodongBuke;

    @NonNull
    public final TextView tvSelectCourseLevel;

    @NonNull
    public final TextView tvUnassignedTitle;

    @NonNull
    public final View vHuodongClassPoint;

    @NonNull
    public final View vMissClassPoint;

    /**
     * Only stores the references and checks nothing, which is why bind must reject every null
     * before calling it.
     */
    private FragmentTabCourseBinding(@NonNull FrameLayout rootView, @NonNull Button btnKnowCourseDetails,
            @NonNull Button btnUnassignedAdd, @NonNull ImageView ivUnassignedEmpty,
            @NonNull LinearLayout linNoSubjectData, @NonNull LinearLayout linUnassignedSubjectData,
            @NonNull RelativeLayout llSelect, @NonNull View llSelectDevider, @NonNull FrameLayout rootV,
            @NonNull RecyclerView rvTabCourseList, @NonNull CustomerSwipeRefreshLayout swipeLayoutCourse,
            @NonNull TextView tvDaiBuke, @NonNull TextView tvHuodongBuke, @NonNull TextView tvSelectCourseLevel,
            @NonNull TextView tvUnassignedTitle, @NonNull View vHuodongClassPoint, @NonNull View vMissClassPoint) {
        this.rootView = rootView;
        this.btnKnowCourseDetails = btnKnowCourseDetails;
        this.btnUnassignedAdd = btnUnassignedAdd;
        this.ivUnassignedEmpty = ivUnassignedEmpty;
        this.linNoSubjectData = linNoSubjectData;
        this.linUnassignedSubjectData = linUnassignedSubjectData;
        this.llSelect = llSelect;
        this.llSelectDevider = llSelectDevider;
        this.rootV = rootV;
        this.rvTabCourseList = rvTabCourseList;
        this.swipeLayoutCourse = swipeLayoutCourse;
        this.tvDaiBuke = tvDaiBuke;
        this.tvHuodongBuke = tvHuodongBuke;
        this.tvSelectCourseLevel = tvSelectCourseLevel;
        this.tvUnassignedTitle = tvUnassignedTitle;
        this.vHuodongClassPoint = vHuodongClassPoint;
        this.vMissClassPoint = vMissClassPoint;
    }

    /**
     * Returns the inflated root, the same object that is also exposed as rootV.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout_ attributes are dropped until the caller adds it to a parent with fresh params.
     */
    public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls addView on it.
     */
    public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here: the parent is passed only so it can supply layout params
        // for the root. Attaching with true would make inflate return the parent instead of the
        // layout root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_tab_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * findViewById matches rootView itself and searches its descendants. The labeled block sends
     * every failed lookup to one shared error path below, with id still holding the failing id.
     * Example: if only tv_dai_buke is absent, the nine lookups before it succeed, id is set to
     * R.id.tv_dai_buke, its null check breaks out, and the thrown message ends with that id's
     * resource name.
     */
    public static FragmentTabCourseBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path can read it. Each step assigns it before
        // its lookup, so it always holds the id that failed when a break occurs.
        int id;
        missingId: {
            id = R.id.btn_know_course_details;
            Button btnKnowCourseDetails = rootView.findViewById(id);
            if (btnKnowCourseDetails == null) {
                break missingId;
            }

            id = R.id.btn_unassigned_add;
            Button btnUnassignedAdd = rootView.findViewById(id);
            if (btnUnassignedAdd == null) {
                break missingId;
            }

            id = R.id.iv_unassigned_empty;
            ImageView ivUnassignedEmpty = rootView.findViewById(id);
            if (ivUnassignedEmpty == null) {
                break missingId;
            }

            id = R.id.lin_no_subject_data;
            LinearLayout linNoSubjectData = rootView.findViewById(id);
            if (linNoSubjectData == null) {
                break missingId;
            }

            id = R.id.lin_unassigned_subject_data;
            LinearLayout linUnassignedSubjectData = rootView.findViewById(id);
            if (linUnassignedSubjectData == null) {
                break missingId;
            }

            id = R.id.ll_select;
            RelativeLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.ll_select_devider;
            View llSelectDevider = rootView.findViewById(id);
            if (llSelectDevider == null) {
                break missingId;
            }

            // No id is set for this step, so a root that is not a FrameLayout fails here with
            // ClassCastException rather than with the missing-view message.
            FrameLayout rootV = (FrameLayout) rootView;

            id = R.id.rv_tab_course_list;
            RecyclerView rvTabCourseList = rootView.findViewById(id);
            if (rvTabCourseList == null) {
                break missingId;
            }

            id = R.id.swipe_layout_course;
            CustomerSwipeRefreshLayout swipeLayoutCourse = rootView.findViewById(id);
            if (swipeLayoutCourse == null) {
                break missingId;
            }

            id = R.id.tv_dai_buke;
            TextView tvDaiBuke = rootView.findViewById(id);
            if (tvDaiBuke == null) {
                break missingId;
            }

            id = R.id.tv_huodong_buke;
            TextView tvHuodongBuke = rootView.findViewById(id);
            if (tvHuodongBuke == null) {
                break missingId;
            }

            id = R.id.tv_select_course_level;
            TextView tvSelectCourseLevel = rootView.findViewById(id);
            if (tvSelectCourseLevel == null) {
                break missingId;
            }

            id = R.id.tv_unassigned_title;
            TextView tvUnassignedTitle = rootView.findViewById(id);
            if (tvUnassignedTitle == null) {
                break missingId;
            }

            id = R.id.v_huodong_class_point;
            View vHuodongClassPoint = rootView.findViewById(id);
            if (vHuodongClassPoint == null) {
                break missingId;
            }

            id = R.id.v_miss_class_point;
            View vMissClassPoint = rootView.findViewById(id);
            if (vMissClassPoint == null) {
                break missingId;
            }

            // Reached only if all fifteen lookups returned non-null. The root is cast again for
            // the rootView field, giving the same object as rootV.
            return new FragmentTabCourseBinding((FrameLayout) rootView, btnKnowCourseDetails, btnUnassignedAdd,
                    ivUnassignedEmpty, linNoSubjectData, linUnassignedSubjectData, llSelect, llSelectDevider, rootV,
                    rvTabCourseList, swipeLayoutCourse, tvDaiBuke, tvHuodongBuke, tvSelectCourseLevel,
                    tvUnassignedTitle, vHuodongClassPoint, vMissClassPoint);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
