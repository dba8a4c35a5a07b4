/*
 * Eager singleton holding at most one MediaPlayer, with every method synchronized so that
 * starting, checking and stopping never interleave. startPlay stops any current player, prepares
 * the new one asynchronously and starts it when ready. On completion the player is stopped and
 * released before the caller's listener runs.
 */
package com.garvabex.impanel.audio;

import android.media.MediaPlayer;

/**
 * 面板内语音的播放器（同一时间只播一条）
 */
public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 播放本地或网络语音，先停掉正在播放的
     */
    public synchronized void startPlay(String path, MediaPlayer.OnCompletionListener listener) {
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                stopPlay();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            // Playback begins only when asynchronous preparation finishes, so isPlaying returns
            // false until then.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            // Set only after setup succeeds; on failure the field stays null because stopPlay
            // above already cleared it.
            mediaPlayer = player;
        } catch (Exception e) {
            player.release();
        }
    }

    public synchronized boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public synchronized void stopPlay() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as still preparing, and release
                // still follows.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
