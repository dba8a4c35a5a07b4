/*
 * Displays one image message, drawn as sent or received according to the flag given at
 * construction. The constructor finds the row views, fetching the sending animation and resend
 * button only for sender rows, and precomputes image-resize query suffixes from screen density.
 * onBind fills the time label, avatar, rounded photo and click handlers, plus the status
 * indicators on sender rows. setSendState redraws only those indicators when the adapter reports a
 * change.
 */
package com.garvabex.impanel.messagelist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.data_track.aspect.HTAutoTrackHelper;
import com.garvabex.impanel.R;
import com.garvabex.android.glidekit.HtGlide;
import com.garvabex.parents.net.bean.request.ImgMsg;
import com.garvabex.parents.net.bean.request.MsgBody;
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

public class PhotoViewHolder extends BaseMessageViewHolder {

    private final boolean mIsSender;
    private final ImageView mAvatarIv;
    private final TextView mDateTv;
    private final ImageView mPhotoIv;
    /**
     * Looked up only when mIsSender is true, so they stay null on receiver rows and every use must
     * sit behind that flag.
     */
    private LottieAnimationView mSendingPb;
    private ImageButton mResendIb;
    private String photoSizeSend;
    private String photoSizeReceive;
    /**
     * Halves the dp sizes below before they go into the resize query.
     */
    private float scale = 0.5f;

    public PhotoViewHolder(View itemView, boolean isSender) {
        super(itemView);
        // Set here because dpToPx below reads it; the adapter sets it again on each bind.
        mContext = itemView.getContext();
        mIsSender = isSender;
        mDateTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mPhotoIv = (ImageView) itemView.findViewById(R.id.aurora_iv_msgitem_photo);
        mAvatarIv = (ImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        if (mIsSender) {
            mSendingPb = (LottieAnimationView) itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        }
        // At density 2.0, 200 dp is 400 px, halved to 200; 100 dp gives 100 and 68 dp gives 68.
        // The sender suffix therefore reads h_100,w_200.
        int _200dp = (int) (dpToPx(200) * scale);
        int _100dp = (int) (dpToPx(100) * scale);
        int _68dp = (int) (dpToPx(68) * scale);

        photoSizeSend = "?x-oss-process=image/resize,h_" + _100dp + ",w_" + _200dp;
        photoSizeReceive = "?x-oss-process=image/resize,h_" + _68dp + ",w_" + _200dp;
    }

    @Override
    public void onBind(IMMsgHistoryBean msgHistoryBean, boolean showDate) {
        MsgBody msgBody = msgHistoryBean.getMsgBody();
        // INVISIBLE rather than GONE keeps the label's space in the layout. getMsgTime is in
        // seconds and is scaled to milliseconds for formatIMDate; a null time leaves the label
        // text unchanged.
        if (showDate) {
            mDateTv.setVisibility(View.VISIBLE);
            Long msgTime = msgHistoryBean.getMsgTime();
            if (msgTime != null) {
                mDateTv.setText(formatIMDate(msgHistoryBean.getMsgTime() * 1000L));
            }
        } else {
            mDateTv.setVisibility(View.INVISIBLE);
        }
        mImageLoader.loadAvatarImage(mAvatarIv, mIsSender);
        if (msgBody != null) {
            ImgMsg imgMsg = msgBody.getImgMsg();
            if (imgMsg != null) {
                String url = imgMsg.getUrl();
                // Only URLs containing "oss" get a resize suffix, and sent rows use the taller
                // one; the URL must not be null.
                if (url.contains("oss")) {
                    url += mIsSender ? photoSizeSend : photoSizeReceive;
                }
                // Loads with corner radius 10 and im_photo_bg as the placeholder.
                HtGlide.INSTANCE.loadRoundCornerImage(mContext, mPhotoIv, url, 10.0f, 0, R.drawable.im_photo_bg);
            }
        }

        // Replaced on every bind so a click reports this bind's msgBody, which may be null.
        mPhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(msgBody);
                }
                HTAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Sender rows only: -1 shows the resend button, 1 shows the sending animation and 0 hides
        // both. Any other value leaves both as they were.
        if (mIsSender) {
            switch (msgHistoryBean.getSendState()) {
                case -1:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case 0:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
            }
            mResendIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMsgStatusViewClickListener != null) {
                        mMsgStatusViewClickListener.onStatusViewClick(msgHistoryBean.getMsgBody());
                    }
                    HTAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Applies the same state mapping as onBind without redrawing the rest of the row.
     */
    @Override
    public void setSendState(IMMsgHistoryBean imMsgHistoryBean) {
        if (mIsSender) {
            switch (imMsgHistoryBean.getSendState()) {
                case 0:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case 1:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case -1:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Uses the sender-only views, so it applies only to sender rows.
     */
    @Override
    protected void sendFail() {
        mSendingPb.setVisibility(View.GONE);
        mResendIb.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds density times dp; for example, 68 dp at density 1.5 gives 102.
     */
    private int dpToPx(int dp) {
        return Math.round(mContext.getResources().getDisplayMetrics().density * dp);
    }
}
