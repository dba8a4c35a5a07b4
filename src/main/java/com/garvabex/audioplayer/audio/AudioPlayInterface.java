/*
 * Player contract: play a source under an AudioMode with a typed listener, pause, release.
 */
package com.garvabex.audioplayer.audio;

public interface AudioPlayInterface<T extends AudioPlayEventListener> {

    /**
     * 播放音频
     * 根据url播放音频，根据mode 进行分类
     */
    int play(Object http,AudioMode audioMode,T mediaPlayEventListener);

    void pause(Object object);

    void release();
}
