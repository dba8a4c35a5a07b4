/*
 * Binds one text chat row: the message text, an optional formatted time and the avatar, and for
 * messages this user sent, the send state mapped onto a sending animation and a resend button.
 * Clicks on the text and on the resend button go to listeners inherited from the base holder, and
 * each click is also reported to the tracking helper. setSendState and sendFail update the same
 * two indicators later without binding the whole row again.
 */
package com.garvabex.impanel.messagelist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.data_track.aspect.HTAutoTrackHelper;
import com.garvabex.impanel.R;
import com.garvabex.parents.net.bean.request.MsgBody;
import com.garvabex.parents.net.bean.request.TxtMsg;
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

public class TxtViewHolder extends BaseMessageViewHolder {

    private final TextView mMsgTv;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final ImageButton mResendIb;
    private final LottieAnimationView mSendingPb;
    /**
     * Fixed at construction; onBind and setSendState touch the sending and resend views only when
     * this is true.
     */
    private final boolean mIsSender;

    public TxtViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        this.mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        this.mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        this.mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        this.mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        this.mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    @Override
    public void onBind(final IMMsgHistoryBean msgHistoryBean, boolean isShowTime) {
        final MsgBody msgBody = msgHistoryBean.getMsgBody();
        TxtMsg txtMsg = msgBody.getTxtMsg();
        // A null TxtMsg clears the TextView's text.
        if (txtMsg != null) {
            mMsgTv.setText(txtMsg.getText());
        } else {
            mMsgTv.setText(null);
        }
        if (isShowTime) {
            mDateTv.setVisibility(View.VISIBLE);
            // The time is multiplied by 1000L, so seconds become milliseconds for formatIMDate,
            // e.g. 1,700,000,000 becomes 1,700,000,000,000; the L suffix keeps the product in long
            // arithmetic.
            mDateTv.setText(formatIMDate(msgHistoryBean.getMsgTime() * 1000L));
        } else {
            // INVISIBLE, not GONE, keeps the date's space in the layout, so the row's height does
            // not change with isShowTime.
            mDateTv.setVisibility(View.INVISIBLE);
        }
        mImageLoader.loadAvatarImage(mAvatarIv, mIsSender);
        // A send state other than -1, 0 or 1 matches no branch and leaves both indicators as an
        // earlier bind of this reused holder set them.
        if (mIsSender) {
            // send state: -1 failed, 0 sent, 1 sending
            if (msgHistoryBean.getSendState() == -1) {
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.VISIBLE);
            } else if (msgHistoryBean.getSendState() == 0) {
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.GONE);
            } else if (msgHistoryBean.getSendState() == 1) {
                mSendingPb.setVisibility(View.VISIBLE);
                mResendIb.setVisibility(View.GONE);
            }
            // The listener is made again on each bind so it refers to this row's message; it reads
            // getMsgBody() at click time, not the msgBody local.
            mResendIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mMsgStatusViewClickListener) {
                        mMsgStatusViewClickListener.onStatusViewClick(msgHistoryBean.getMsgBody());
                    }
                    HTAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Set for sent and received rows alike; the click is tracked even when no message listener
        // is registered.
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(msgBody);
                }
                HTAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void setSendState(IMMsgHistoryBean imMsgHistoryBean) {
        if (mIsSender) {
            if (imMsgHistoryBean.getSendState() == -1) {
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.VISIBLE);
            } else if (imMsgHistoryBean.getSendState() == 0) {
                mSendingPb.setVisibility(View.GONE);
                mResendIb.setVisibility(View.GONE);
            } else if (imMsgHistoryBean.getSendState() == 1) {
                mSendingPb.setVisibility(View.VISIBLE);
                mResendIb.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void sendFail() {
        mSendingPb.setVisibility(View.GONE);
        mResendIb.setVisibility(View.VISIBLE);
    }

    public TextView getMsgTextView() {
        return mMsgTv;
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
