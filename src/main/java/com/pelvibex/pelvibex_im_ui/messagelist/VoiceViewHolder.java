/*
 * A message-list holder for voice messages. It shows the duration, an unread marker on received
 * messages, and a play/pause button plus seek bar that drive HTAudioPlayer, using the message body
 * string as the audio URL. The static currentPlayingMessage set is shared by all holders: a
 * message is added on play or resume and removed on pause or when its playback completes. Each
 * holder owns one listenerWrapper that receives buffering, progress and completion from the player
 * and updates this holder's seek bar and icon. playingMessage records which message that listener
 * last started.
 */
package com.pelvibex.pelvibex_im_ui.messagelist;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvibex.audioplayer.HTAudioPlayer;
import com.pelvibex.audioplayer.MediaPlayListenerWrapper;
import com.pelvibex.pelvibex_im_ui.R;
import com.pelvibex.im.IMMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashSet;
import java.util.Set;

public class VoiceViewHolder extends BaseMessageViewHolder {
    public static final String ACTION_RESET = "ACTION_RSET";
    private static Set<IMMessage> currentPlayingMessage = new HashSet<>();

    /**
     * Returns the shared set itself, so callers see and can change the same instance every holder
     * updates.
     */
    public static Set<IMMessage> getCurrentPlayingMessage() {
        return currentPlayingMessage;
    }

    private final ImageView mVoicePlayPauseBtn;
    /**
     * Not final because only received-message holders look it up; it stays null for sender
     * holders, hence the null checks.
     */
    private ImageView mUnreadStatusIv;
    private final ViewHolderController mController;


    private final SeekBar mImVoiceSeekBar;
    private final TextView mDurationView;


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
        mDurationView = itemView.findViewById(R.id.duration_view);
        // Asking the parent not to intercept keeps a scrolling parent from taking over a drag on
        // the seek bar. Returning false lets the SeekBar still handle the touch.
        mImVoiceSeekBar.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    private IMMessage imMessage;
    private IMMessage playingMessage;

    @Override
    public void onBind(final IMMessage message, final boolean isTimeShow) {
        super.onBind(message, isTimeShow);
        imMessage = message;
        if (mUnreadStatusIv != null)
            mUnreadStatusIv.setVisibility(message.getReadStatus() == 11 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(message.getMsgProperty())) {
            // msgProperty is parsed as a decimal number and divided by 1000 to show seconds.
            // The result is rounded to the nearest second, so 2900 shows as 3 seconds. A non-numeric
            // value throws NumberFormatException.
            final long duration = Math.round(Long.valueOf(message.getMsgProperty()) / 1000.0);
            mDurationView.setText(duration + "秒");

        }
        // Replaced on every bind so the listener captures the currently bound message.
        mImVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
                // Dragging pauses the current stream and shows the play icon until the drag ends.
                HTAudioPlayer.pause(mContext, message.getMsgBody().toString());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_pause);
                String audioUrl = message.getMsgBody().toString();
                boolean has = HTAudioPlayer.hasAudioStream(mContext, audioUrl);
                // If the stream already exists, this jumps to the dragged position. Otherwise it
                // starts playback there, which lets dragging alone begin playback of an unplayed
                // message.
                if (has) {
                    HTAudioPlayer.seekTo(mContext, audioUrl, seekBar.getProgress());
                } else {
                    playingMessage = message;
                    HTAudioPlayer.play(mContext, audioUrl, seekBar.getProgress(), 0, listenerWrapper);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        mVoicePlayPauseBtn.setOnClickListener(v -> {
            // Any tap on an unread message reports status 11 for its id through imsdk and hides
            // the marker locally.
            if (message.getReadStatus() != 11) {
                imsdk.msgReadStatus(message.getSender(), message.getReceiver(), new String[]{message.getMsgId()}, 11);
                if (mUnreadStatusIv != null)
                    mUnreadStatusIv.setVisibility(View.GONE);

            }
            String audioUrl = message.getMsgBody().toString();
            boolean has = HTAudioPlayer.hasAudioStream(mContext, audioUrl);
            // There are three cases. An existing playing stream is paused. An existing paused
            // stream is resumed. With no stream yet, playback starts from the seek bar's position
            // with this holder's listener.
            if (has) {
                if (HTAudioPlayer.isPlaying(mContext, audioUrl)) {
                    currentPlayingMessage.remove(message);
                    if (imCallBack != null)
                        imCallBack.onAudioPauseBtnClick(message, mImVoiceSeekBar.getProgress());
                    mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
                    HTAudioPlayer.pause(mContext, audioUrl);
                } else {
                    currentPlayingMessage.add(message);
                    if (imCallBack != null)
                        imCallBack.onAudioPlayBtnClick(message, mImVoiceSeekBar.getProgress());
                    mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_pause);
                    if (HTAudioPlayer.hasAudioStream(mContext, audioUrl)) {
                        HTAudioPlayer.resume(mContext, audioUrl);
                    }
                }
            } else {
                currentPlayingMessage.add(message);
                if (imCallBack != null)
                    imCallBack.onAudioPlayBtnClick(message, mImVoiceSeekBar.getProgress());
                mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_pause);
                playingMessage = message;
                HTAudioPlayer.play(mContext, audioUrl, mImVoiceSeekBar.getProgress(), 0, listenerWrapper);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void setSendState(IMMessage message) {
        super.setSendState(message);
        // Only sent messages refresh the duration here, using the same rounding as onBind.
        if (mIsSender && !TextUtils.isEmpty(message.getMsgProperty())) {
            long duration = Math.round(Long.valueOf(message.getMsgProperty()) / 1000.0);
            mDurationView.setText(duration + "秒");
        }
    }

    private MediaPlayListenerWrapper listenerWrapper = new MediaPlayListenerWrapper() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Buffer percent is scaled to the seek bar's max, multiplying before dividing so small
            // maxima keep precision. For example, a max of 8000 at 35 percent gives 280000/100 =
            // 2800.
            mImVoiceSeekBar.setSecondaryProgress(mImVoiceSeekBar.getMax() * percent / 100);
            if (percent == 0) {
                mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            mVoicePlayPauseBtn.setImageResource(R.mipmap.im_voice_play);
            // Removes the message whose playback this listener started when playback ends.
            currentPlayingMessage.remove(playingMessage);
        }

        @Override
        public void onProgress(MediaPlayer mp, int currentPosition, int duration) {
            // Keeping the max equal to the reported duration lets currentPosition be used directly
            // as progress. The drag handlers pass the progress back to the player in the same
            // units.
            if (mImVoiceSeekBar.getMax() != duration) {
                mImVoiceSeekBar.setMax(duration);
            }
            mImVoiceSeekBar.setProgress(currentPosition);
        }
    };
}
