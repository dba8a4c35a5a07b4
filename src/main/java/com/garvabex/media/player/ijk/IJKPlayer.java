/*
 * Drives an IjkMediaPlayer through the state machine kept in BasePlayer. createPlayer builds the
 * native player and wires IJKMediaPlayerManage to the inner PlayerCallback, which turns ijk events
 * into state changes and listener calls. Callers then set the source, call prepare, wait for
 * STATE_READY and call play. Teardown nests: release calls reset, reset calls stop and stop calls
 * pause, each adding its own native call and state. A null ijkMediaPlayer means no player, and
 * verify then turns most operations into no-ops.
 */
package com.garvabex.media.player.ijk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garvabex.media.PLog;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.OnPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * iJk播放器封装
 */

public class IJKPlayer extends BasePlayer {
    /**
     * The surface and holder are remembered so prepare can apply them to the native player again
     * before loading.
     */
    private Surface surface;
    private IjkMediaPlayer ijkMediaPlayer;
    private IJKMediaPlayerManage ijkMediaPlayerManage;
    private SurfaceHolder holder;
    // 视频时长
    private long duration;
    //http错误码
    private int httpCode;

    public IJKPlayer() {
        super();
    }

    @Override
    public void createPlayer() {
        // Drops any previous player first; during construction ijkMediaPlayer is still null, so
        // release returns at once.
        release();
        try {
            ijkMediaPlayer = new IjkMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 没有成功创建好就不再继续初始化播放器了
        if (ijkMediaPlayer == null) {
            return;
        }

        switchState(STATE_INIT);
        ijkMediaPlayerManage = new IJKMediaPlayerManage(ijkMediaPlayer);
        ijkMediaPlayerManage.setListener(new PlayerCallback());
        setVolume(1.0f);
    }

    @Override
    public void prepare() {
        if (!verify()) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            onError(4006, "播放地址不可为空");
            return;
        }
        // prepare is accepted only from STATE_INIT (a new or reset player) or from STATE_STOP.
        // After a load timeout the state is STATE_ERROR, so reset must run first.
        if (getPlayerState() != STATE_INIT
                && getPlayerState() != STATE_STOP) {
            PLog.d("方法调用顺序有问题,不执行prepare方法，当前状态值" + getPlayerState());
            return;
        }
        try {
            if (getPlayerState() == STATE_STOP) {
                // A stopped native player is reset so it accepts setDataSource again.
                ijkMediaPlayer.reset();
            }
            if (ijkMediaPlayerManage != null) {
                // Options are applied on every prepare, so a change to enableHardwareDecoder takes
                // effect on the next load.
                ijkMediaPlayerManage.setPlayerOption(enableHardwareDecoder);
            }
            if (surface != null) {
                setSurface(surface);
            }
            if (holder != null) {
                setDisplay(holder);
            }
            // Clears the values left from the previous source before the new one loads.
            duration = -1;
            httpCode = 0;
            ijkMediaPlayer.setDataSource(videoUrl);
            ijkMediaPlayer.prepareAsync();
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // The state becomes STATE_PREPARE only after prepareAsync is issued;
            // PlayerCallback.onPrepared later moves it to STATE_READY.
            switchState(STATE_PREPARE);
        } catch (Exception e) {
            onError(4008, "视频加载失败,请重试");
            e.printStackTrace();
        }
    }

    @Override
    public void play() {
        if (!verify()) {
            return;
        }
        targetState(STATE_START);
        // A play() called right after prepare() is refused here, so a caller must wait for
        // STATE_READY.
        if (getPlayerState() != STATE_READY
                && getPlayerState() != STATE_PAUSE
                && getPlayerState() != STATE_COMPLETED) {
            PLog.d("方法调用顺序有问题,不执行start方法，当前状态值" + getPlayerState());
            return;
        }
        try {
            ijkMediaPlayer.start();
            switchState(STATE_START);
        } catch (Exception e) {
            onError(4010, "视频播放失败,请重试");
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (!verify()) {
            return;
        }
        try {
            if (getPlayerState() != STATE_START) {
                PLog.d("方法调用顺序有问题,不执行pause方法，当前状态值" + getPlayerState());
                return;
            }
            ijkMediaPlayer.pause();
            switchState(STATE_PAUSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (!verify()) {
            return;
        }
        try {
            // pause acts only in STATE_START, so a stop from any other state skips it; the state
            // then becomes STATE_STOP whatever it was before.
            pause();
            ijkMediaPlayer.stop();
            switchState(STATE_STOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        if (!verify()) {
            return;
        }
        try {
            stop();
            // A listener sees each step in turn, for example STATE_PAUSE, STATE_STOP and then
            // STATE_INIT when a playing player is reset.
            ijkMediaPlayer.reset();
            switchState(STATE_INIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (ijkMediaPlayer == null) {
            return;
        }
        try {
            reset();
            switchState(STATE_NONE);
            // The player field is still set here, so these calls pass verify and clear the
            // remembered holder and surface as well as the native ones.
            setDisplay(null);
            setSurface(null);
            if (ijkMediaPlayerManage != null) {
                ijkMediaPlayerManage.resetListener();
                ijkMediaPlayerManage = null;
            }
            // The field is cleared before the background release starts, so later calls fail
            // verify instead of using a player that is being released.
            IMediaPlayer player = ijkMediaPlayer;
            ijkMediaPlayer = null;
            //release方法会有阻塞,所以子线程发出去
            new Thread(player::release).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (!verify()) {
            return;
        }
        this.surface = surface;
        // Without a player the surface is not remembered either, so it must be set again after
        // createPlayer.
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (!verify()) {
            return;
        }
        this.holder = surfaceHolder;
        ijkMediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void seekTo(long pos) {
        if (!verify()) {
            return;
        }
        try {
            if (getPlayerState() != STATE_READY
                    && getPlayerState() != STATE_PAUSE
                    && getPlayerState() != STATE_START
                    && getPlayerState() != STATE_COMPLETED) {
                PLog.d("方法调用顺序有问题,不执行seekTo方法，当前状态值" + getPlayerState());
                return;
            }
            // Example: with a duration of 60000, seekTo(60000) in STATE_COMPLETED reports
            // onSeekComplete at once without seeking. In the other allowed states the seek still
            // goes ahead after the log line.
            if (getDuration() > 0 && pos >= getDuration()) {
                PLog.d("拖动位置超出视频长度,不再seek，position=" + pos);
                if (getPlayerState() == STATE_COMPLETED) {
                    if (playerListener != null) {
                        playerListener.onSeekComplete();
                    }
                    return;
                }
            }

            if (playerListener != null) {
                playerListener.onLoadingStart();
            }
            ijkMediaPlayer.seekTo(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setVolume(float volume) {
        if (!verify()) {
            return;
        }
        // The value is clamped to 0..1 and applied to both channels, so 1.5 becomes 1.0 and -0.2
        // becomes 0.0.
        if (volume < 0.0f) {
            volume = 0.0f;
        } else if (volume > 1.0f) {
            volume = 1.0f;
        }
        ijkMediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void setSpeed(float speed) {
        if (!verify()) {
            return;
        }
        // The value is clamped to 0.25..4.0, so 8 becomes 4.0 and 0.1 becomes 0.25.
        if (speed < 0.25f) {
            speed = 0.25f;
        } else if (speed > 4.0f) {
            speed = 4.0f;
        }
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        if (ijkMediaPlayer == null) {
            return 1F;
        }
        return ijkMediaPlayer.getSpeed(0);
    }

    @Override
    public long getCurrentPosition() {
        if (ijkMediaPlayer == null) {
            return -1;
        }
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        //已经取到播放长度就不再取了
        if (duration >= 0) {
            return duration;
        }
        if (ijkMediaPlayer == null) {
            duration = -1;
            return duration;
        }
        duration = ijkMediaPlayer.getDuration();
        return duration;
    }

    /**
     * 播放器校验,没有创建就不允许操作
     *
     * @return true/false
     */
    private boolean verify() {
        if (ijkMediaPlayer == null) {
            PLog.d("请先创建播放器");
            return false;
        }
        return true;
    }

    /**
     * Handles the ijk events for the outer player, reading and writing its state, duration,
     * httpCode and videoRotate directly.
     */
    private class PlayerCallback implements OnPlayerCallback {

        @Override
        public void onPrepared() {
            PLog.d("视频准备完成");
            // Falls back to 0 when the player is gone, and getDuration also treats 0 as already
            // fetched.
            duration = 0;
            if (ijkMediaPlayer != null) {
                duration = ijkMediaPlayer.getDuration();
            }
            // STATE_READY is set before the listener is told, so a call to play() from onPrepared
            // passes the state check.
            switchState(STATE_READY);
            if (playerListener != null) {
                playerListener.onPrepared(duration);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
            IJKPlayer.this.onVideoSizeChanged(width, height, sar_num, sar_den);
        }

        @Override
        public void onCompletion() {
            PLog.d("视频播放完成");
            switchState(STATE_COMPLETED);
            if (playerListener != null) {
                playerListener.onCompletion();
            }
        }

        @Override
        public void onSeekComplete() {
            PLog.d("跳转完成");
            if (playerListener != null) {
                playerListener.onSeekComplete();
            }
            //seek完成后如果没有在播放就继续播放
            if (!isPlaying()) {
                // For example, a seek while paused resumes playback, since play accepts
                // STATE_PAUSE.
                play();
            }
        }

        @Override
        public boolean onNativeInvoke(int what, Bundle args) {
            // httpCode is kept for onError. A 206 with a file_size of 0 becomes 402, and any other
            // 206 or other 2xx becomes 0, which means no HTTP error is reported.
            if (what == 2) {
                try {
                    // Example: a 404 is kept as 404, and onError later reports it as 2404.
                    httpCode = args.getInt("http_code");
                    long file_size = args.getLong("file_size");
                    if (httpCode == 206) {
                        if (file_size == 0) {
                            httpCode = 402;
                        } else {
                            httpCode = 0;
                        }
                    } else if (httpCode >= 200 && httpCode < 300) {
                        httpCode = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PLog.log("onNativeInvoke:what=" + what + "=" + args.toString());
            return false;
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public boolean onInfo(int what, int errorCode) {
            PLog.d("播放信息:" + what);
            switch (what) {
                // Buffering start and end drive the loading indicator; 10100 is handled the same
                // way as buffering end.
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (playerListener != null) {
                        playerListener.onLoadingStart();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                case 10100:
                    if (playerListener != null) {
                        playerListener.onLoadingEnd();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    PLog.d("视频旋转角度:" + errorCode);
                    // The rotation arrives in the extra argument; a later prepare zeroes it again
                    // when a listener is set.
                    videoRotate = errorCode;
                    break;
            }
            return true;
        }

        @Override
        public boolean onError(int what, int errorCode) {
            // Example: after an HTTP 404 the listener gets type 2 and code 2404. With no HTTP
            // error it gets type 1 and code 3000, and the ijk what value appears only in the
            // message.
            switchState(STATE_ERROR);
            PLog.e("IJKPlayer error,code" + what + " extra:" + errorCode);
            if (playerListener != null) {
                if (httpCode != 0) {
                    int code = 2000 + httpCode;
                    playerListener.onError(2, code, "错误码:" + code);
                } else {
                    playerListener.onError(1, 3000, "错误码:" + what);
                }
            }
            return true;
        }
    }
}
