/*
 * Base for chat row holders. MsgListAdapter writes the position, context, screen density, image
 * loader, click listeners, its single MediaPlayer, the scroll flag and the whole message list into
 * these fields on every bind, because rows are recycled. Subclasses read these fields while
 * drawing. They implement setSendState to redraw a row's send-status indicators and sendFail to
 * show the failed state, and they can use formatIMDate for the time label.
 */
package com.garvabex.impanel.messagelist;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public abstract class BaseMessageViewHolder extends ViewHolder {

    protected int mPosition;
    protected Context mContext;
    protected float mDensity;
    protected MsgListAdapter.OnMsgClickListener mMsgClickListener;
    protected MsgListAdapter.OnMsgStatusViewClickListener mMsgStatusViewClickListener;
    protected ImageLoader mImageLoader;
    protected boolean mIsSended;
    protected boolean mScroll;
    protected List<IMMsgHistoryBean> mData;
    protected MediaPlayer mMediaPlayer;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setSendState(IMMsgHistoryBean imMsgHistoryBean);


    /**
     * Expects epoch milliseconds and must not be null, because unboxing would fail. A time in
     * another year prints as "yyyy-MM-dd HH:mm" and a time from today as "HH:mm". Any other day
     * this year prints as "MM-dd HH:mm", so yesterday at 09:05 shows month-day plus "09:05".
     */
    protected String formatIMDate(Long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        SimpleDateFormat fomrat = null;
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            fomrat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                fomrat = new SimpleDateFormat("HH:mm");
            } else {
                fomrat = new SimpleDateFormat("MM-dd HH:mm");
            }
        }
        if (fomrat != null) {
            return fomrat.format(calendar.getTime());
        } else {
            return "";
        }

    }

    protected abstract void sendFail();

}
