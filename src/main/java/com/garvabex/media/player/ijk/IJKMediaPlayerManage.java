/*
 * Configures one IjkMediaPlayer and bridges its listeners to an OnPlayerCallback. setPlayerOption
 * applies decoder, network and rendering options and must run before the data source is set and
 * prepareAsync is called; IJKPlayer.prepare calls them in that order. setListener installs every
 * listener at once, and resetListener removes them when the player is released. Each method
 * returns without effect when the wrapped player is null.
 */
package com.garvabex.media.player.ijk;

import android.media.AudioManager;
import android.text.TextUtils;

import com.garvabex.media.PLog;
import com.garvabex.media.player.OnPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijk播放器配置
 */
public class IJKMediaPlayerManage {
    /**
     * May be null, so each public method checks it before touching the player.
     */
    private final IjkMediaPlayer ijkMediaPlayer;

    public IJKMediaPlayerManage(IjkMediaPlayer player) {
        this.ijkMediaPlayer = player;
    }

    /**
     * 播放器配置
     *
     * @param enable 是否硬解码
     */
    public void setPlayerOption(boolean enable) {
        if (ijkMediaPlayer == null) {
            return;
        }
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //播放前的探测时长，改小一点会出画面更快
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 3 * 1000L);
        //每处理一个packet后刷新io上下文
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        //设置是否开启环路过滤: 0开启，画面质量高，解码开销大，48关闭，画面质量稍差，解码开销小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        // Options are grouped by category: FORMAT settings go to the demuxer and I/O layer, CODEC
        // settings to the decoder, and PLAYER settings to ijkplayer itself.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        //在seek的时候尽快到达指定关键帧,而非指定帧
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        //重连3次
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 3);
        //像素格式
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        //丢包，丢帧，优化追赶性能
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        //不检测http是否支持range
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        //不是准备好就播放
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        //开始播放后再渲染画面
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "render-wait-start", 1);
        //清理dns缓存
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        //开启硬解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", enable ? 1 : 0);
        //硬解视频旋转角度
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", enable ? 1 : 0);
        //分辨率变化时重启解码器以便重新设置画面大小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", enable ? 1 : 0);

        PLog.log("当前视频是否硬解码:" + enable);
    }

    /**
     * 设置播放器回调
     *
     * @param callback OnPlayerCallback
     */
    public void setListener(OnPlayerCallback callback) {
        if (ijkMediaPlayer == null) {
            return;
        }
        // Each lambda checks callback itself, so a null callback still installs listeners that do
        // nothing and return false where a boolean is expected.
        ijkMediaPlayer.setOnPreparedListener(mp -> {
            if (callback != null) {
                callback.onPrepared();
            }
        });
        ijkMediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sar_num, sar_den) -> {
            if (callback != null) {
                callback.onVideoSizeChanged(width, height, sar_num, sar_den);
            }
        });
        ijkMediaPlayer.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion();
            }
        });
        ijkMediaPlayer.setOnErrorListener((mp, what, extra) -> callback != null && callback.onError(what, extra));
        ijkMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (callback != null) {
                callback.onBufferingUpdate(percent);
            }
        });
        ijkMediaPlayer.setOnSeekCompleteListener(mp -> {
            if (callback != null) {
                callback.onSeekComplete();
            }
        });
        ijkMediaPlayer.setOnInfoListener((mp, what, extra) -> callback != null && callback.onInfo(what, extra));
        ijkMediaPlayer.setOnNativeInvokeListener((what, args) -> callback != null && callback.onNativeInvoke(what, args));
        // The default selector chooses the codec; this wrapper only logs the request and the
        // result, then returns the same name.
        ijkMediaPlayer.setOnMediaCodecSelectListener(new IjkMediaPlayer.OnMediaCodecSelectListener() {
            @Override
            public String onMediaCodecSelect(
                    IMediaPlayer mp,
                    String mimeType,
                    int profile,
                    int level) {
                PLog.log(String.format(
                        "开始查找解码器: mimeType=%s, profile=%d, level=%d",
                        mimeType,
                        profile,
                        level
                ));

                String codecName = IjkMediaPlayer
                        .DefaultMediaCodecSelector
                        .sInstance
                        .onMediaCodecSelect(mp, mimeType, profile, level);

                PLog.log(String.format(
                        "解码器名称: %s, 是否硬解码=%s",
                        codecName,
                        !TextUtils.isEmpty(codecName) && //当解码器可用且
                                !codecName.startsWith("OMX.google") //不以软解码的名称开头
                ));

                return codecName;
            }
        });
    }

    /**
     * 重置解监听
     */
    public void resetListener() {
        if (ijkMediaPlayer == null) {
            return;
        }
        // Clears the listeners installed by setListener, so a released player no longer calls into
        // PlayerCallback.
        ijkMediaPlayer.resetListeners();
    }
}
