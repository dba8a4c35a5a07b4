/*
 * Lists the player states reported to listeners, each with a fixed integer code from 0 to 7
 * returned by getValue.
 */
package com.garvabex.media.video;

/**
 * 描述：视频播放器状态
 */

public enum VideoStatus {
    STATE_INIT(0),
    STATE_PREPARE(1),
    STATE_READY(2),
    STATE_START(3),
    STATE_PAUSE(4),
    STATE_STOP(5),
    STATE_COMPLETED(6),
    STATE_ERROR(7);

    VideoStatus(int value) {
        this.value = value;
    }

    int value;

    public int getValue() {
        return value;
    }
}
