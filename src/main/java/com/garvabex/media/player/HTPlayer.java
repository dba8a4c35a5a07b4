/*
 * Defines the player contract on top of IPlayer, plus the state codes that BasePlayer stores and
 * reports. In IJKPlayer the usual path is STATE_INIT after creation, STATE_PREPARE after prepare
 * and STATE_READY when preparation completes. STATE_START, STATE_PAUSE, STATE_STOP or
 * STATE_COMPLETED follow, with STATE_NONE after release and STATE_ERROR on failure.
 */
package com.garvabex.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.garvabex.media.callback.OnInnerPlayerListener;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface HTPlayer extends IPlayer {
    int STATE_NONE = 0;
    int STATE_INIT = 4;
    int STATE_PREPARE = 8;
    int STATE_READY = 10;
    int STATE_START = 12;
    int STATE_PAUSE = 16;
    int STATE_STOP = 20;
    int STATE_COMPLETED = 24;
    int STATE_ERROR = 26;


    /**
     * 创建播放器
     */
    void createPlayer();

    /**
     * 设置播放地址
     *
     * @param videoUrl 播放地址
     */
    void setVideoSource(String videoUrl);

    /**
     * 设置surface
     *
     * @param surface Surface
     */
    void setSurface(Surface surface);

    /**
     * 设置SurfaceHolder
     *
     * @param surfaceHolder SurfaceHolder
     */
    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     * prepare分两步操作#createPlayer和#prepare
     * 准备好后,调用start就可以播放
     */
    void prepare();

    /**
     * 释放播放器资源
     */
    void release();

    /**
     * 跳转某个时间点播放
     *
     * @param pos 时间点
     */
    void seekTo(long pos);

    /**
     * 视频加载超时
     */
    void loadTimeout();

    /**
     * 获取视频总时长
     */
    long getDuration();

    /**
     * 获取播放状态
     */
    int getPlayerState();

    /**
     * 获取当前的播放时间点
     */
    long getCurrentPosition();

    /**
     * 设置播放回调
     *
     * @param listener OnPlayerListener
     */
    void setOnPlayerListener(OnInnerPlayerListener listener);

    /**
     * With SOURCE retention and no listed values, this marker is dropped at compile time and does
     * not limit which ints reach switchState.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

}
