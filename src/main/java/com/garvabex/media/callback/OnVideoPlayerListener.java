package com.garvabex.media.callback;

/**
 * Audio callbacks plus video size changes, without the sample aspect ratio values.
 */
public interface OnVideoPlayerListener extends OnAudioPlayerListener {

    /**
     * 视频尺寸变化
     *
     * @param width
     * @param height
     */
    void onVideoSizeChanged(int width, int height);

}
