/*
 * Requests and releases audio focus for media playback, using the AudioFocusRequest API on Android
 * O and later and the older listener-based calls below that. The constructor builds the focus
 * listener, the attributes and the request once, and requestAudioFocus and abandonAudioFocus reuse
 * them, so the listener that was registered is the one later unregistered. Before every request,
 * and again on a permanent focus loss, the music stream is unmuted if it is muted. After release
 * abandons focus and drops the AudioManager, both public calls return at once.
 */
package com.garvabex.media.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.garvabex.media.PLog;

public class HTAudioFocusManage {

    private AudioAttributes mAttribute;
    private AudioFocusRequest mFocusRequest;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mListener;

    public HTAudioFocusManage(Context context) {
        initData(context);
    }

    private void initData(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mListener = focusChange -> {
            PLog.log("音频焦点变化," + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //长时间丢失焦点,当其他应用申请的焦点为AUDIOFOCUS_GAIN时,会触发此回调事件
                adjustVolume();
            }
        };

        //创建AudioAttributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Attributes are built only on Lollipop and later; below that mAttribute stays null,
            // but it is read only on O and later, where it is always set.
            mAttribute = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA) //设置音频流的合适属性
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN) //这里可选AUDIOFOCUS_GAIN_TRANSIENT，AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                    .setWillPauseWhenDucked(true) //在以后焦点丢失后暂停播放
                    .setAcceptsDelayedFocusGain(true) //延迟获取焦点
                    .setOnAudioFocusChangeListener(mListener,new Handler(Looper.getMainLooper()))
                    .setAudioAttributes(mAttribute)   //关联audioAttribute
                    .build();
        }
    }

    /**
     * 调整音量
     */
    private void adjustVolume() {
        // isStreamMute and ADJUST_UNMUTE need Android M, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * 请求焦点 播放时
     */
    public void requestAudioFocus() {
        if (mAudioManager == null) return;
        try {
            adjustVolume();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mFocusRequest != null) {
                    mAudioManager.requestAudioFocus(mFocusRequest);
                }
            } else {
                // The pre-O path asks for transient focus on the music stream, while the O path
                // asks for full AUDIOFOCUS_GAIN.
                mAudioManager.requestAudioFocus(mListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放焦点 释放时
     */
    public void abandonAudioFocus() {
        if (mAudioManager == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mFocusRequest != null) {
                    mAudioManager.abandonAudioFocusRequest(mFocusRequest);
                }
            } else {
                mAudioManager.abandonAudioFocus(mListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void release() {
        abandonAudioFocus();
        // With the manager set to null, later request and abandon calls return early, so the
        // instance cannot be used again.
        mAudioManager = null;
    }


}
