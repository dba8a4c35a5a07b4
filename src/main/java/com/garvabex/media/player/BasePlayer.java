/*
 * Holds the playback state, source, video size and rotation that concrete players share. It turns
 * each state change into calls on the OnInnerPlayerListener. Subclasses change the state only
 * through switchState and report failures through onError, which also forces STATE_ERROR. The
 * constructor calls createPlayer, so a subclass builds its native player before its own
 * constructor body runs.
 */
package com.garvabex.media.player;

import android.content.res.AssetFileDescriptor;

import com.garvabex.media.PLog;
import com.garvabex.media.callback.OnInnerPlayerListener;

/**
 * 播放器基类
 */
public abstract class BasePlayer implements HTPlayer {
    protected String videoUrl;
    protected AssetFileDescriptor fileDescriptor;
    //当前的播放状态
    private volatile int mPlayerState = STATE_NONE;
    //目标播放状态
    private int mTargetState = STATE_NONE;
    //视频宽度
    protected int videoWidth;
    //视频高度
    protected int videoHeight;
    //视频旋转角度
    protected int videoRotate;
    //是否使用硬解码
    protected boolean enableHardwareDecoder = false;
    //外部播放器监听
    protected OnInnerPlayerListener playerListener;

    /**
     * Because createPlayer runs inside this constructor, a subclass field assigned there keeps its
     * value only if the subclass declares it without an initializer.
     */
    public BasePlayer() {
        createPlayer();
    }

    public abstract float getSpeed();

    public void setVideoSource(String videoUrl) {

        this.videoUrl = videoUrl;
    }

    public void setDataSource(AssetFileDescriptor fd) {
        this.fileDescriptor = fd;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    protected void targetState(int state) {
        mTargetState = state;
    }

    public boolean isPlaying() {
        return mPlayerState == STATE_START;
    }

    public void enableHardwareDecoder(boolean enable) {
        enableHardwareDecoder = enable;
    }

    /**
     * The state is written before any listener call, so a listener that reads getPlayerState sees
     * the new value. STATE_ERROR, STATE_START, STATE_COMPLETED and STATE_READY end the loading
     * indicator, and STATE_PREPARE starts it.
     */
    protected void switchState(@State int state) {
        mPlayerState = state;
        if (playerListener != null) {
            switch (state) {
                case STATE_ERROR:
                case STATE_START:
                case STATE_COMPLETED:
                case STATE_READY:
                    playerListener.onLoadingEnd();
                    break;
                case STATE_STOP:
                case STATE_PAUSE:
                case STATE_NONE:
                    break;
                case STATE_PREPARE:
                    //准备播放的时候重置视频尺寸和旋转角度
                    videoWidth = 0;
                    videoHeight = 0;
                    videoRotate = 0;

                    playerListener.onLoadingStart();
                    break;
            }
        }
        if (playerListener != null) {
            playerListener.onStateChanged(state);
        }
    }

    @Override
    public void loadTimeout() {
        // reset() runs first and onError then sets STATE_ERROR, so after a timeout the state is
        // STATE_ERROR rather than the initial state.
        reset();
        onError(2604, "视频加载超时");
    }

    protected void onError(int code, String msg) {
        PLog.e("onError code" + code + " msg:" + msg);
        switchState(HTPlayer.STATE_ERROR);
        if (playerListener != null) {
            playerListener.onLoadingEnd();
            // The first argument 0 marks errors raised through this method, while the ijk error
            // callback uses 1 and 2.
            playerListener.onError(0, code, msg);
        }
    }

    @Override
    public void setOnPlayerListener(OnInnerPlayerListener listener) {
        this.playerListener = listener;
    }

    protected void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
        // The listener is told only on a real change. Because STATE_PREPARE zeroes the size, the
        // first nonzero size after each prepare is reported again.
        if (width != this.videoWidth || height != this.videoHeight) {
            this.videoWidth = width;
            this.videoHeight = height;
            if (this.playerListener != null) {
                this.playerListener.onVideoSizeChanged(width, height, sar_num, sar_den);
            }
        }
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoRotate() {
        return videoRotate;
    }

}
