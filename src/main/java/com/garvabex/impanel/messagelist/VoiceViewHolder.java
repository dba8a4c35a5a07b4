/*
 * Binds one voice-message row of a chat list and plays its audio through the media player field
 * inherited from BaseMessageViewHolder. onBind fills in the date, avatar, send state and duration,
 * and wires the play/pause button. A click either toggles the row that ViewHolderController
 * records as last played, or stops the previous row and calls playVoice. playVoice prepares the
 * URL asynchronously, and while audio plays ShowProgressRunnable keeps re-posting itself on
 * itemView to move the seek bar. Local broadcasts let other code stop or pause the row, and
 * release must run to free the player and unregister both receivers.
 */
package com.garvabex.impanel.messagelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garvabex.data_track.aspect.HTAutoTrackHelper;
import com.garvabex.impanel.LearningAssistBPUtil;
import com.garvabex.impanel.R;
import com.garvabex.parents.net.bean.request.AudioMsg;
import com.garvabex.parents.net.bean.request.Extra;
import com.garvabex.parents.net.bean.request.MsgBody;
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class VoiceViewHolder extends BaseMessageViewHolder {

    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final ImageView mVoicePlayPauseBtn;
    private final SeekBar mImVoiceSeekBar;
    private final Runnable mShowProgress;
    private final TextView mDurationView;
    private ImageView mUnreadStatusIv;
    private LottieAnimationView mSendingPb;
    private final ImageButton mResendIb;
    private final ViewHolderController mController;
    private final boolean mIsSender;

    /**
     * Each holder registers mPauseReceiver for this action string in its constructor. Broadcasting
     * it through LocalBroadcastManager stops and rewinds every holder that has not yet been
     * released.
     */
    public static final String ACTION_RESET = "ACTION_RSET";

    /**
     * True from onPrepared until completion, a reset or an error. While it is true, playVoice
     * resumes without preparing again, and the seek bar listener acts on drags.
     */
    private boolean mIsStarted = false;
    /**
     * Set when an ACTION_PLAYING broadcast pauses this row. Cleared on ACTION_COMPLETED, on
     * ACTION_RESET and on a player error.
     */
    private boolean mPendingPlay = false;

    private boolean mPauseCasRecord = false;

    /**
     * Stays registered from the constructor until release, so a reset can reach this row even when
     * nothing is playing.
     */
    private BroadcastReceiver mPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals(ACTION_RESET)) {
                mIsStarted = false;
                mPendingPlay = false;
                reset();
            }
        }
    };

    /**
     * Registered only once playback is prepared, and unregistered on completion, on error, in
     * reset and in release. An ACTION_PLAYING broadcast while audio plays simulates a button
     * click, which pauses the audio when this row is the controller's last played position.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals("ACTION_PLAYING")) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mPendingPlay = true;
                    mVoicePlayPauseBtn.performClick();
                }
            } else if (intent.getAction().equals("ACTION_COMPLETED")) {
                if (mPendingPlay) {
                    mPendingPlay = false;
                }
            }
        }
    };

    /**
     * Only receiver rows look up mUnreadStatusIv, and only sender rows look up mSendingPb, so the
     * other one stays null. Code that touches mSendingPb must first check mIsSender.
     */
    public VoiceViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mVoicePlayPauseBtn = itemView.findViewById(R.id.voice_start_paust_btn);
        if (!isSender) {
            mUnreadStatusIv = itemView.findViewById(R.id.aurora_iv_msgitem_read_status);
        } else {
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mController = ViewHolderController.getInstance();
        mImVoiceSeekBar = itemView.findViewById(R.id.im_voice_seekbar);
        // Created once per holder so that the same instance can be passed to removeCallbacks to
        // cancel pending updates.
        mShowProgress = new ShowProgressRunnable(this);
        mDurationView = itemView.findViewById(R.id.duration_view);
        mImVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Drags before playback is prepared are ignored, because the player has no usable
                // duration then.
                if (!mIsStarted) {
                    return;
                }
                // Cancels the update loop during a drag so that it cannot move the thumb under the
                // user's finger.
                itemView.removeCallbacks(mShowProgress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!mIsStarted) {
                    return;
                }
                long duration = mMediaPlayer.getDuration();
                // duration is a long, so the product is computed in long and cannot overflow int.
                // For example, progress 50 of max 100 with a duration of 8000 ms seeks to 4000 ms.
                long newPosition = seekBar.getProgress() * duration / mImVoiceSeekBar.getMax();
                mMediaPlayer.seekTo((int) newPosition);
                itemView.post(mShowProgress);
                HTAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_RESET);
        LocalBroadcastManager.getInstance(itemView.getContext()).registerReceiver(mPauseReceiver, intentFilter);
    }

    @Override
    public void onBind(final IMMsgHistoryBean msgHistoryBean, boolean isShowTime) {
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Resets the row on a player error that occurs before playVoice runs. playVoice replaces
        // this listener with one that only unregisters mReceiver.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                mIsStarted = false;
                mPendingPlay = false;
                reset();
                return false;
            }
        });
        MsgBody msgBodyBean = msgHistoryBean.getMsgBody();
        if (msgBodyBean != null) {
            Extra msgExtraBean = msgHistoryBean.getMsgBody().getExtra();
            if (msgExtraBean != null) {
                setDuration(msgExtraBean.getAudioLen());
            }
        }
        if (isShowTime) {
            mDateTv.setVisibility(View.VISIBLE);
            Long msgTime = msgHistoryBean.getMsgTime();
            if (msgTime != null) {
                // The message time is held in seconds and is multiplied by 1000 to give the
                // milliseconds that formatIMDate receives.
                mDateTv.setText(formatIMDate(msgHistoryBean.getMsgTime() * 1000L));
            }
        } else {
            // INVISIBLE rather than GONE keeps the date's space in the layout, so rows line up
            // whether or not a time is shown.
            mDateTv.setVisibility(View.INVISIBLE);
        }
        mImageLoader.loadAvatarImage(mAvatarIv, mIsSender);
        if (mIsSender) {
            // State 0 hides both the spinner and the resend button, 1 shows the spinner and -1
            // shows the resend button. Any other value leaves both views as a recycled row last
            // set them.
            switch (msgHistoryBean.getSendState()) {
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
            mResendIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgStatusViewClickListener != null) {
                        mMsgStatusViewClickListener.onStatusViewClick(msgHistoryBean.getMsgBody());
                    }
                    HTAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        mVoicePlayPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time from the bound message. It stays empty when there
                // is no body or audio part, and then the click only toggles a row that is already
                // playing.
                MsgBody msgBodyBean = msgHistoryBean.getMsgBody();
                AudioMsg audioMsg = msgBodyBean != null ? msgBodyBean.getAudioMsg() : null;
                String url = "";
                if (audioMsg != null) {
                    url = msgBodyBean.getAudioMsg().getUrl();
                }

                // On the controller's last played row a click toggles playback. Resuming goes
                // through playVoice, which calls start directly while mIsStarted is true.
                if (mController.getLastPlayPosition() == getAdapterPosition()) {
                    if (mMediaPlayer.isPlaying()) {
                        pauseVoice();
                        mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_pause);
                            playVoice(getAdapterPosition(), url);
                            LearningAssistBPUtil.voiceListenClick(url);
                        }
                    }

                } else {
                    if (!TextUtils.isEmpty(url)) {
                        // Clearing mIsStarted makes playVoice reset the player and prepare the new
                        // URL instead of resuming the old position.
                        mIsStarted = false;
                        ViewHolderController.VoiceViewBean voiceViewBean = ViewHolderController.getInstance()
                                .notifyLastItemStop();
                        if (voiceViewBean != null) {
                            // Cancels the stopped row's pending progress updates so that its seek
                            // bar stops moving.
                            itemView.removeCallbacks(voiceViewBean.getProgressRunnable());
                        }
                        ViewHolderController.getInstance().notifyLastItemStop();
                        mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_pause);
                        playVoice(getAdapterPosition(), url);
                    }
                }
                HTAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Formats a duration label ending in 秒. "3.6" matches the decimal pattern and rounds to "4秒".
     * "12" has no decimal part, so it is kept as it is and becomes "12秒". "5秒" already contains
     * the unit and is shown unchanged. A null or empty input leaves the previous text in place.
     */
    private void setDuration(String duration) {
        StringBuilder sb = new StringBuilder();
        double duriationDouble = 0;
        if (!TextUtils.isEmpty(duration)) {
            Pattern pattern = Pattern.compile("[+-]?[0-9]+\\.([0-9]+)");
            boolean match = pattern.matcher(duration).matches();
            if (match) {
                duriationDouble = Double.parseDouble(duration);
                sb.append(Math.round(duriationDouble));
            } else {
                sb.append(duration);
            }
            if (!sb.toString().contains("秒")) {
                mDurationView.setText(sb.append("秒").toString());
            } else {
                mDurationView.setText(sb.toString());
            }
        }
    }

    @Override
    public void setSendState(IMMsgHistoryBean imMsgHistoryBean) {
        // This label is used when the message has no body, audio part or duration.
        String audioDurationStr = "0秒";
        MsgBody msgBodyBean = imMsgHistoryBean.getMsgBody();
        if (msgBodyBean != null) {
            AudioMsg audioMsg = imMsgHistoryBean.getMsgBody().getAudioMsg();
            if (audioMsg != null) {
                Long audioDuration = audioMsg.getDuration();
                if (audioDuration != null) {
                    audioDurationStr = Math.round(audioDuration) + "秒";
                }
            }
        }
        if (mIsSender) {
            switch (imMsgHistoryBean.getSendState()) {
                case 0:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    //发送成功发送具体的时长
                    mDurationView.setText(audioDurationStr);
                    break;
                case 1:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    // audioDurationStr already ends in 秒, so setDuration shows it unchanged. For
                    // example, "7秒" does not match the decimal pattern and is set as it is.
                    setDuration(audioDurationStr);
                    break;
                case -1:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    //发送失败显示具体的时长
                    setDuration(audioDurationStr);
                    break;
            }
        }
    }

    @Override
    protected void sendFail() {
        // Touches mSendingPb, which is only looked up for sender rows.
        mSendingPb.setVisibility(View.GONE);
        mResendIb.setVisibility(View.VISIBLE);
    }

    /**
     * Resumes a prepared player. Otherwise it records this row with the controller, so a later
     * click on another row can stop it, and then prepares the URL from scratch.
     */
    public void playVoice(int pos, String url) {
        if (mIsStarted && mMediaPlayer != null) {
            mMediaPlayer.start();
            itemView.post(mShowProgress);
            return;
        }
        mController.setLastPlayPosition(pos, mIsSender);
        mController.addView(getAdapterPosition(), new ViewHolderController.VoiceViewBean(mVoicePlayPauseBtn,
                mImVoiceSeekBar, mShowProgress));
        try {
            // reset returns the player to the idle state from whatever state it is in, which
            // setDataSource requires.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mIsStarted = true;
                    mediaPlayer.start();
                    itemView.post(mShowProgress);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("ACTION_PLAYING");
                    intentFilter.addAction("ACTION_COMPLETED");
                    // Unregistering first keeps mReceiver from being registered twice when the
                    // same row is prepared again.
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion puts the button back to the play icon, zeroes the bar and stops
                    // listening for ACTION_PLAYING.
                    mIsStarted = false;
                    reset();
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer call the completion listener as well,
                    // which then runs reset for this row.
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mIsStarted = false;
            reset();
        }
    }

    private void pauseVoice() {
        mMediaPlayer.pause();
    }

    /**
     * Moves the seek bar to the played fraction and returns the current position in milliseconds.
     * For example, 2500 of 10000 ms on a bar with max 100 sets progress 25. When the duration is
     * not positive, the bar is left unchanged.
     */
    private int setProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        if (mImVoiceSeekBar != null && duration > 0) {
            long pos = (long) (mImVoiceSeekBar.getMax() * (position * 1.0 / duration));
            mImVoiceSeekBar.setProgress((int) pos);
        }
        return position;
    }

    private Runnable getShowProgress() {
        return mShowProgress;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Stops the update loop and playback listening, rewinds the bar and shows the play icon.
     * mPauseReceiver stays registered so that later resets still arrive.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        itemView.removeCallbacks(mShowProgress);
        LocalBroadcastManager.getInstance(itemView.getContext()).unregisterReceiver(mReceiver);
        if (mImVoiceSeekBar != null) {
            mImVoiceSeekBar.setProgress(0);
        }
        if (mVoicePlayPauseBtn != null) {
            mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
        }
    }

    /**
     * Frees the player, after which it cannot be prepared again. Stops the update loop and
     * unregisters both receivers.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        itemView.removeCallbacks(mShowProgress);
        LocalBroadcastManager.getInstance(itemView.getContext()).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(itemView.getContext()).unregisterReceiver(mPauseReceiver);
    }

    /**
     * Refreshes the holder's seek bar and reschedules itself on the holder's itemView for as long
     * as the player reports that it is playing.
     */
    protected static class ShowProgressRunnable implements Runnable {

        private VoiceViewHolder mVoiceViewHolder;

        ShowProgressRunnable(VoiceViewHolder voiceViewHolder) {
            WeakReference<VoiceViewHolder> voiceRef = new WeakReference<>(voiceViewHolder);
            mVoiceViewHolder = voiceRef.get();
        }

        @Override
        public void run() {
            if (mVoiceViewHolder != null) {
                int pos = mVoiceViewHolder.setProgress();
                // With pos at 2300 ms, the next run is delayed by 700 ms and so lands at 3000 ms.
                MediaPlayer mediaPlayer = mVoiceViewHolder.getMediaPlayer();
                // schedule the next update at the next whole second of playback
                if (null != mediaPlayer && mediaPlayer.isPlaying())
                    mVoiceViewHolder.itemView.postDelayed(mVoiceViewHolder.getShowProgress(),
                            1000 - pos % 1000);
            }
        }
    }
}
