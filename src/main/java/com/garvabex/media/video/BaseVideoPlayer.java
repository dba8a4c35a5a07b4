/*
 * Wraps an abstract BasePlayer into a URL-driven video player that also handles cache proxying,
 * event reporting, quality selection and moving to and from the background. playVideo stores the
 * settings and calls innerPlayView, which registers the URL with the quality manager and the event
 * manager and then calls the subclass's prepare(), which must create and start the player.
 * Subclasses turn raw player states into VideoStatus values through switchStateCode; that call
 * also adds or removes the lifecycle callback. The callback then drives switchBackground, and a
 * main-thread Handler undoes the short muted seek done by virtualPlay.
 */
package com.garvabex.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.danikula.videocache.HttpProxyCacheServer;
import com.garvabex.media.HTPlayerHelper;
import com.garvabex.media.PLog;
import com.garvabex.media.callback.OnInnerLifecycleCallback;
import com.garvabex.media.callback.OnQualityChangedListener;
import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.manage.PlayerEventManage;
import com.garvabex.media.manage.VideoQualityManage;
import com.garvabex.media.net.NetworkUtils;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.HTPlayer;
import com.garvabex.media.view.PlayerLifecycleManage;

import java.util.List;

/**
 * Most control methods return at once while player is null, so calls made before prepare() creates
 * a player are dropped and not queued.
 */
public abstract class BaseVideoPlayer implements IVideoPlayer {

    protected final VideoQualityManage qualityManage;
    protected BasePlayer player;
    protected PlayerEventManage eventManage;
    protected Context context;
    protected OnVideoPlayerListener videoPlayerListener;
    /**
     * Read each time the quality manager fires, so a listener set after construction still gets
     * the changes.
     */
    private OnQualityChangedListener qualityChangedListener;
    protected boolean isFirstReady;
    private boolean isMute;
    private boolean isAutoPlay;
    private boolean isLoop;
    private final InnerLifecycleCallback lifecycleCallback;
    private float speed;
    private float volume;
    /**
     * Percentage of the current URL cached by the proxy, from 0 to 100; innerPlayView sets it back
     * to 0 for each new source.
     */
    private int bufferPercent;
    protected HttpProxyCacheServer cacheServer;
    private final int WHAT = 123;
    // 延迟时间
    private final int DELAY = 300;
    private boolean isUserPause;
    /**
     * The mute state saved by virtualPlay and restored by the handler once the delayed pause runs.
     */
    private boolean muteBeforeVirtualPlay;
    /**
     * Set by playVideo and cleared by sendError, so only the first error after a new source is
     * also reported as a prepare error.
     */
    protected boolean needPrepareError;

    /**
     * Handles the delayed message from virtualPlay. It pauses the player and restores the mute
     * setting that was in effect before virtualPlay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the virtualPlay message is handled; stop() and reset() remove it so it cannot
            // pause a player that was stopped or reset.
            if (msg.what == WHAT) {
                if (player == null) {
                    return;
                }
                player.pause();
                setMute(muteBeforeVirtualPlay);
            }
        }
    };

    public BaseVideoPlayer(Context context) {
        this.context = context;
        isFirstReady = false;
        isMute = false;
        isAutoPlay = false;
        isLoop = false;
        qualityManage = new VideoQualityManage(info -> {
            if (qualityChangedListener != null) {
                qualityChangedListener.onChanged(info);
            }
        });
        eventManage = new PlayerEventManage();
        eventManage.setEventsInterceptor(HTPlayerHelper.getInstance().getInterceptor());

        lifecycleCallback = new InnerLifecycleCallback();

        // Field initializers run before this body, so this call replaces the default true of
        // enableCacheMode with the helper's setting.
        enableCacheMode(HTPlayerHelper.getInstance().isEnableCacheMode());
        setDefaultVideoQuality(HTPlayerHelper.getInstance().getVideoQuality());
    }

    /**
     * Counts the host activity's resumes and pauses so that foreground and background switches
     * alternate. Callbacks for any other activity, or with a null activity, are ignored.
     */
    class InnerLifecycleCallback implements OnInnerLifecycleCallback {

        /**
         * Even means the activity is taken as in the background and odd as in the foreground. A
         * resume is acted on only when the count is even and a pause only when it is odd, so a
         * repeated resume or pause is ignored.
         */
        private int lifecycleNum;
        /**
         * True until the first callback. A pause that arrives first means the activity was already
         * resumed when the callback was added, so the count is raised to 1 to match.
         */
        private boolean isFirstCallback;

        public InnerLifecycleCallback() {
            initData();
        }

        @Override
        public void initData() {
            lifecycleNum = 0;
            isFirstCallback = true;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            isFirstCallback = false;
            if (activity == null) {
                return;
            }
            if (activity != findActivity(context)) {
                return;
            }
            if (lifecycleNum % 2 != 0) {
                return;
            }
            lifecycleNum++;
            switchBackground(false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == null) {
                return;
            }
            if (activity != findActivity(context)) {
                return;
            }
            // Example: the first callback is a pause, so the count goes 0 to 1, then back to 0,
            // and switchBackground(true) runs; the next resume takes it from 0 to 1 and
            // switchBackground(false) runs.
            if (isFirstCallback) {
                lifecycleNum++;
                isFirstCallback = false;
            }
            if (lifecycleNum % 2 == 0) {
                return;
            }
            lifecycleNum--;
            switchBackground(true);
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found, or returns null when the chain
         * ends without one.
         */
        public Activity findActivity(Context context) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
            return null;
        }
    }

    private boolean enableCacheMode = true;

    @Override
    public void enableCacheMode(boolean enable) {
        this.enableCacheMode = enable;
    }

    @Override
    public void setDefaultVideoQuality(VideoTrackInfo.VideoQuality videoQuality) {
        if (qualityManage != null) {
            qualityManage.setDefaultVideoQuality(videoQuality);
        }
    }

    /**
     * Returns the plain URL when caching is off, for local files, or when the helper rejects HTTP
     * for this context; otherwise it returns a URL served by the shared local cache proxy.
     */
    protected String getProxyUrl() {
        String url = getUrl();
        if (!enableCacheMode) {
            return url;
        }
        if (VideoQualityManage.isLocalVideo(url)) {
            return url;
        }
        if (!HTPlayerHelper.getInstance().isHttpEnabled(context)) {
            return url;
        }
        // The proxy is built once on first use and reused for all later sources of this player.
        if (cacheServer == null) {
            cacheServer = new HttpProxyCacheServer.Builder(context)
                    .maxCacheFilesCount(HTPlayerHelper.getInstance().getMaxCacheCount())
                    .maxCacheSize(HTPlayerHelper.getInstance().getMaxCacheSize())
                    .build();
            cacheServer.setCacheListener((cacheFile, url1, percentsAvailable) -> {
                // The proxy reports progress for every cached URL, so only updates for the URL now
                // playing change bufferPercent.
                if (url1.equals(getUrl())) {
                    bufferPercent = percentsAvailable;
                }
            });
        }
        if (cacheServer != null) {
            url = cacheServer.getProxyUrl(url);
        }
        return url;
    }

    @Override
    public void setBusinessName(String businessName) {
        if (eventManage != null) {
            eventManage.setBusinessName(businessName);
        }
    }

    @Override
    public void enableChangeQuality(boolean enable) {
        qualityManage.enableChange(enable);
    }

    @Override
    public void playVideo(String url) {
        playVideo(url, 0);
    }

    /**
     * startPosition is in seconds, the same unit seekTo uses; an empty or null URL is ignored
     * without any callback.
     */
    @Override
    public void playVideo(String url, float startPosition) {
        PLog.log("设置播放源,url=" + url + " 默认启播位置:" + startPosition);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        needPrepareError = true;
        this.startPosition = startPosition;
        // Only the stored volume and speed are reset to 1 here; setVolume and setSpeed are what
        // pass values to the player.
        volume = 1;
        speed = 1;
        innerPlayView(url);
    }


    /**
     * Used for each new source. The quality manager must hold the URL before prepare(), because
     * getUrl and getProxyUrl read it from there.
     */
    protected void innerPlayView(String url) {
        bufferPercent = 0;
        qualityManage.setVideoUrl(url);
        eventManage.initData(url, getSpeed());
        prepare();
    }

    @Override
    public List<VideoTrackInfo> getVideoQualitys() {
        return qualityManage.getList();
    }

    @Override
    public void play() {
        if (player == null) {
            return;
        }
        PLog.log("调用play()");
        // A player in the error state is restarted through retry() instead of being asked to play.
        if (getVideoStatus() == VideoStatus.STATE_ERROR) {
            retry();
        } else {
            // The start event is sent once, on the first play after isFirstReady was set, and the
            // flag is cleared so later plays do not send it again.
            if (isFirstReady) {
                eventManage.start();
                isFirstReady = false;
            }
            player.play();
        }
    }


    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        PLog.log("调用pause()");
        player.pause();
    }

    protected abstract void prepare();

    /**
     * Records whether the last seek came from the user (true) or from internal code (false).
     */
    protected boolean isSeekUser = true;

    @Override
    public void seekTo(float time) {
        seekTo(true, time);
    }

    /**
     * Only user seeks are reported to the event manager and the listener, each with the position
     * before the seek.
     */
    protected void seekTo(boolean isUser, float time) {
        if (player == null) {
            return;
        }
        this.isSeekUser = isUser;
        if (isUser) {
            PLog.log("seek视频,time=" + time);
            eventManage.startSeek(getCurrentTime());
            if (videoPlayerListener != null) {
                videoPlayerListener.onSeekStart(getCurrentTime());
            }
        }
        // The seconds are turned into milliseconds and truncated, for example 12.5 becomes 12500
        // and 1.0009 becomes 1000.
        player.seekTo((long) (time * 1000));
    }

    @Override
    public void setMute(boolean mute) {
        this.isMute = mute;
        if (mute) {
            // This marker value reaches the player but is never stored as volume, so unmuting
            // brings back the last real volume.
            setVolume(-2.1474836E09F);
        } else {
            setVolume(volume);
        }
    }

    @Override
    public boolean isMute() {
        return isMute;
    }

    /**
     * Does nothing until the player exists, so the stored volume changes only after prepare().
     */
    @Override
    public void setVolume(float left) {
        if (player == null) {
            return;
        }
        player.setVolume(left);
        if (left != -2.1474836E09F) {
            volume = left;
        }
    }

    /**
     * Reports 0 while muted, even though the stored volume is kept.
     */
    @Override
    public float getVolume() {
        return isMute ? 0 : volume;
    }

    @Override
    public void setSpeed(float speed) {
        if (player == null) {
            return;
        }
        this.speed = speed;
        player.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Duration in seconds scaled by the cached percentage, for example 120 s at 50 percent gives
     * 60 s; it is 0 without a player.
     */
    public float getBufferTime() {
        return getDuration() * bufferPercent / 100;
    }

    @Override
    public float getCurrentTime() {
        if (player == null) {
            return 0;
        }
        return VideoTimeUtils.msToSecond(player.getCurrentPosition());
    }

    @Override
    public float getDuration() {
        if (player == null) {
            return 0;
        }
        return VideoTimeUtils.msToSecond(player.getDuration());
    }

    /**
     * Any exception from the quality manager gives an empty string, which switchBackground treats
     * as having no source.
     */
    @Override
    public String getUrl() {
        try {
            return qualityManage.getVideoUrl();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    protected float startPosition;

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void setPlayWhenReady(boolean isAuto) {
        this.isAutoPlay = isAuto;
    }

    protected boolean isAutoPlay() {
        return isAutoPlay;
    }

    @Override
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    public boolean isLoop() {
        return isLoop;
    }

    /**
     * When the network check finds no connection, the code and message are replaced, so the
     * listener and the events see code 2000 in place of the player's error.
     */
    protected void sendError(int errorCode, String errorMsg) {
        if (!NetworkUtils.isConnected(context)) {
            errorCode = 2000;
            errorMsg = "检测到网络未连接";
        }
        PLog.log("视频错误,SDK无法处理,提示用户url=" + getUrl() + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
        if (videoPlayerListener != null) {
            videoPlayerListener.onLoadingEnd();
        }
        if (videoPlayerListener != null) {
            videoPlayerListener.onError(errorCode, errorMsg);
        }
        // Runs at most once for each playVideo; the general error event below is sent for every
        // error.
        if (needPrepareError) {
            needPrepareError = false;
            eventManage.prepareError(errorCode, errorMsg);
        }
        eventManage.error(true, getCurrentTime(), errorCode, errorMsg);
    }

    @Override
    public void setSurface(Surface surface) {
        if (player == null) {
            return;
        }
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (player == null) {
            return;
        }
        player.setDisplay(surfaceHolder);
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        PLog.log("调用stop()");
        handler.removeMessages(WHAT);
        player.stop();
    }

    /**
     * Resets the player and clears the quality manager's state; the pending virtualPlay pause is
     * removed first.
     */
    @Override
    public void reset() {
        if (player == null) {
            return;
        }
        PLog.log("调用reset()");
        handler.removeMessages(WHAT);
        player.reset();
        if (qualityManage != null) {
            qualityManage.reset();
        }
    }

    /**
     * reset() runs before the listener is detached and the player is released, so the pending
     * message and the quality state are cleared while the player still exists.
     */
    @Override
    public void onDestroy() {
        if (player == null) {
            return;
        }
        reset();
        PLog.log("调用onDestroy()");
        player.setOnPlayerListener(null);
        player.release();
        if (cacheServer != null) {
            cacheServer.shutdown();
        }
    }

    @Override
    public int getVideoHeight() {
        if (player == null) {
            return 0;
        }
        return player.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        if (player == null) {
            return 0;
        }
        return player.getVideoWidth();
    }

    @Override
    public int getVideoRotate() {
        if (player == null) {
            return 0;
        }
        return player.getVideoRotate();
    }

    /**
     * Registering on prepare and removing on stop or error means background switching follows only
     * a player with a live source. Codes not listed map to null, so callers must check for it.
     */
    protected VideoStatus switchStateCode(int statusCode) {
        switch (statusCode) {
            case HTPlayer.STATE_PREPARE: { //准备
                PlayerLifecycleManage.getInstance().addCallback(lifecycleCallback);
                return VideoStatus.STATE_PREPARE;
            }
            case HTPlayer.STATE_READY: { //准备完成
                return VideoStatus.STATE_READY;
            }
            case HTPlayer.STATE_START: { //视频开始播放
                return VideoStatus.STATE_START;
            }
            case HTPlayer.STATE_PAUSE: {  //暂停
                return VideoStatus.STATE_PAUSE;
            }
            case HTPlayer.STATE_STOP: { //停止
                PlayerLifecycleManage.getInstance().removeCallback(lifecycleCallback);
                return VideoStatus.STATE_STOP;
            }
            case HTPlayer.STATE_COMPLETED: { //播放完成
                return VideoStatus.STATE_COMPLETED;
            }
            case HTPlayer.STATE_ERROR: { //播放失败
                PlayerLifecycleManage.getInstance().removeCallback(lifecycleCallback);
                return VideoStatus.STATE_ERROR;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void setOnVideoPlayerListener(OnVideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }

    @Override
    public void setOnQualityChangedListener(OnQualityChangedListener listener) {
        this.qualityChangedListener = listener;
    }


    /**
     * Set when the app goes to the background, so a resume with no earlier background switch does
     * not start playback.
     */
    private boolean intoBack = false;

    public void switchBackground(boolean isBack) {
        if (TextUtils.isEmpty(getUrl())) {
            return;
        }
        if (isBack) {
            intoBack = true;
            // Records whether the video was already paused before going to the background, so
            // returning does not resume a video the user had paused.
            isUserPause = !isPlaying();
            PLog.log("进入后台,需要暂停视频播放,判断当前是否暂停=" + isUserPause);
            pause();
        } else {
            if (intoBack) {
                if (isUserPause) {
                    // A paused video gets only a short muted seek, with no real playback.
                    virtualPlay();
                } else {
                    play();
                }
            }
            intoBack = false;
        }
    }

    /**
     * Runs when returning to the foreground after a pause by the user. It mutes, seeks 300 ms back
     * from the current position, and DELAY ms later the handler pauses again and restores the
     * earlier mute setting.
     */
    private void virtualPlay() {
        // Exceptions from the player are caught and printed, so a failure here never reaches the
        // lifecycle callback.
        try {
            if (player == null) {
                return;
            }
            // 仅在暂停状态下处理
            if (player.getPlayerState() != HTPlayer.STATE_PAUSE) {
                return;
            }
            PLog.log("后台切换前台,解决黑屏问题");
            // With a message still pending, the earlier call already saved the mute state, and
            // saving again would store the forced mute instead.
            if (!handler.hasMessages(WHAT)) {
                muteBeforeVirtualPlay = isMute;
            }
            setMute(true);
            // The seek target is the position in milliseconds less DELAY; the handler pauses again
            // DELAY ms later.
            player.seekTo(player.getCurrentPosition() - DELAY);
            handler.sendEmptyMessageDelayed(WHAT, DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
