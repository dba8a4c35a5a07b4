/*
 * Simpler listener variant exposing only start and completion callbacks.
 */
package com.garvabex.audioplayer.audio;

/**
 * 播放音频使用的回调监听
 */
public interface SoundPlayEventListener extends AudioPlayEventListener {

    void onStart();

    void onComplete();
}
