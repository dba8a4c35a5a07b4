/*
 * Callback contract for audio playback events: preparation with a float duration, completion, seek
 * start and end, errors, buffering, state changes and progress against a total.
 */
package com.garvabex.media.callback;

import com.garvabex.media.video.VideoStatus;

public interface OnAudioPlayerListener {

    void onPrepared(float duration);

    void onCompletion();

    void onSeekStart(float position);

    void onSeekComplete(float position);

    void onError(int code, String msg);

    void onLoadingStart();

    void onLoadingEnd();

    void onStateChanged(VideoStatus state);

    void onProgressChanged(float progress, float total);

}
