/*
 * Wraps an Android MediaPlayer in a player that tracks its own state and refuses calls made in the
 * wrong state, logging them instead. createPlayer builds the MediaPlayer and a LocalPlayerManage,
 * which routes MediaPlayer events into the inner PlayerCallback; that callback advances the state
 * and forwards events to playerListener. The expected order is createPlayer, then prepare
 * (asynchronous, finished in onPrepared), then play, pause, seekTo and setSpeed, with stop, reset
 * and release winding back down. The requested speed, cached duration, last HTTP status and the
 * surface or holder live in fields, so they survive the prepare cycle and are applied once the
 * player can take them.
 */
package com.garvabex.media.player.local;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garvabex.media.PLog;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.OnPlayerCallback;

/**
 * 本地音频播放器
 * 播放地址或 本地描述
 *
 * <li> 播放地址,字符串,优先于本地描述
 * <li> 本地描述,需要包含 startOffset,length
 *
 */
public class LocalPlayer extends BasePlayer {

    /**
     * 播放器
     */
    private MediaPlayer mediaPlayer;
    /**
     * Requested rate, already clamped to 0.25-4; kept so onPrepared can apply it again after every
     * prepare.
     */
    private float speed = 1f;
    /**
     * Rate actually handed to MediaPlayer. prepare resets it to 1, so the setSpeed call in
     * onPrepared is skipped only when the requested rate is 1.
     */
    private float realSpeed = 1f;
    /**
     * Status read from the native invoke bundle. 0 means there is no server code to report;
     * onError adds 2000 to any other value.
     */
    private int httpCode;
    /**
     * 播放器回调
     */
    private class PlayerCallback implements OnPlayerCallback {

        @Override
        public void onPrepared() {
            PLog.d("MediaPlayer 准备完成");
            // Set to 0 rather than left at -1, so if there is no player getDuration still treats
            // the value as cached and does not query again.
            duration = 0;
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
            }
            // 准备完成
            switchState(STATE_READY);
            if (playerListener != null) {
                playerListener.onPrepared(duration);
            }
            // 解码完成，设置速度
            setSpeed(speed);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int SARNum, int SARDen) {
            LocalPlayer.this.onVideoSizeChanged(width, height, SARNum, SARDen);
        }

        @Override
        public void onCompletion() {
            PLog.d("MediaPlayer 音频播放完成");
            switchState(STATE_COMPLETED);
            if (playerListener != null) {
                playerListener.onCompletion();
            }

        }

        /**
         * 拖动完成，继续播放
         */
        @Override
        public void onSeekComplete() {
            PLog.d("MediaPlayer 跳转完成");
            if (playerListener != null) {
                playerListener.onLoadingEnd();
            }
            if (playerListener != null) {
                playerListener.onSeekComplete();
            }
            // 拖动完成后没有播放 继续播放
            if (!isPlaying()) {
                // Because the state after any seek from READY or PAUSE is not playing, every
                // completed seek resumes playback.
                play();
            }
        }

        @Override
        public boolean onNativeInvoke(int what, Bundle args) {
            // Only when what is 2 are http_code and file_size read. A 206 with file_size 0 becomes
            // 402 (reported as 2402), a 206 with a size becomes 0, and any other code, say 404, is
            // kept and reported as 2404.
            if (what == 2) {
                try {
                    httpCode = args.getInt("http_code");
                    long fileSize = args.getLong("file_size");
                    if(httpCode==206){
                       // 206-Partial Content
                       if(fileSize ==0){
                           // 服务器不支持分段下载
                           httpCode = 402;
                       }else {
                           httpCode = 0;
                       }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            PLog.log("onNativeInvoke:what=" + what + "=" + args.toString());
            return false;
        }

        /**
         * 播放信息，处理缓冲开始与结束
         */
        @Override
        public boolean onInfo(int what, int extra) {
            PLog.d("MediaPlayer 播放信息:" + what);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (playerListener != null) {
                        playerListener.onLoadingStart();
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (playerListener != null) {
                        playerListener.onLoadingEnd();
                    }
                    break;
            }
            // Returns true for every info code, including the ones the switch ignores.
            return true;
        }

        @Override
        public boolean onError(int what, int extra) {
            if(getPlayerState()==STATE_ERROR){
                return true;
            }
            // STATE_ERROR is set once, so repeated error events after the first are swallowed and the
            // listener hears only one error.
            switchState(STATE_ERROR);
            PLog.e("MediaPlayer error,code" + what + " extra:" + extra);
            if (playerListener != null) {
                // A nonzero httpCode turns the report into category 2 with 2000 plus the status;
                // otherwise category 1 with the fixed code 3000.
                if(httpCode!=0){
                    int finalCode = 2000+httpCode;
                    playerListener.onError(2,  finalCode," Server returned "+finalCode);
                }else {
                    playerListener.onError(1, 3000, "错误码:" + what);
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call its
            // completion listener.
            return true;
        }

        /**
         * 缓冲更新
         */
        @Override
        public void onBufferingUpdate(int percent) {

        }
    }

    /**
     * 播放管理
     */
    private LocalPlayerManage localPlayerManage;
    /**
     * 创建一个播放器
     */
    @Override
    public void createPlayer() {
        // Discards any earlier MediaPlayer and its listeners, so calling createPlayer twice leaves
        // only one live player.
        release();
        try {
            mediaPlayer = new MediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops here if the constructor threw; every later call then fails verify.
        if (mediaPlayer == null) {
            return;
        }
        switchState(STATE_INIT);
        // 初始化
        localPlayerManage = new LocalPlayerManage(mediaPlayer);
        localPlayerManage.setListener(new PlayerCallback());
        // Starts at full volume on both channels.
        setVolume(1);
    }



    @Override
    public void prepare() {
        if(!verify()){
            return;
        }
        // A URL or a file descriptor is required; when both are set the URL wins.
        if (TextUtils.isEmpty(videoUrl) && fileDescriptor==null) {
            onError(4006,"播放地址不可为空");
            return;
        }
        // Preparing is only allowed from STATE_INIT (created or reset) or STATE_STOP (stopped).
        if (getPlayerState() != STATE_INIT
                && getPlayerState() != STATE_STOP){
            PLog.d("方法调用顺序有问题,不执行prepare方法，当前状态值"+getPlayerState());
            return;
        }
        try {
            if (getPlayerState() == STATE_STOP) {
                // A stopped MediaPlayer has to be reset to idle before a new data source can be
                // set.
                mediaPlayer.reset();
            }
            if(localPlayerManage!=null){
                localPlayerManage.setPlayerOption(enableHardwareDecoder);
            }

            // A surface or holder stored while state was STATE_NONE was never passed on, so it is applied
            // here before the data source is set.
            if(surface!=null){
                setSurface(surface);
            }
            if(holder!=null){
                setDisplay(holder);
            }
            // -1 forces getDuration to query the new source. Clearing httpCode keeps a status from
            // the previous source out of new error reports.
            duration = -1;
            httpCode = 0;
            realSpeed = 1f;
            if (!TextUtils.isEmpty(videoUrl)) {
                mediaPlayer.setDataSource(videoUrl);
            } else if (fileDescriptor != null) {
                // url 优先级高于 fileDescription
                mediaPlayer.setDataSource(  fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            }
            // Returns at once; onPrepared later moves the state from PREPARE to READY.
            mediaPlayer.prepareAsync();
            // 准备中
            switchState(STATE_PREPARE);
        } catch (Exception e) {
            // A failure from setDataSource or prepareAsync leaves the state unchanged and reports
            // 4008.
            onError(4008,"音频加载失败,请重试");
            e.printStackTrace();
        }

    }

    @Override
    public void play() {
        if(!verify()){
            return;
        }
        // Called before the state check, so it runs even when start is refused below.
        targetState(STATE_START);
        if (getPlayerState() == STATE_READY
                || getPlayerState() == STATE_PAUSE
                || getPlayerState() == STATE_COMPLETED) {
            try {
                mediaPlayer.start();
                // 播放中
                switchState(STATE_START);
            } catch (Exception e) {
                onError(4010,"音频播放失败,请重试");
                e.printStackTrace();
            }
        }else {
            PLog.d("方法调用顺序有问题,不执行start方法，当前状态值"+getPlayerState());
        }
    }

    @Override
    public void pause() {
        if(!verify()){
            return;
        }
        try {
            // Only a playing player is paused; every other state is logged and left alone.
            if (getPlayerState() == STATE_START) {
                mediaPlayer.pause();
                switchState(STATE_PAUSE);
            }else {
                PLog.d("方法调用顺序有问题,不执行pause方法，当前状态值"+getPlayerState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if(!verify()){
            return;
        }
        try {
            // Pause first so a playing player goes through STATE_PAUSE. In STATE_PREPARE pause does
            // nothing, and the early return below leaves the state unchanged.
            pause();
            if (getPlayerState()==STATE_PREPARE){
                // 准备中就停止播放，忽略
                PLog.d("方法调用顺序有问题,不执行stop方法，当前状态值"+getPlayerState());
                return;

            }
            // url或者file都不存在的时候，就不用执行stop，否者会有异常
            if (!TextUtils.isEmpty(videoUrl) || fileDescriptor!=null) {
                mediaPlayer.stop();
            }
            // The state becomes STOP even when no source was set and MediaPlayer.stop was skipped.
            switchState(STATE_STOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        if(!verify()){
            return;
        }
        try {
            // If stop returned early in STATE_PREPARE, reset still clears MediaPlayer and the
            // state still returns to INIT.
            stop();
            mediaPlayer.reset();
            switchState(STATE_INIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public void release() {
        // A second release, or a release before createPlayer, does nothing.
        if (mediaPlayer == null) {
            return;
        }
        try {
            // State is set to STATE_NONE right after reset, so the setDisplay(null) and setSurface(null)
            // calls below only clear the stored fields and never call into MediaPlayer.
            reset();
            switchState(STATE_NONE);
            setDisplay(null);
            setSurface(null);
            if(localPlayerManage!=null){
                localPlayerManage.resetListener();
                localPlayerManage = null;
            }
            // The field is cleared before the native release, so calls that come later fail
            // verify; the release runs on its own thread so the caller does not wait for it.
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            // 异步线程中释放
            new Thread(player::release).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Surface surface;
    @Override
    public void setSurface(Surface surface) {
        if(!verify()){
            return;
        }
        // Stored even when state is STATE_NONE, so prepare() can apply it later.
        this.surface = surface;
        if (getPlayerState() == STATE_NONE) {
            PLog.d("方法调用顺序有问题,不执行setSurface方法，当前状态值"+getPlayerState());
            return;
        }
        mediaPlayer.setSurface(surface);
    }


    private SurfaceHolder holder;

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if(!verify()){
            return;
        }
        // Stored even in STATE_NONE, so prepare can hand it to MediaPlayer later.
        this.holder = surfaceHolder;
        if (getPlayerState() == STATE_NONE) {
            PLog.d("方法调用顺序有问题,不执行setDisplay方法，当前状态值"+getPlayerState());
            return;
        }
        mediaPlayer.setDisplay(surfaceHolder);
    }

    /**
     * 范围 0-duration
     */
    @Override
    public void seekTo(long time) {
        if(!verify()){
            return;
        }
        try {
            if (getPlayerState() == STATE_READY
                    || getPlayerState() == STATE_START
                    || getPlayerState() == STATE_PAUSE
                    || getPlayerState() == STATE_COMPLETED) {
                // A target at or past the end in STATE_COMPLETED reports seek complete at once and nothing
                // more happens; otherwise the seek is still issued. For example, with duration
                // 60000 and STATE_COMPLETED, seekTo(60000) only fires onSeekComplete.
                if (getDuration() > 0 && time >= getDuration()) {
                    PLog.d("拖动位置超出视频长度,不再seek，position="+time);
                    if (getPlayerState() == STATE_COMPLETED) {
                        if (playerListener != null) {
                            playerListener.onSeekComplete();
                        }
                        return;
                    }
                }
                // Paired with onLoadingEnd in onSeekComplete.
                if (playerListener != null) {
                    playerListener.onLoadingStart();
                }
                // MediaPlayer takes the position as an int of milliseconds.
                mediaPlayer.seekTo((int) time);
            }else {
                PLog.d("方法调用顺序有问题,不执行seekTo方法，当前状态值"+getPlayerState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setVolume(float leftVolume) {
        if(!verify()){
            return;
        }
        // Clamped to 0-1 and used for both channels, so 1.5 becomes 1 and -0.2 becomes 0.
        if (leftVolume < 0) {
            leftVolume = 0;
        }else if (leftVolume > 1) {
            leftVolume = 1;
        }
        mediaPlayer.setVolume(leftVolume, leftVolume);
    }

    /**
     *  {android.media.PlaybackParams}
     *  {MediaPlayer.setPlaybackParams}
     * @param speed 播放速度 倍率: 0.25-4
     */
    @Override
    public void setSpeed(float speed) {
        if(!verify()){
            return;
        }
        // Clamped to 0.25-4, so 0.1 becomes 0.25 and 5 becomes 4; the clamped value is always
        // stored, even when it cannot be applied yet.
        if (speed < 0.25) {
            speed = 0.25f;
        }
        if (speed > 4) {
            speed = 4f;
        }
        this.speed = speed;
        // Skips the native call when this rate is already applied.
        if (realSpeed == speed) return;

        if (getPlayerState() == STATE_READY
                || getPlayerState() == STATE_START
                || getPlayerState() == STATE_PAUSE
                || getPlayerState() == STATE_COMPLETED) {
            // Below API 23 only speed is stored; realSpeed, and so getSpeed, keep the old rate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                realSpeed = speed;
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
                // 非零速度会开始播放，准备完成或暂停时保持暂停
                if (getPlayerState() == STATE_READY || getPlayerState() == STATE_PAUSE) {
                    mediaPlayer.pause();
                }
            }
        }else {
            PLog.d("方法调用顺序有问题,不执行setSpeed方法，当前状态值"+getPlayerState());
        }
    }

    @Override
    public float getSpeed() {
        // Reports the rate MediaPlayer was given, not the last requested one.
        return realSpeed;
    }

    @Override
    public long getCurrentPosition() {
        // -1 when no player exists.
        return mediaPlayer == null ? -1 : mediaPlayer.getCurrentPosition();
    }

    private long duration;

    @Override
    public long getDuration() {
        // Cached once it is zero or more. prepare sets -1, so the first call after it reads
        // MediaPlayer again, and a value of 0 from onPrepared stays cached.
        if(duration>=0){
            return duration;
        }
        duration = mediaPlayer == null ? -1 : mediaPlayer.getDuration();

        return duration;
    }

    /**
     * 判断播放器
     */
    private boolean verify() {
        // Guards every control method against use before createPlayer or after release.
        if (mediaPlayer == null) {
            PLog.d("请先创建播放器");
            return false;
        }
        return true;
    }
}
