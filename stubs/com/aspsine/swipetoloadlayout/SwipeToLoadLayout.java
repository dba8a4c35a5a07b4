// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no public registry serves.
// A FrameLayout around its target view (the child with id "swipe_target", else the first child): pulling
// down while the target is at its top, past a threshold, sets refreshing and calls the OnRefreshListener once
// until setRefreshing(false). A child with id "swipe_refresh_header", if any, shows while refreshing.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only pull-to-refresh is handled here: there is no load-more footer or setOnLoadMoreListener, and
 * the header may be any view and only changes visibility. The library also loads more on pulling
 * up, needs its header to implement its trigger interfaces, and moves the header with the drag.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerDistance;
    private View target;
    private View header;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 64dp and the attributes are never read, unlike the
        // library, whose trigger offset can be set in layout XML or in code.
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = idName(child);
            if ("swipe_target".equals(name)) {
                target = child;
            } else if ("swipe_refresh_header".equals(name)) {
                header = child;
            }
        }
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    private String idName(View child) {
        if (child.getId() == NO_ID) {
            return null;
        }
        try {
            return getResources().getResourceEntryName(child.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true shows the refresh state and calls the listener; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (refreshing) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (target != null) {
            target.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || !isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                    target.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean trigger = offset >= triggerDistance;
                    offset = 0;
                    target.setTranslationY(0);
                    if (trigger) {
                        setRefreshing(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
