/*
 * Holds the views of a calendar screen layout for data binding. A static table gives each view ID
 * a slot, and mapBindings fills an 18-slot array from the root. The private constructor then casts
 * those slots and hands them to the superclass. No variables or observable fields are bound, so a
 * rebind pass only clears the dirty flags that invalidateAll sets and hasPendingBindings reads.
 * Every access to those flags is synchronized on this binding.
 */
package com.garvabex.parents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvabex.parents.R;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array. The indices run from 1 to 17 because
     * slot 0 holds the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_top_view, 1);
        sViewsWithIds.put(R.id.tv_my_course, 2);
        sViewsWithIds.put(2131296840, 3);
        sViewsWithIds.put(2131296361, 4);
        sViewsWithIds.put(2131297523, 5);
        sViewsWithIds.put(2131296362, 6);
        sViewsWithIds.put(com.garvabex.parents.player.R.id.tv_current, 7);
        sViewsWithIds.put(com.garvabex.videoplayer.R.id.lin_no_course_data, 8);
        sViewsWithIds.put(2131296424, 9);
        sViewsWithIds.put(2131296914, 10);
        sViewsWithIds.put(com.example.hybrid.R.id.btn_login, 11);
        sViewsWithIds.put(2131296445, 12);
        sViewsWithIds.put(2131296446, 13);
        sViewsWithIds.put(R.id.nest, 14);
        sViewsWithIds.put(2131296799, 15);
        sViewsWithIds.put(2131296911, 16);
        sViewsWithIds.put(2131296882, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 plus the 17 indices in sViewsWithIds, so adding a view to
        // the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the superclass parameter order, not in slot order. For example,
        // bindings[4] goes first as an ImageView and bindings[2] goes last as a TextView. A view
        // whose layout type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (com.garvabex.calendarview.CalendarLayout) bindings[12]
            , (com.garvabex.calendarview.CalendarView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can later be found from that
        // view.
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the 0x1 written here is what
        // the first rebind sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty, since nothing finer-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; the views keep whatever was set on them
            // elsewhere.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
