/*
 * Combines the five MediaPlayer callback interfaces with the AudioPlayEventListener marker, so one
 * object can receive every playback event; the empty defaults let implementers override only the
 * callbacks they need.
 */
package com.garvabex.audioplayer.audio;

import android.media.MediaPlayer;

/**
 *  mediaplayer的回调时间，该类添加于播放音频时用于接收播放的回调。
 *  注意：不要在作为参数传递进来的时候接受外部的引用内存持有
 */
public interface MediaPlayEventListener
        extends MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
                    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
                    MediaPlayer.OnBufferingUpdateListener, AudioPlayEventListener{

    @Override
    default void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    default void onCompletion(MediaPlayer mp) {

    }

    /**
     * Default false marks errors and info as unhandled.
     */
    @Override
    default boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    default boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    default void onPrepared(MediaPlayer mp) {

    }
}
