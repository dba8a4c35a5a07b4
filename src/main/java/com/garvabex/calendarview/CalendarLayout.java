package com.garvabex.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a {@link CalendarView} above its content and switches it between the month grid
 * (expanded) and the row of the selected week (shrunk).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month. */
    public boolean expand() {
        return setExpand(true);
    }

    /** Shows only the week of the selected day. */
    public boolean shrink() {
        return setExpand(false);
    }

    private boolean setExpand(boolean value) {
        boolean changed = expand != value;
        expand = value;
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) calendarView.setMonthMode(value);
        return changed;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
        }
        return null;
    }
}
