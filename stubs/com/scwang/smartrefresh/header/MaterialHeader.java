// Stand-in for SmartRefreshHeader's MaterialHeader (com.scwang.smartrefresh), which no public registry serves:
// a round indeterminate progress indicator that SmartRefreshLayout shows while it refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialHeader extends FrameLayout {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(INVISIBLE);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    /** Shows the header, offset by the distance pulled (pixels); 0 hides it. */
    public void onPulling(float offset) {
        setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        setTranslationY(offset - getHeight());
    }

    public void onRefreshing(boolean refreshing) {
        setVisibility(refreshing ? VISIBLE : INVISIBLE);
        if (!refreshing) {
            setTranslationY(0);
        }
    }
}
