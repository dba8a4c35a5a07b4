package com.garvabex.media.view;

import com.garvabex.media.callback.OnQualityChangedListener;
import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.player.IPlayer;
import com.garvabex.media.video.VideoStatus;

import java.util.List;

/**
 * <br/>说明:VideoPlayer 对外暴露的接口
 */
public interface VideoPlayerControl extends IPlayer {
    //=================================================================================
    //  播放相关
    //=================================================================================
    /**
     * 播放视频
     *
     * @param url 播放地址
     */
    void playVideo(String url);

    /**
     * 播放视频
     *
     * @param url       播放地址
     * @param startTime 截秒播放
     */
    void playVideo(String url, float startTime);

    /**
     * 快进/快退
     *
     * @param position 时间点
     */
    void seekTo(float position);

    /**
     * 播放失败重试
     */
    void retry();

    /**
     * 设置播放器的业务名称
     *
     * @param businessName 播放器名称
     */
    void setBusinessName(String businessName);

    /**
     * 设置缓存模式
     *
     * @param enable true:启动缓存
     */
    void enableCacheMode(boolean enable);

    /**
     * 准备好后是否自动播放
     *
     * @param playWhenReady true:自动播放
     */
    void setPlayWhenReady(boolean playWhenReady);

    /**
     * 设置循环播放
     *
     * @param loop true:循环
     */
    void setLoop(boolean loop);

    /**
     * 是否循环播放
     */
    boolean isLoop();

    /**
     * 设置静音
     *
     * @param mute true:静音
     */
    void setMute(boolean mute);

    /**
     * 是否静音
     */
    boolean isMute();

    /**
     * 获取音量
     */
    float getVolume();

    /**
     * 获取播放速度
     */
    float getSpeed();

    /**
     * 获取当前播放时间
     */
    float getCurrentTime();

    /**
     * 获取视频总时长
     */
    float getDuration();

    /**
     * 获取当前视频状态
     */
    VideoStatus getVideoStatus();

    /**
     * 销毁播放器
     */
    void onDestroy();

    //=================================================================================
    //  多清晰度相关
    //=================================================================================

    /**
     * 获取当前播放地址
     *
     * @return 播放地址
     */
    String getUrl();

    /**
     * 根据key选择播发得视频线路
     *
     * @param key 线路标识
     */
    void selectVideoLine(String key);

    /**
     * 视频地址链接发生变化回调
     */
    void setOnQualityChangedListener(OnQualityChangedListener l);

    /**
     * 是否允许改变清晰度
     *
     * @param enableChangeQuality true:允许
     */
    void enableChangeQuality(boolean enableChangeQuality);

    /**
     * 设置默认清晰度
     *
     * @param videoQuality 清晰度
     */
    void setDefaultVideoQuality(VideoTrackInfo.VideoQuality videoQuality ) ;

    /**
     * 获取清晰度列表
     *
     * @return 清晰度列表
     */
    List<VideoTrackInfo> getVideoQualitys();

    /**
     * 切换指定清晰度
     *
     * @param index 索引
     */
    void selectVideoQuality(int index);

    /**
     * The player kinds that switchPlayer accepts. This enum has only these two values, so a switch
     * over it that handles both covers every possible input.
     */
    enum PlayerType {
        IJK,
        LOCAL
    }

    /**
     * 切换播放器
     */
    void switchPlayer(PlayerType newType);
}
