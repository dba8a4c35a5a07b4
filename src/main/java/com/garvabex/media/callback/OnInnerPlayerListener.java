/*
 * Low-level player callbacks with raw values: a long duration, video size with sample aspect ratio
 * numerator and denominator, integer error codes and integer states.
 */
package com.garvabex.media.callback;

public interface OnInnerPlayerListener {

    void onPrepared(long duration);

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

    void onCompletion();

    void onSeekComplete();

    void onError(int what, int extra, String from);

    void onLoadingStart();

    void onLoadingEnd();

    void onStateChanged(int state);


}
