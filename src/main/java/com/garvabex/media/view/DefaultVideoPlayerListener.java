/*
 * Empty implementation of every player callback, so a caller can subclass it and override only the
 * events it needs, as SimpleVideoView does for video size changes.
 */
package com.garvabex.media.view;

import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.video.VideoStatus;

/**
 * 播放器回调实体类，方便获取播放状态
 */
public class DefaultVideoPlayerListener implements OnVideoPlayerListener {

    /**
     * Each body is empty, so an override can call super without any side effect.
     */
    @Override
    public void onPrepared(float duration) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onProgressChanged(float currentPosition, float duration) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onStateChanged(VideoStatus status) {

    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingEnd() {

    }

    @Override
    public void onSeekStart(float time) {

    }

    @Override
    public void onSeekComplete(float time) {

    }

    @Override
    public void onCompletion() {

    }
}
