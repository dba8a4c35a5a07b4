/*
 * Implements each OnAudioPlayerListener callback as an empty method, so a caller can subclass it
 * and override only the events it needs before passing it to addAudioPlayerListener.
 */
package com.garvabex.media.audio;

import com.garvabex.media.callback.OnAudioPlayerListener;
import com.garvabex.media.video.VideoStatus;

/**
 * 音频播放回调默认实现
 */
public class DefaultAudioPlayerListener implements OnAudioPlayerListener {
    @Override
    public void onStateChanged(VideoStatus videoStatus) {

    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadingEnd() {

    }

    @Override
    public void onPrepared(float duration) {

    }

    @Override
    public void onSeekStart(float seekTime) {

    }

    @Override
    public void onSeekComplete(float seekTime) {

    }

    @Override
    public void onProgressChanged(float progress, float secondProgress) {

    }

    @Override
    public void onCompletion() {

    }

    /**
     * Errors are dropped unless overridden, including the offline code 2000 from sendError.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
