/*
 * Extends IPlayer with what an audio player exposes: starting from a URL, retrying, autoplay, loop
 * and mute flags, volume, speed, position and duration queries, seeking, teardown and status.
 */
package com.garvabex.media.audio;

import com.garvabex.media.player.IPlayer;
import com.garvabex.media.video.VideoStatus;

public interface AudioPlayerControl extends IPlayer {
    void playAudio(String url);

    void retry();

    String getUrl();

    void setPlayWhenReady(boolean autoPlay);

    void setLoop(boolean loop);

    boolean isLoop();

    void setMute(boolean mute);

    boolean isMute();

    float getVolume();

    float getSpeed();

    float getCurrentTime();

    float getDuration();

    void seekTo(float time);

    void onDestroy();

    VideoStatus getVideoStatus();
}
