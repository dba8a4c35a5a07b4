/*
 * Connects one MediaPlayer to one OnPlayerCallback and sets its audio output type. LocalPlayer
 * creates an instance right after building the MediaPlayer, calls setListener at once, calls
 * setPlayerOption during each prepare before the data source is set, and calls resetListener on
 * release. Each MediaPlayer event is forwarded to the matching callback method, and a null
 * callback turns the events into no-ops.
 */
package com.garvabex.media.player.local;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.garvabex.media.player.OnPlayerCallback;

/**
 * MediaPlayer 设置与监听管理
 *
 */
public class LocalPlayerManage {

    /**
     * 播放器实例
     */
    private final MediaPlayer mediaPlayer;


    /**
     * A null player makes every method here a no-op.
     */
    public LocalPlayerManage(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * 设置音频属性
     * @param enableHardwareDecoder 是否启用硬解,当前未使用
     */
    public void setPlayerOption(boolean enableHardwareDecoder){
        if (mediaPlayer == null) {
            return;
        }

        // From API 21 the output is tagged as media through AudioAttributes; older versions use
        // the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            mediaPlayer.setAudioAttributes(audioAttributes);
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

    }

    /**
     * 设置 MediaPlayer监听
     *
     * @param playerCallback 播放器回调
     */
    public void setListener(OnPlayerCallback playerCallback) {
        if (mediaPlayer == null) {
            return;
        }
        //内核准备完成事件
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playerCallback != null) {
                playerCallback.onPrepared();
            }
        });
        //视频高宽事件
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (playerCallback != null) {
                // MediaPlayer reports only width and height, so both aspect-ratio arguments are
                // passed as 0.
                playerCallback.onVideoSizeChanged(width, height, 0, 0);
            }
        });
        //内核播放完成事件
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playerCallback != null) {
                playerCallback.onCompletion();
            }
        });
        // 错误监听
        mediaPlayer.setOnErrorListener((mp, what, extra) -> playerCallback != null && playerCallback.onError(what, extra));

        //内核缓冲进度事件
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (playerCallback != null) {
                playerCallback.onBufferingUpdate(percent);
            }
        });
        // seekTo完成
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (playerCallback != null) {
                playerCallback.onSeekComplete();
            }
        });
        //网络信息、播放信息、渲染信息监听
        mediaPlayer.setOnInfoListener((mp, what, extra) -> playerCallback != null && playerCallback.onInfo(what, extra));

    }


    /**
     * 清空所有监听
     */
    public void resetListener() {
        if (mediaPlayer == null) {
            return;
        }
        // Every listener set in setListener is cleared, so the discarded callback gets no more
        // events from a player that is being released.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnSeekCompleteListener(null);
        mediaPlayer.setOnInfoListener(null);
    }
}
