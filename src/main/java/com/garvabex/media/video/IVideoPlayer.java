package com.garvabex.media.video;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.view.VideoPlayerControl;

/**
 * 描述：继承播放器控制接口
 */
public interface IVideoPlayer extends VideoPlayerControl {
    /**
     * 播放监听
     *
     * @param listener 播放监听
     */
    void setOnVideoPlayerListener(OnVideoPlayerListener listener);

    /**
     * 设置surface进行播放,同解绑setDisplay功能，surfaceView或textureView统一操作
     * 在surfaceView surfaceCreated回调中使用setDisplay或setSurface
     * 在textureView onSurfaceTextureAvailable回调中使用setSurface
     * 停止播放或者暂停播放时，setDisplay或setSurface传空参置置空操作，否则会出现windowAdd或重绘异常
     * <p>
     * 特别注意：surfaceView时请在setDisplay之前调用setScreenScale以确保视频比例正确
     * 如果播放途中需要切换可调用setScreenScale实时更新视频比例
     * <p>
     * 横竖屏切换时，需先清空指定view的视图，再重新设置displayer并重新prepare或start
     *
     * @param surfcae 视频mediaplayer
     */
    void setSurface(Surface surfcae);

    /**
     * 必须从surfaceCreated中回调
     * <p>
     * 横竖屏切换时，surfaceDestroyed会清空displayer，从而执行stop方法停止播放，
     * 所以必须在surfaceCreated中设置displayer(同surface)
     * <p>
     * 如若surfaceDestroyed时没有清空displayer(同surface)把异常对象设置给播放器则会出
     * sarray error异常
     *
     * @param holder 信息
     */
    void setDisplay(SurfaceHolder holder);


}
