/*
 * Enum of ways a new play request treats audio already playing.
 */
package com.garvabex.audioplayer.audio;

public enum AudioMode {
    //如果有音频正在播放，则等待其播放完毕-音频队列；
    PLAY_AFTER_CURRENT,
    //如果有音频正在播放，则先将其暂停，然后播放；
    PLAY_PAUSE_CURRENT,
    //如果有音频正在播放，则直接将其停止后播放；
    PLAY_OVER_CURRENT
}
