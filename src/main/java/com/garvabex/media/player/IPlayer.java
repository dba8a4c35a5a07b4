package com.garvabex.media.player;

/**
 * 播放器接口
 */
public interface IPlayer {
    /**
     * 开始播放
     */
    void play();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放,保持当前播放位置
     */
    void stop();

    /**
     * 重置播放,停止播放并将播放位置重置为0
     */
    void reset();

    /**
     * 设置音量
     *
     * @param volume 音量 0-1 值越大 音量越大
     */
    void setVolume(float volume);

    /**
     * 设置播放速度
     *
     * @param speed 0.25-4.0 值越大 速度越快
     */
    void setSpeed(float speed);

    /**
     * 是否在播放
     *
     * @return boolean
     */
    boolean isPlaying();

    /**
     * 是否使用硬件解码
     *
     * @param enable 默认是软编码
     */
    void enableHardwareDecoder(boolean enable);

    /**
     * 获取视频宽度
     *
     * @return int
     */
    int getVideoWidth();

    /**
     * 获取视频高度
     *
     * @return int
     */
    int getVideoHeight();

    /**
     * 获取视频旋转角度
     *
     * @return int
     */
    int getVideoRotate();
}
