/*
 * Offline notice panel that inflates an image, a tip, a suggestion and a public acknowledge
 * button, then sizes that button from the screen height.
 */
package com.garvabex.impanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 离线面板
 */
public class IMOffline extends LinearLayout {
    private AppCompatImageView imOfflinePic;
    private AppCompatTextView imOfflineTip, imOfflineSuggestion;
    /**
     * Public so that a caller can attach the click action.
     */
    public AppCompatTextView btnGotit;

    public IMOffline(Context context) {
        this(context, null);
    }

    public IMOffline(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMOffline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initSize();
    }

    private void initViews(Context context) {
        View root = inflate(context, R.layout.im_offline_panel, this);
        imOfflinePic = root.findViewById(R.id.imOfflinePic);
        imOfflineTip = root.findViewById(R.id.imOfflineTip);
        imOfflineSuggestion = root.findViewById(R.id.imOfflineSuggestion);
        btnGotit = root.findViewById(R.id.btnGotit);
    }

    private void initSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast assumes btnGotit sits directly in a LinearLayout. The values are written into
        // its existing params object before the first layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnGotit.getLayoutParams();
        // Integer math: at a screen height of 2000 px the button is 176 px high, 437 px wide
        // (176*2485/1000, truncated) and has an 85 px top margin.
        params.height = dm.heightPixels * 88 / 1000;
        params.width = params.height * 2485 / 1000;
        params.topMargin = dm.heightPixels * 427 / 10000;
    }
}
