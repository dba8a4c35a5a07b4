/*
 * Contract for a player view. On top of the playback controls it inherits, it adds player listener
 * registration, access to the underlying player, the choice of render view, scale and rotation
 * modes, and screenshots delivered through snapshot listeners.
 */
package com.garvabex.media.view;

import com.garvabex.media.callback.OnSnapShotListener;
import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.video.BaseVideoPlayer;

/**
 * 播放器View接口（需要实现视频播放控制接口）
 */
public interface IVideoView extends VideoPlayerControl {

    void addVideoPlayerListener(OnVideoPlayerListener listener);

    void removeVideoPlayerListener(OnVideoPlayerListener listener);

    /**
     * BaseVideoView checks this for null before it forwards quality and line selection.
     */
    BaseVideoPlayer getVideoPlayer();
    /**
     * 设置View类型 TextureView、SurfaceView
     *
     * @param renderViewType 渲染View
     */
    void setRenderViewType(RenderViewType renderViewType);

    /**
     * 设置渲染模式
     *
     * @param scaleMode 视频解码画面渲染模式
     */
    void setScaleMode(ScaleMode scaleMode);

    /**
     * 设置旋转模式
     *
     * @param rotateMode 画面旋转模式
     */
    void setRotateMode(RotateMode rotateMode);

    /**
     * 获取截屏数据
     */
    void getScreenshot();

    /**
     * 注册截图回调
     *
     * @param onSnapShotListener 截图回调监听
     */
    void addOnSnapShotListener(OnSnapShotListener onSnapShotListener);

    /**
     * 移除截图回调
     *
     * @param onSnapShotListener 截图回调监听
     */
    void removeOnSnapShotListener(OnSnapShotListener onSnapShotListener);

    /**
     * Each constant carries its angle in degrees, read through getValue; for example, ROTATE_270
     * gives 270.
     */
    enum RotateMode {
        ROTATE_0(0), // 不旋转
        ROTATE_90(90), // 逆时针旋转顺90度
        ROTATE_180(180), // 逆时针旋转180度
        ROTATE_270(270); // 逆时针旋转270度

        private int mValue;

        RotateMode(int rotate) {
            mValue = rotate;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Each constant carries an int code from 0 to 2, read through getValue.
     */
    enum ScaleMode {
        SCALE_ASPECT_FIT(0),
        SCALE_ASPECT_FILL(1),
        SCALE_TO_FILL(2);

        private int mValue;

        ScaleMode(int mode) {
            mValue = mode;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * No value is attached; the constant itself is passed to setRenderViewType.
     */
    enum RenderViewType {
        SurfaceView,
        TextureView
    }

}
