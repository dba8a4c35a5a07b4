/*
 * Builds a fixed set of player settings: logging, the player factory, and SurfaceView or
 * TextureView rendering. The Builder's setters collect these values, and build() copies them into
 * final fields. As it builds, it also passes the log flag to the shared HTPlayerHelper instance.
 */
package com.garvabex.videoplayer.player;

import com.garvabex.media.HTPlayerHelper;
import com.garvabex.videoplayer.ijk.IjkPlayerFactory;

/**
 * VideoView 的全局配置，由 {@link VideoViewManager#setConfig} 设置
 */
public class VideoViewConfig {

    public final boolean mIsEnableLog;
    public final PlayerFactory<?> mPlayerFactory;
    public final boolean mUsingSurfaceView;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        // A factory that was never set, or was set to null, falls back to
        // IjkPlayerFactory.create().
        mPlayerFactory = builder.mPlayerFactory == null ? IjkPlayerFactory.create() : builder.mPlayerFactory;
        mUsingSurfaceView = builder.mUsingSurfaceView;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private PlayerFactory<?> mPlayerFactory;
        /**
         * Starts as true, so SurfaceView rendering applies unless setUsingSurfaceView(false) is
         * called.
         */
        private boolean mUsingSurfaceView = true;

        /**
         * 是否打印日志
         */
        public Builder setLogEnabled(boolean enableLog) {
            mIsEnableLog = enableLog;
            return this;
        }

        /**
         * 播放器内核
         */
        public Builder setPlayerFactory(PlayerFactory<?> playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        /**
         * true 用 SurfaceView 渲染，false 用 TextureView
         */
        public Builder setUsingSurfaceView(boolean usingSurfaceView) {
            mUsingSurfaceView = usingSurfaceView;
            return this;
        }

        public VideoViewConfig build() {
            // Every build() call sets the helper's debug mode, even if the returned config is
            // never used.
            HTPlayerHelper.getInstance().setDebugModel(mIsEnableLog);
            return new VideoViewConfig(this);
        }
    }
}
