/*
 * Empty-state view that inflates a picture and a tip text, then sizes the tip from the screen
 * height.
 */
package com.garvabex.impanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IMEmpty extends LinearLayout {
    private ImageView emptyPic;
    private TextView emptyTip;
    public IMEmpty(Context context) {
        this(context, null);
    }

    public IMEmpty(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public IMEmpty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initSize();
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout, so the tip gets its parent's layout
        // params before initSize runs.
        View view = inflate(context, R.layout.im_empty_view, this);
        emptyPic = view.findViewById(R.id.imEmptyPic);
        emptyTip = view.findViewById(R.id.imEmptyTip);
    }

    private void initSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Tip text is 4% of screen height: 1080 px gives 1080*40/1000 = 43 px.
        int fontSize = dm.heightPixels * 40 / 1000;
        emptyTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // The cast assumes the tip sits directly in a LinearLayout; its top margin is 8% of screen
        // height, 86 px at 1080.
        LinearLayout.LayoutParams lpEmptyTip = (LayoutParams) emptyTip.getLayoutParams();
        lpEmptyTip.topMargin = dm.heightPixels * 8 / 100;
    }
}
