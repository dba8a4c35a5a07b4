/*
 * Chat header that shows the teacher's avatar, name and an online badge. updateOnLinestatus swaps
 * the badge's background, text and color, and records the state that isOnline reports.
 */
package com.garvabex.impanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvabex.impanel.messagelist.view.CircleImageView;

/**
 * 头部面板
 */

public class IMTitle extends ConstraintLayout {
    AppCompatTextView onlineStatus;
    CircleImageView teacherHead;
    TextView teacherName;
    /**
     * Starts as false, whatever the inflated layout first shows on the badge, until the first
     * updateOnLinestatus call.
     */
    boolean online = false;

    public IMTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IMTitle(Context context) {
        this(context, null);
    }

    public IMTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        View root = inflate(context, R.layout.im_panel_title, this);
        onlineStatus = root.findViewById(R.id.online_status);
        teacherHead = root.findViewById(R.id.ic_head);
        teacherName = root.findViewById(R.id.txt_teacher_name);
    }

    /**
     * Background, text and color are set on every call, even when the state has not changed.
     */
    public void updateOnLinestatus(boolean aOnline) {
        if (aOnline) {
            onlineStatus.setBackgroundResource(R.mipmap.ic_im_online_bg);
            onlineStatus.setText(R.string.imOnline);
            onlineStatus.setTextColor(getResources().getColor(R.color.onlineColor));
        } else {
            onlineStatus.setBackgroundResource(R.mipmap.ic_im_offline_bg);
            onlineStatus.setText(R.string.imOffline);
            onlineStatus.setTextColor(getResources().getColor(R.color.offlineColor));
        }
        online = aOnline;
    }

    /**
     * Reports the last value passed to updateOnLinestatus, not a live connection state.
     */
    public boolean isOnline() {
        return online;
    }
}
