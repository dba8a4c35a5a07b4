package com.garvabex.audioplayer.audio;

/**
 * The three player states; there is no separate state for preparing or buffering.
 */
public enum AudioState {
    IDLE,           // 空闲
    PLAYING,        // 正在播放
    PAUSE           // 暂停
}
