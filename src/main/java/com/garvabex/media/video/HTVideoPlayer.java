/*
 * Wraps a swappable underlying player, either IJK or the local one, and drives its loading,
 * retries, progress reporting and audio focus. prepare hands the proxy URL to the player and arms
 * a timeout message on the main-thread handler. The inner callback receives player events, updates
 * the shared videoStatus and forwards events to the outer listener and the event reporter. On
 * errors the callback schedules at most two delayed retries through the same handler. retryNum,
 * restartPosition and startPosition are shared between the outer methods and the callback, and
 * onPrepared consumes the positions and clears the counter.
 */
package com.garvabex.media.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garvabex.media.PLog;
import com.garvabex.media.callback.OnInnerPlayerListener;
import com.garvabex.media.helper.HTAudioFocusManage;
import com.garvabex.media.manage.VideoProgressTimer;
import com.garvabex.media.net.NetworkUtils;
import com.garvabex.media.player.HTPlayer;
import com.garvabex.media.player.ijk.IJKPlayer;
import com.garvabex.media.player.local.LocalPlayer;
import com.garvabex.media.view.VideoPlayerControl;

/**
 * 描述：视频播放器，负责视频的播放以及上报
 */
public class HTVideoPlayer extends BaseVideoPlayer {
    //播放状态
    private VideoStatus videoStatus = VideoStatus.STATE_INIT;

    //播放重试的次数
    private int retryNum;
    /**
     * Message codes that let the single handler tell a scheduled retry apart from a load timeout.
     */
    private final int WHAT_RETRY = 123;
    private final int WHAT_LOAD = 234;
    /**
     * Ten seconds allowed between prepare and onPrepared before the player is told to stop
     * loading.
     */
    private final int LOAD_TIMEOUT = 10 * 1000;
    //播放视频类型
    private VideoPlayerControl.PlayerType playerType;
    //重新开始的位置
    private float restartPosition;
    //进度计时器
    private VideoProgressTimer progressTimer;
    //播放监听
    private OnPlayerCallbackImp onPlayerCallbackImp;
    //请求音频焦点
    private HTAudioFocusManage focusManage;

    /**
     * Bound to the main looper, so retries and timeouts run on the UI thread whatever thread
     * posted them; initData and onDestroy cancel both message kinds.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_RETRY) {
                //只重试当前播放的视频
                String url = (String) msg.obj;
                // A retry message carries the URL that was current when it was scheduled, so it is
                // dropped if a quality or line change has since replaced the URL.
                if (!qualityManage.getVideoUrl().equals(url)) return;
                retry();
            } else if (msg.what == WHAT_LOAD) {
                PLog.log("prepare加载超时,停止加载");
                if (player != null) {
                    player.loadTimeout();
                }
            }
        }
    };

    public HTVideoPlayer(Context context) {
        super(context);
        onPlayerCallbackImp = new OnPlayerCallbackImp();
        progressTimer = new VideoProgressTimer();
        // Each tick is converted from milliseconds to seconds with two decimals and sent to both
        // the reporter and the listener, together with the buffered time; nothing is reported
        // while no listener is set.
        progressTimer.setListener(progress -> {
            if (videoPlayerListener != null) {
                eventManage.changeVideoProgress(VideoTimeUtils.msToSecond(progress));
                videoPlayerListener.onProgressChanged(VideoTimeUtils.msToSecond(progress), getBufferTime());
            }
        });
        focusManage = new HTAudioFocusManage(context);
        // IJK is the default; switchPlayer falls back to the local player if the native library
        // fails to load.
        switchPlayer(VideoPlayerControl.PlayerType.IJK);
    }

    /**
     * 切换播放器
     *
     * @param type 播放器类型
     */
    @Override
    public void switchPlayer(VideoPlayerControl.PlayerType type) {
        if (type == null) return;
        //同一播放器直接return
        if (playerType != null && playerType == type) return;
        // playerType is stored before the fallback below, so it keeps the requested type even when
        // a LocalPlayer ends up being created.
        playerType = type;
        if (player != null) {
            player.release();
        }
        //加载ijk资源抛异常则强制原生播放
        if (type == VideoPlayerControl.PlayerType.IJK) {
            try {
                System.loadLibrary("ijkplayer");
            } catch (UnsatisfiedLinkError e) {
                type = VideoPlayerControl.PlayerType.LOCAL;
                PLog.log("ijk资源异常,强制原生播放器");
            }
        }
        PLog.log("切换播放器," + type);
        player = type == VideoPlayerControl.PlayerType.IJK ? new IJKPlayer() : new LocalPlayer();
        player.setOnPlayerListener(onPlayerCallbackImp);
        // The new player gets the same callback object and timer, so callback state such as
        // isLoadingStart carries over across a switch.
        progressTimer.setPlayer(player);
    }

    /**
     * Cancels pending retry and timeout messages and zeroes the counter, so a newly played URL
     * starts with the full budget of two retries.
     */
    private void initData() {
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_LOAD);
        retryNum = 0;
    }

    @Override
    public void enableHardwareDecoder(boolean hw) {
        if (player == null) return;
        player.enableHardwareDecoder(hw);
        //播放器处于活动状态时重新准备，并从当前位置继续
        int state = player.getPlayerState();
        // Only re-prepares a player that is past init and not in error, and only once the position
        // is above zero; retry then resumes from restartPosition in onPrepared.
        if (state != HTPlayer.STATE_NONE && state != HTPlayer.STATE_INIT && state != HTPlayer.STATE_ERROR) {
            if (getCurrentTime() <= 0) return;
            restartPosition = getCurrentTime();
            retry();
        }
    }

    @Override
    public void playVideo(String url) {
        initData();
        super.playVideo(url);
    }

    @Override
    protected void prepare() {
        if (player == null) return;
        PLog.log("开始加载视频,url=" + getUrl());
        String url = getProxyUrl();
        eventManage.prepare(url, qualityManage.getVideoQuality(), playerType == null ? "IJK" : playerType.toString());
        player.setVideoSource(url);
        player.setSpeed(getSpeed());
        player.prepare();
        //添加加载超时的处理，超时后让播放器中断
        handler.removeMessages(WHAT_LOAD);
        handler.sendEmptyMessageDelayed(WHAT_LOAD, LOAD_TIMEOUT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventManage.quit();
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_LOAD);
        retryNum = 0;
        if (focusManage != null) {
            focusManage.release();
        }
        // These fields are nulled here, which is why the state callback checks them before use.
        focusManage = null;
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer = null;
        }
    }

    /**
     * Returns false with no player or an empty current URL; otherwise only the combination
     * errorCode 0 with extra 2604 is refused.
     */
    protected boolean canRetry(int errorCode, int extra) {
        if (player == null || TextUtils.isEmpty(qualityManage.getVideoUrl())) return false;
        //该错误组合不重试
        return !(errorCode == 0 && extra == 2604);
    }

    @Override
    public void retry() {
        // Resets and re-prepares the same player; any resume position must already be in
        // restartPosition, which onPrepared consumes.
        if (player == null) return;
        player.reset();
        prepare();
    }

    @Override
    public void selectVideoQuality(int quality) {
        // Restarts only when qualityManage accepts the selection, cancelling pending error retries
        // and keeping the current time to resume from.
        if (qualityManage.selectVideoQuality(quality)) {
            handler.removeMessages(WHAT_RETRY);
            restartPosition = getCurrentTime();
            retry();
        }
    }

    @Override
    public void selectVideoLine(String url) {
        // Going through playVideo also cancels pending messages and resets the retry count, while
        // restartPosition survives for onPrepared.
        restartPosition = getCurrentTime();
        playVideo(url);
    }

    /**
     * 错误重试 不阻塞线程
     */
    private void errorRetry(long delayMillis, int retryNum) {
        // The first retry switches to a random URL and records the position to resume; the second
        // drops to quality 0 and leaves restartPosition as it is.
        if (retryNum == 1) {
            qualityManage.randomUrl();
            restartPosition = getCurrentTime();
        } else {
            qualityManage.selectVideoQuality(0);
        }
        // Read after the switch so the handler can compare it with the URL current when the
        // message fires.
        String url = qualityManage.getVideoUrl();
        PLog.log("准备进行重试播放");
        Message msg = handler.obtainMessage();
        msg.what = WHAT_RETRY;
        msg.obj = url;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    @Override
    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    private class OnPlayerCallbackImp implements OnInnerPlayerListener {
        /**
         * Pairs start and end so repeated events from the player are swallowed and listeners see
         * strictly alternating loading start and end.
         */
        private volatile boolean isLoadingStart = false;

        @Override
        public void onStateChanged(int state) {
            // When the code maps to no status, videoStatus becomes null and nothing is reported,
            // though the timer handling below still runs.
            videoStatus = switchStateCode(state);
            //视频状态改变
            if (videoStatus != null) {
                PLog.log("视频播放器状态变更,status=" + videoStatus);
                eventManage.changeStatus(videoStatus);
                if (videoPlayerListener != null) {
                    videoPlayerListener.onStateChanged(videoStatus);
                }
            }
            //进度处理
            if (progressTimer != null) {
                switch (state) {
                    // Start unmutes and takes audio focus, pause gives focus back, and error only
                    // stops the timer.
                    case HTPlayer.STATE_START:
                        progressTimer.start(0);
                        setMute(false);
                        if (focusManage != null) {
                            focusManage.requestAudioFocus();
                        }
                        break;
                    case HTPlayer.STATE_PAUSE:
                        progressTimer.stop();
                        if (focusManage != null) {
                            focusManage.abandonAudioFocus();
                        }
                        break;
                    case HTPlayer.STATE_ERROR:
                        progressTimer.stop();
                        break;
                }
            }
        }

        @Override
        public void onLoadingStart() {
            if (isLoadingStart) return;
            isLoadingStart = true;
            PLog.log("播放器Load开始");
            if (videoPlayerListener != null) {
                videoPlayerListener.onLoadingStart();
            }
            eventManage.startLoading();
        }

        @Override
        public void onLoadingEnd() {
            if (!isLoadingStart) return;
            isLoadingStart = false;
            PLog.log("播放器Load结束");
            if (videoPlayerListener != null) {
                videoPlayerListener.onLoadingEnd();
            }
            eventManage.stopLoading();
        }

        /**
         * Priority on prepare: an explicit startPosition, seeked to only when below the duration,
         * then a retry position, then autoplay. For example, startPosition 5000 with duration 3000
         * neither seeks nor autoplays, and is then cleared.
         */
        @Override
        public void onPrepared(long duration) {
            if (videoPlayerListener != null) {
                videoPlayerListener.onPrepared(VideoTimeUtils.msToSecond(duration));
            }
            isFirstReady = true;
            needPrepareError = false;
            //清除prepare超时监听
            handler.removeMessages(WHAT_LOAD);
            eventManage.ready(VideoTimeUtils.msToSecond(duration));
            // A successful prepare restores the full retry budget.
            retryNum = 0;
            if (startPosition > 0) {
                if (startPosition < duration) {
                    PLog.log("指定开始播放的位置,startPosition:" + startPosition);
                    seekTo(false, startPosition);
                }
            } else if (restartPosition > 0) {
                PLog.log("错误重试,restartPosition:" + restartPosition);
                seekTo(false, restartPosition);
                // Cleared after use so a later prepare does not seek there again.
                restartPosition = 0;
            } else if (isAutoPlay()) {
                play();
            }
            startPosition = 0;
        }

        @Override
        public void onSeekComplete() {
            PLog.log("播放器seek完成");
            // The listener hears only about user-initiated seeks, while the reporter is told about
            // every seek.
            if (isSeekUser && videoPlayerListener != null) {
                videoPlayerListener.onSeekComplete(getCurrentTime());
            }
            eventManage.stopSeek(getCurrentTime());
        }

        @Override
        public void onCompletion() {
            if (videoPlayerListener != null) {
                // The full duration is pushed as final progress because the timer may not have
                // ticked at the very end.
                videoPlayerListener.onProgressChanged(getDuration(), getBufferTime());
                videoPlayerListener.onCompletion();
            }
            eventManage.finish();
            progressTimer.stop();
            isFirstReady = true;
            if (isLoop()) {
                play();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int num, int den) {
            PLog.log("视频大小,width=" + width + " height=" + height);
            if (videoPlayerListener != null) {
                videoPlayerListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onError(int errorCode, int extra, String errorMsg) {
            PLog.log("视频播放失败,errorCode=" + extra + " errorMsg=" + errorMsg + " videoStatus:" + getVideoStatus());
            // Cancels the load timeout and clears startPosition, so a retry resumes from
            // restartPosition rather than the initial start position.
            handler.removeMessages(WHAT_LOAD);
            startPosition = 0;
            if (cacheServer != null) {
                cacheServer.shutdownByUrl(getUrl());
            }
            if (videoPlayerListener != null) {
                // The listener is shown loading during retries directly, bypassing the
                // isLoadingStart pairing.
                videoPlayerListener.onLoadingStart();
            }
            if (!canRetry(errorCode, extra)) {
                sendError(extra, errorMsg);
                return;
            }
            // errorCode 2 retries immediately only while the network is connected; any other code,
            // or no connectivity, waits 3000 ms.
            long delayMillis = errorCode == 2 ? 0 : 3000;
            boolean connected = NetworkUtils.isConnected(context);
            if (!connected) {
                PLog.log("当前网络不可用,等待3秒重试");
                delayMillis = 3000;
            } else {
                PLog.log("当前网络可用");
            }
            // First error gives retryNum 1 with a random URL, second gives 2 with quality 0, and a
            // third reports the error.
            if (retryNum < 2) {
                retryNum++;
                PLog.log("重试次数:" + retryNum + " 延时:" + delayMillis);
                eventManage.error(false, getCurrentTime(), extra, errorMsg);
                errorRetry(delayMillis, retryNum);
            } else {
                sendError(extra, errorMsg);
            }
        }
    }
}
