/*
 * Keeps one process-wide VideoViewConfig behind the class lock. setConfig may replace it at any
 * time, and getConfig builds and stores a default from the builder whenever none is set, including
 * after setConfig(null).
 */
package com.garvabex.videoplayer.player;

/**
 * 持有 VideoView 的全局配置
 */
public class VideoViewManager {

    private static VideoViewConfig sConfig;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig config) {
        synchronized (VideoViewManager.class) {
            sConfig = config;
        }
    }

    public static VideoViewConfig getConfig() {
        synchronized (VideoViewManager.class) {
            if (sConfig == null) {
                sConfig = VideoViewConfig.newBuilder().build();
            }
            return sConfig;
        }
    }
}
