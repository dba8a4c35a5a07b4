/*
 * Empty implementations of five MediaPlayer listeners, so one subclass can override only the
 * events it needs and be registered for all of them.
 */
package com.garvabex.audioplayer.audio;

import android.media.MediaPlayer;

/**
 * MediaPlayer 全部事件的空实现，按需覆写
 */
public class AudioPlayEventWrapper implements MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener {

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // false leaves the error unhandled, so MediaPlayer then calls the completion listener.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
