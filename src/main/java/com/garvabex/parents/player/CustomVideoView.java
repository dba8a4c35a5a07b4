/*
 * Wraps the platform VideoView so callers learn about playback through two optional listeners held
 * in fields. start and stopPlayback notify MediaControllListener directly, and completion reaches
 * it through the OnCompletionListener set in the constructor. A single Runnable posted on a
 * main-looper Handler carries the ticks. startTicking drops any queued copy before posting, so
 * repeated starts share one chain. The chain ends once isPlaying turns false, and completion,
 * pause, stopPlayback and detaching from the window all remove it.
 */
package com.garvabex.parents.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that reports start/stop/complete to a {@link MediaControllListener} and ticks
 * an {@link OnPlayingListener} every half second while playing.
 */
public class CustomVideoView extends VideoView {

    private static final long PLAYING_INTERVAL = 500;

    /**
     * Either listener may be null; every call site checks before use.
     */
    private MediaControllListener mediaControllListener;
    private OnPlayingListener onPlayingListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * isPlaying is checked again before reposting, so the first tick that finds playback paused or
     * ended is the last one.
     */
    private final Runnable playingTick = new Runnable() {
        @Override
        public void run() {
            if (onPlayingListener != null && isPlaying()) {
                onPlayingListener.onPlaying();
            }
            if (isPlaying()) {
                handler.postDelayed(this, PLAYING_INTERVAL);
            }
        }
    };

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Completion removes the pending tick before telling the listener, so no onPlaying arrives
        // after onComplete.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(playingTick);
                if (mediaControllListener != null) {
                    mediaControllListener.onComplete();
                }
            }
        });
        // Ticks start here only if playback is already running when preparation finishes.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isPlaying()) {
                    startTicking();
                }
            }
        });
    }

    @Override
    public void start() {
        super.start();
        if (mediaControllListener != null) {
            mediaControllListener.onStart();
        }
        startTicking();
    }

    @Override
    public void pause() {
        super.pause();
        // onPause is not sent from here: the listener itself answers onPause by calling pause().
        handler.removeCallbacks(playingTick);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        handler.removeCallbacks(playingTick);
        if (mediaControllListener != null) {
            mediaControllListener.onStop();
        }
    }

    /**
     * Removing first means a second start, or start followed by onPrepared, does not run two
     * chains at once.
     */
    private void startTicking() {
        handler.removeCallbacks(playingTick);
        handler.post(playingTick);
    }

    public void setMediaControllListener(MediaControllListener listener) {
        this.mediaControllListener = listener;
    }

    public void setOnPlayingListener(OnPlayingListener listener) {
        this.onPlayingListener = listener;
    }

    /**
     * Without this, a queued tick could still run through the main-looper Handler after the view
     * left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(playingTick);
    }

    public interface MediaControllListener {
        void onStart();

        void onPause();

        void onStop();

        void onComplete();
    }

    public interface OnPlayingListener {
        void onPlaying();
    }
}
