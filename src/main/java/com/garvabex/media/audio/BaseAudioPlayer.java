/*
 * Wraps a BasePlayer supplied by the subclass and keeps player state on its own side: current
 * source, volume, speed, mute, loop, autoplay and buffer percentage. Subclasses implement
 * prepare() and pass player state codes through switchStateCode, which adds or removes an activity
 * lifecycle callback. That callback follows the Activity behind the context and calls
 * switchBackground, which pauses when the Activity leaves the foreground and resumes only if audio
 * was playing. Remote URLs can go through an HTTP caching proxy whose progress updates the buffer
 * percentage. Errors reach listeners, and when the device is offline they are sent with a fixed
 * code.
 */
package com.garvabex.media.audio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.garvabex.media.HTPlayerHelper;
import com.garvabex.media.PLog;
import com.garvabex.media.callback.OnAudioPlayerListener;
import com.garvabex.media.callback.OnInnerLifecycleCallback;
import com.garvabex.media.manage.VideoQualityManage;
import com.garvabex.media.net.NetworkUtils;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.HTPlayer;
import com.garvabex.media.video.VideoStatus;
import com.garvabex.media.video.VideoTimeUtils;
import com.garvabex.media.view.PlayerLifecycleManage;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAudioPlayer implements AudioPlayerControl {
    /**
     * Set once from getPlayer() in the constructor; most methods return early, or return 0 or
     * false, while it is null.
     */
    protected final BasePlayer player;

    protected Context context;

    /**
     * Local asset source; once set, HTAudioPlayer.prepare uses it in preference to the URL.
     */
    protected AssetFileDescriptor audioFile;

    /**
     * 音频地址
     */
    private String audioUrl;


    /**
     * 后台播放相关
     */
    private boolean intoBack = false;
    /**
     * Whether playback was already stopped when the app went to the background; if true, returning
     * to the foreground does not call play().
     */
    private boolean isUserPause;

    /**
     * 音量
     */
    private float volume;

    /**
     * 倍速
     */
    private float speed;

    /**
     * 缓冲百分比
     */
    private int bufferPercent;

    /**
     * 判断是否是第一次准备好
     */
    protected boolean isFirstReady;

    /**
     * 判断是否静音状态
     */
    private boolean isMute;

    /**
     * 是否自动播放
     */
    private boolean isAutoPlay;

    /**
     * 是否循环播放
     */
    private boolean isLoop;

    /**
     * 回调
     */
    protected List<OnAudioPlayerListener> audioPlayerListenerList;

    /**
     * Created after getPlayer() in the constructor, so it is still null while the subclass builds
     * its player.
     */
    private final InnerLifecycleCallback lifecycleCallback;

    /**
     * Bound to the Looper of the thread that constructs the player, so construction needs a thread
     * with a Looper; HTAudioPlayer declares its own private handler, and its code does not use
     * this one.
     */
    protected Handler handler;

    /**
     * Created lazily by getProxyUrl and shut down in onDestroy.
     */
    protected HttpProxyCacheServer cacheServer;

    /**
     * Defaults are full volume, speed 1, unmuted, autoplay on and no loop. getPlayer() runs here,
     * before any subclass field initializers and before lifecycleCallback exists, so an
     * implementation may only use state that it assigns itself.
     */
    public BaseAudioPlayer(Context context) {
        this.context = context;
        volume = 1f;
        speed = 1f;
        isFirstReady = false;
        isMute = false;
        isAutoPlay = true;
        isLoop = false;
        audioPlayerListenerList = new ArrayList<>();
        handler = new Handler();
        player = getPlayer();
        lifecycleCallback = new InnerLifecycleCallback();
    }

    /**
     * 播放器实现类
     */
    protected abstract BasePlayer getPlayer();

    /**
     * Returns the address the player should open. Local sources, and any source when HTTP caching
     * is disabled, get the raw URL. Otherwise the first call builds a cache server capped at the
     * configured file count, and later calls reuse it.
     */
    protected String getProxyUrl(){
        String videoUrl = getUrl();
        if (VideoQualityManage.isLocalVideo(videoUrl)) {
            return videoUrl;
        } else if(!HTPlayerHelper.getInstance().isHttpEnabled(context)) {
            return videoUrl;
        } else {
            if (cacheServer == null) {
                cacheServer = new HttpProxyCacheServer.Builder(context)
                        .maxCacheFilesCount(HTPlayerHelper.getInstance().getMaxCacheCount())
                        .build();
                // Cache progress counts only for the URL currently loaded, so events for an
                // earlier source cannot overwrite bufferPercent.
                cacheServer.setCacheListener((cacheFile, url, percentsAvailable) -> {
                    if (url.equals(getUrl())) {
                        bufferPercent = percentsAvailable;
                    }
                });
            }
            if (cacheServer != null) {
                videoUrl = cacheServer.getProxyUrl(videoUrl);
            }
        }
        return videoUrl;
    }

    @Override
    public void playAudio(String audioUrl) {
        PLog.log("设置音频播放源,url=" + audioUrl);
        // An empty URL is ignored, and the previous source and buffer percentage stay as they
        // were.
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        this.audioUrl = audioUrl;
        // Buffer progress restarts for the new source before prepare() begins loading it.
        bufferPercent = 0;
        prepare();
    }

    public void playAudio(AssetFileDescriptor audioFile) {
        PLog.log("设置音频播放源,本地文件");
        if (audioFile == null) {
            return;
        }
        this.audioFile = audioFile;
        bufferPercent = 0;
        prepare();
    }

    @Override
    public void play() {
        if (player == null) {
            return;
        }
        PLog.log("调用音频play()");
        // Clears the first-ready marker that onPrepared and onCompletion set, so the marker holds
        // only until the next explicit play.
        if (isFirstReady) {
            isFirstReady = false;
        }
        player.play();
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        PLog.log("调用音频pause()");
        player.pause();
    }


    @Override
    public void seekTo(float time) {
        seekTo(true, time);
    }

    /**
     * Converts seconds to milliseconds with truncation: 12.3456 s becomes 12345 ms.
     */
    protected void seekTo(boolean onlySetTime, float currentTime) {
        if (player == null) {
            return;
        }
        player.seekTo((long) (currentTime * 1000));
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        PLog.log("调用音频stop()");
        player.stop();
    }

    @Override
    public void setMute(boolean mute) {
        isMute = mute;
        // With a stored volume of 0.6, muting sends the sentinel to the player and leaves 0.6
        // stored, so unmuting calls setVolume(0.6).
        if (mute) {
            // 静音标记音量值,不会保存为当前音量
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
     * Does nothing without a player, so a level set then is not remembered either.
     */
    @Override
    public void setVolume(float volume) {
        if (player == null) {
            return;
        }
        player.setVolume(volume);
        if (volume != -2.1474836E09F) {
            this.volume = volume;
        }
    }

    @Override
    public float getVolume() {
        // Reports 0 while muted, although the remembered level is kept for unmuting.
        return isMute ? 0f : volume;
    }


    @Override
    public void setSpeed(float speed) {
        if (player == null) {
            return;
        }
        // The speed is remembered only when a player exists.
        this.speed = speed;
        player.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * 获取缓冲时长
     */
    public float getBufferTime() {
        // Derives seconds from the cache percentage: a 200 s duration at 45 percent gives 90 s. It
        // stays 0 when no caching proxy is used, because only the cache listener raises
        // bufferPercent.
        return getDuration() * bufferPercent / 100;
    }


    @Override
    public float getCurrentTime() {
        if (player == null) {
            return 0f;
        }
        return VideoTimeUtils.msToSecond(player.getCurrentPosition());
    }

    /**
     * Audio has no picture, so width, height and rotation are always 0.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoRotate() {
        return 0;
    }

    @Override
    public float getDuration() {
        if (player == null) {
            return 0f;
        }
        return VideoTimeUtils.msToSecond(player.getDuration());
    }

    @Override
    public String getUrl() {
        return audioUrl;
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void setPlayWhenReady(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    protected boolean isAutoPlay() {
        return isAutoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.isLoop = loop;
    }

    @Override
    public boolean isLoop() {
        return isLoop;
    }


    protected abstract void prepare();


    /**
     * When the device is offline, the incoming code and message are replaced with 2000 and a
     * network message before listeners are called, so listeners never see the player's own code in
     * that case.
     */
    protected void sendError(int errorCode, String errorMsg) {
        //检测网络连接
        if (!NetworkUtils.isConnected(context)) {
            errorCode = 2000;
            errorMsg = "检测到网络未连接";
        }
        PLog.log("音频错误,SDK无法处理,提示用户url=" + getUrl() + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
        if (audioPlayerListenerList != null) {
            for (OnAudioPlayerListener audioPlayerListener : audioPlayerListenerList) {
                audioPlayerListener.onError(errorCode, errorMsg);
            }
        }
    }


    @Override
    public void reset() {
        PLog.log("重置音频播放器");
        if (player == null) {
            return;
        }
        player.reset();
        // Clearing the URL makes switchBackground return early until a new source is played.
        audioUrl = "";
    }

    @Override
    public void onDestroy() {
        PLog.log("释放音频播放器");
        // Listeners are cleared even without a player; the reset, detach, release and cache
        // shutdown below run only when a player is present.
        if (audioPlayerListenerList != null) {
            audioPlayerListenerList.clear();
        }
        if (player == null) {
            return;
        }
        reset();
        player.setOnPlayerListener(null);
        player.release();

        if (cacheServer != null)
            cacheServer.shutdown();
    }

    /**
     * Translates player codes into VideoStatus and, for prepare, stop and error, also adds or
     * removes the lifecycle callback, so call it exactly once per state change.
     */
    protected VideoStatus switchStateCode(int statusCode) {
        switch (statusCode) {
            case HTPlayer.STATE_READY:
                return VideoStatus.STATE_READY;
            case HTPlayer.STATE_PREPARE:
                // STATE_PREPARE registers the lifecycle callback, STATE_STOP and STATE_ERROR remove it, so
                // background handling is active only between those states; other unmapped codes
                // yield null.
                PlayerLifecycleManage.getInstance().addCallback(lifecycleCallback);
                return VideoStatus.STATE_PREPARE;
            case HTPlayer.STATE_START:
                return VideoStatus.STATE_START;
            case HTPlayer.STATE_PAUSE:
                return VideoStatus.STATE_PAUSE;
            case HTPlayer.STATE_COMPLETED:
                return VideoStatus.STATE_COMPLETED;
            case HTPlayer.STATE_ERROR:
                /**
                 * 移除生命周期回调
                 */
                PlayerLifecycleManage.getInstance().removeCallback(lifecycleCallback);
                return VideoStatus.STATE_ERROR;
            case HTPlayer.STATE_STOP:
                /**
                 * 移除生命周期回调
                 */
                PlayerLifecycleManage.getInstance().removeCallback(lifecycleCallback);
                return VideoStatus.STATE_STOP;
            default:
                return null;
        }
    }

    /**
     * Null is ignored and duplicates are not checked, so a listener added twice is called twice
     * and needs two removals.
     */
    public void addAudioPlayerListener(OnAudioPlayerListener audioPlayerListener) {
        if (audioPlayerListener == null) {
            return;
        }
        audioPlayerListenerList.add(audioPlayerListener);
    }

    public void removeAudioPlayerListener(OnAudioPlayerListener audioPlayerListener) {
        if (audioPlayerListener == null) {
            return;
        }
        audioPlayerListenerList.remove(audioPlayerListener);
    }

    /**
     * 切换前后台
     *
     * @param onBackground 是否进入后台
     */
    public void switchBackground(boolean onBackground) {

        // Does nothing when no source is set, including after reset().
        if (TextUtils.isEmpty(getUrl())) {
            return;
        }

        // Example: if the user had paused, backgrounding records isUserPause as true and the later
        // foreground call leaves playback paused; if audio was playing, it is paused now and
        // resumed on return.
        if (onBackground) {
            intoBack = true;
            //如果不是播放状则,则不需要做处理
            isUserPause = !isPlaying();
            PLog.log("进入后台,需要暂停音频播放,判断当前是否暂停=" + isUserPause);
            pause();
        } else {
            // Resumes only when this instance paused playback itself on the way to the background.
            if (intoBack && !isUserPause) {
                play();
            }
            intoBack = false;
        }
    }


    /**
     * Turns pause and resume of the Activity behind the player's context into switchBackground
     * calls. lifecycleNum alternates between even and odd so that repeated pauses or repeated
     * resumes act only once: starting at 0, a resume moves it to 1 and a pause moves it back to 0.
     * If a pause arrives before any resume, isFirstCallback first bumps the count to 1, so that
     * pause still counts.
     */
    class InnerLifecycleCallback implements OnInnerLifecycleCallback {

        private int lifecycleNum;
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
            // Any resume, even a null one or one from another activity, ends the first-callback
            // window.
            isFirstCallback = false;
            if (activity == null) {
                return;
            }
            if (activity != findActivity(context)) {
                return;
            }
            // An odd count means a resume was already handled with no pause since, so this resume
            // is ignored.
            if (lifecycleNum % 2 != 0) {
                return;
            }
            lifecycleNum += 1;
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
            if (isFirstCallback) {
                lifecycleNum += 1;
                isFirstCallback = false;
            }
            // An even count means no unmatched resume is pending, so this pause is ignored.
            if (lifecycleNum % 2 == 0) {
                return;
            }
            lifecycleNum -= 1;
            switchBackground(true);
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found. An application or other
         * non-Activity context yields null, which no callback matches, so background handling
         * never runs.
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
}
