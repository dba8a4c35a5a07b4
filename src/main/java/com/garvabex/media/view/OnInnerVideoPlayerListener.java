/*
 * Fans each player callback out to a set of listeners. The player holds this one object as its
 * listener, and each event is repeated with the same arguments to every listener that has been
 * added. Because the set is a HashSet, duplicate adds are ignored and listeners are called in no
 * fixed order.
 */
package com.garvabex.media.view;

import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.video.VideoStatus;

import java.util.HashSet;
import java.util.Set;

/**
 * 内部播放器事件回调
 */
public class OnInnerVideoPlayerListener implements OnVideoPlayerListener {

    /**
     * Created in the constructor and never reassigned, so adding, removing and dispatching all
     * work on the same set.
     */
    private Set<OnVideoPlayerListener> videoPlayerListeners;

    public OnInnerVideoPlayerListener() {
        videoPlayerListeners = new HashSet<>();
    }

    public void addVideoViewListener(OnVideoPlayerListener listener) {
        videoPlayerListeners.add(listener);
    }

    public void removeVideoViewListener(OnVideoPlayerListener listener) {
        // Removing a listener that was never added does nothing.
        videoPlayerListeners.remove(listener);
    }


    @Override
    public void onPrepared(float duration) {
        // Listeners run on the thread that invoked this callback, one after another; an exception
        // thrown by one listener stops delivery to those not yet called.
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onPrepared(duration);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onProgressChanged(float currentTime, float duration) {
        // Called once per progress update, so every registered listener runs on each update.
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onProgressChanged(currentTime, duration);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void onStateChanged(VideoStatus status) {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onStateChanged(status);
        }
    }

    @Override
    public void onLoadingStart() {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onLoadingStart();
        }
    }

    @Override
    public void onLoadingEnd() {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onLoadingEnd();
        }
    }

    @Override
    public void onSeekStart(float position) {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onSeekStart(position);
        }
    }

    @Override
    public void onSeekComplete(float position) {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onSeekComplete(position);
        }
    }

    @Override
    public void onCompletion() {
        for (OnVideoPlayerListener listener : videoPlayerListeners) {
            listener.onCompletion();
        }
    }
}
