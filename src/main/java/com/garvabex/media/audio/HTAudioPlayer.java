/*
 * Concrete audio player built on LocalPlayer. playAudio clears pending retries and timeouts.
 * prepare() then loads an asset, sends an .amr URL through a background DownloadAMRTask or sends
 * any other URL through the caching proxy, and arms a 20-second load timeout. Player events reach
 * OnPlayerCallbackImp, which maps state codes, notifies listeners, drives the progress timer and
 * audio focus, cancels the timeout on preparation or error, and then seeks to a saved position or
 * autoplays. A main-looper handler carries the delayed messages, and onDestroy cancels the task,
 * messages, focus and timer.
 */
package com.garvabex.media.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvabex.media.PLog;
import com.garvabex.media.callback.OnAudioPlayerListener;
import com.garvabex.media.callback.OnInnerPlayerListener;
import com.garvabex.media.manage.VideoProgressTimer;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.HTPlayer;
import com.garvabex.media.player.local.LocalPlayer;
import com.garvabex.media.video.VideoStatus;
import com.garvabex.media.video.VideoTimeUtils;

public class HTAudioPlayer extends BaseAudioPlayer {
    /**
     * Assigned inside getPlayer(), which runs during the super constructor; the field has no
     * initializer, so the value survives subclass initialization.
     */
    private OnPlayerCallbackImp onPlayerCallbackImp;

    /**
     * Message codes for the handler below; a retry message carries the URL it was queued for.
     */
    private final int WHAT_RETRY = 123;

    private final int WHAT_LOAD = 234;

    /**
     * Milliseconds to wait after prepare() before the load is reported as failed with code 2504.
     */
    private final int LOAD_TIMEOUT = 20000;

    private AudioManager mAudioManager;

    private VideoProgressTimer progressTimer;

    /**
     * 当前视频状态
     */
    private VideoStatus videoStatus = VideoStatus.STATE_INIT;

    /**
     * 重新加载后需要恢复的播放位置
     */
    private float restartPosition;

    /**
     * 错误重新请求次数
     */
    private int retryNum;

    /**
     * Only one download runs at a time, because prepare() and onDestroy() cancel the previous
     * task.
     */
    private DownloadAMRTask amrTask;

    /**
     * 失败重试与加载超时处理
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread; this private handler hides the inherited handler field, so
        // every message in this class goes through it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_RETRY) {
                // A retry queued for a URL that has since been replaced is dropped.
                if (!((String) msg.obj).equals(getUrl())) {
                    return;
                }
                retry();
            } else if (msg.what == WHAT_LOAD) {
                // Fires only if neither onPrepared nor onError removed the message first; playback
                // is stopped before the error goes out.
                stop();
                sendError(2504, "音频加载超时");
            }
        }
    };

    private String armFilePath;

    public HTAudioPlayer(Context context) {
        super(context);
        // Path handed to every DownloadAMRTask together with the player.
        armFilePath = context.getFilesDir().getAbsolutePath() + "/arm";
    }

    @Override
    protected BasePlayer getPlayer() {
        PLog.d("创建音频播放器");
        BasePlayer volcanoPlayer = new LocalPlayer();
        onPlayerCallbackImp = new OnPlayerCallbackImp();
        volcanoPlayer.setOnPlayerListener(onPlayerCallbackImp);
        return volcanoPlayer;
    }

    /**
     * Prepares per-source state. The progress timer is created once and rebound to the player, and
     * its listener reports position in seconds with the buffered time. Any retry or timeout still
     * queued for the previous source is removed, and the retry count is reset.
     */
    private void initData() {
        if (progressTimer == null) {
            progressTimer = new VideoProgressTimer();
        }
        progressTimer.setPlayer(player);
        progressTimer.setListener(progress -> {
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    audioPlayerListener.onProgressChanged(VideoTimeUtils.msToSecond(progress), getBufferTime());
                }
            }
        });
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_LOAD);
        retryNum = 0;
    }

    /**
     * 请求获取系统音频焦点
     */
    private void requestAudioFocus() {
        // Failures are printed and ignored, so playback continues without focus.
        try {
            if (mAudioManager == null) {
                mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放系统音频焦点
     */
    private void releaseAudioFocus() {
        try {
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        if (player == null) {
            return;
        }
        player.enableHardwareDecoder(enable);
        int playerState = player.getPlayerState();
        // In STATE_NONE, STATE_INIT and STATE_ERROR only the decoder flag changes; otherwise, with a position above 0,
        // the source is reloaded and onPrepared seeks back to the saved position.
        if (playerState != HTPlayer.STATE_NONE
                && playerState != HTPlayer.STATE_INIT
                && playerState != HTPlayer.STATE_ERROR) {
            //如果当前播放已经进度,则执行重新播放
            if (getCurrentTime() <= 0) {
                return;
            }
            /*
               切换硬解与软解，需要重新设置播放源
             */
            restartPosition = getCurrentTime();
            retry();
        }
    }

    @Override
    public void playAudio(String audioUrl) {
        // Runs even when the base class ignores an empty URL, so pending messages for the old
        // source are still dropped.
        initData();
        super.playAudio(audioUrl);
    }

    @Override
    public void playAudio(AssetFileDescriptor fileDescriptor) {
        initData();
        super.playAudio(fileDescriptor);
    }

    @Override
    protected void prepare() {
        if (player == null) {
            return;
        }
        // Each prepare, including retries, restarts the 20-second timeout.
        handler.removeMessages(WHAT_LOAD);
        handler.sendEmptyMessageDelayed(WHAT_LOAD, LOAD_TIMEOUT);
        PLog.log("开始加载音频,url=" + getUrl());
        if(audioFile != null){
            player.setDataSource(audioFile);
            player.prepare();
        } else{
            // Only the all-lowercase or all-uppercase .amr suffix takes the download path; mixed
            // case such as .Amr goes to the proxy branch.
            if(getUrl().endsWith(".amr") || getUrl().endsWith(".AMR")){
                if(amrTask != null){
                    amrTask.cancel(true);
                    amrTask = null;
                }
                amrTask = new DownloadAMRTask(armFilePath, player);
                amrTask.execute(getUrl());
            }else {
                // getProxyUrl may substitute a local caching-proxy address for the remote URL.
                player.setVideoSource(getProxyUrl());
                player.prepare();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The download task is cancelled before the base teardown releases the player it was
        // given.
        if (amrTask != null) {
            amrTask.cancel(true);
            amrTask = null;
        }
        super.onDestroy();
        // Messages are removed after teardown so that no pending retry or timeout fires against
        // the released player.
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_LOAD);
        retryNum = 0;
        releaseAudioFocus();
        mAudioManager = null;
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer = null;
        }
    }

    @Override
    public void retry() {
        if (player == null) {
            return;
        }
        // Reloads the current source from scratch without clearing restartPosition or retryNum, so
        // a position saved by enableHardwareDecoder survives.
        player.reset();
        prepare();
    }

    /**
     * 失败重试操作
     *
     * @param delayMills 延迟毫秒数
     * @param errorCode  错误码
     */
    private void errorRetry(long delayMills, int errorCode) {
        PLog.log("准备进行重试播放");
        Message message = handler.obtainMessage();
        message.what = WHAT_RETRY;
        // The URL stored here lets handleMessage skip a retry meant for a source that has since
        // changed.
        message.obj = getUrl();
        handler.sendMessageDelayed(message, delayMills);
    }

    @Override
    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    /**
     * 视频播放监听回调实现类
     */
    private class OnPlayerCallbackImp implements OnInnerPlayerListener {

        /**
         * Pairs loading start with loading end: repeated starts or ends without the opposite event
         * are not forwarded.
         */
        private volatile boolean isLoadingStart = false;

        @Override
        public void onStateChanged(int statusCode) {
            /*
              设置播放状态
             */
            videoStatus = switchStateCode(statusCode);
            if (videoStatus != null) {
                PLog.log("音频播放器状态变更,status=" + videoStatus);
                if (audioPlayerListenerList != null) {
                    for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                        audioPlayerListener.onStateChanged(videoStatus);
                    }
                }
            }
            // The timer is null after onDestroy, so late state events skip this block.
            if (progressTimer != null) {
                switch (statusCode) {
                    // Pause stops the timer and gives up audio focus; STATE_ERROR stops the timer
                    // only; STATE_START restarts the timer and requests focus.
                    case HTPlayer.STATE_PAUSE:
                        /*
                          暂停
                         */
                        progressTimer.stop();
                        releaseAudioFocus();
                        break;
                    case HTPlayer.STATE_ERROR:
                        progressTimer.stop();
                        break;
                    case HTPlayer.STATE_START:
                        /*
                          启动
                         */
                        progressTimer.start(0);
                        requestAudioFocus();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onLoadingStart() {
            if (isLoadingStart) {
                return;
            }
            isLoadingStart = true;
            PLog.log("播放器Load开始");
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    audioPlayerListener.onLoadingStart();
                }
            }
        }

        @Override
        public void onLoadingEnd() {
            if (!isLoadingStart) {
                return;
            }
            isLoadingStart = false;
            PLog.log("播放器Load结束");
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    audioPlayerListener.onLoadingEnd();
                }
            }
        }

        @Override
        public void onPrepared(long duration) {
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    audioPlayerListener.onPrepared(VideoTimeUtils.msToSecond(duration));
                }
            }
            // Preparation finished, so the load timeout is cancelled and the retry count reset.
            handler.removeMessages(WHAT_LOAD);
            isFirstReady = true;
            retryNum = 0;
            // A saved restart position takes priority over autoplay: the player seeks back and
            // play() is not called here.
            if (restartPosition > 0) {
                seekTo(false, restartPosition);
                restartPosition = 0;
            } else if (isAutoPlay()) {
                play();
            }
        }

        @Override
        public void onSeekComplete() {
            PLog.log("播放器seek完成");
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    audioPlayerListener.onSeekComplete(getCurrentTime());
                }
            }
        }

        @Override
        public void onCompletion() {
            if (audioPlayerListenerList != null) {
                for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                    // A final progress equal to the duration is sent before completion, so a
                    // progress bar reaches the end even if the last timer tick came earlier.
                    audioPlayerListener.onProgressChanged(getDuration(), getBufferTime());
                    audioPlayerListener.onCompletion();
                }
            }
            progressTimer.stop();
            isFirstReady = true;
            // Looping replays through play(), which clears the isFirstReady flag set just above.
            if (isLoop()) {
                /**
                 * 循环播放
                 */
                play();
            }
        }

        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight, int videoSarNum, int videoSarDen) {

        }

        @Override
        public void onError(int type, int errorCode, String errorMsg) {
            PLog.log("音频播放失败,errorCode=" + errorCode + " errorMsg=" + errorMsg);
            // The load timeout is cancelled and the error is reported once through sendError,
            // which may replace the code with 2000 when offline; no retry is queued here.
            handler.removeMessages(WHAT_LOAD);
            sendError(errorCode, errorMsg);
        }
    }
}
