/*
 * Wraps the JzvdStd video view so a clip loops: when playback completes, the player is set up
 * again on the same URL and title and restarted, keeping fullscreen or normal mode. The start,
 * fullscreen, progress and time views are hidden, and the bottom progress bar is pulled down.
 * Player events go to one IVideoCallback set through setVideoCallback, and each forward checks it
 * for null, so the player also runs without one.
 */
package com.garvabex.parents.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HtMediaPlayer extends JzvdStd {
    /**
     * Kept so startVideo can find the hosting activity's decor view and open a fullscreen copy of
     * this player.
     */
    private Context  context;

    public HtMediaPlayer(Context context) {
        super(context);
        this.context= context;
    }

    public HtMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @Override
    public void onPrepared() {
        // The base preparation runs first, so the callback hears of the start only after the base
        // class has handled it.
        super.onPrepared();
        if (videoCallback != null) {
            videoCallback.onPlayStart();
        }
    }


    @Override
    public void onCompletion() {
        if (videoCallback != null) {
            videoCallback.onComplete();
        }
        // 重置View
        optionViewShowStatus();
        // Fullscreen stays open by marking the state complete without the base completion
        // handling; otherwise the base completion runs before the same source is set up again in
        // normal mode.
        if (screen == SCREEN_FULLSCREEN) { // 当全屏时直接重播不退出全屏
            onStateAutoComplete();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_FULLSCREEN);
        } else { // 非全屏时
            super.onCompletion();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_NORMAL);
        }
        // Both branches reach this call, so playback restarts on the same URL each time it
        // completes, which makes the clip loop.
        startVideo();
    }


    @Override
    public void setUp(String url, String title, int screen) {
        if (url.startsWith("http")){
            super.setUp(url, title, screen, CustomMediaSystem.class);
        }else {
            super.setUp(url, title, screen, CustomMediaSystem.class);
        }
    }


    @Override
    public void init(final Context context) {
        super.init(context);
        // Runs after super.init so that the views it changes are already bound.
        optionViewShowStatus();
    }

    @Override
    public void startVideo(){
        // Set up for fullscreen but not yet in it, this opens a fullscreen player on the same data
        // source and shows the preparing state, instead of starting in this view. A player already
        // in the window's decor view (the one opened so, or one that went fullscreen) starts in place.
        if (screen == SCREEN_FULLSCREEN && getParent() != JZUtils.scanForActivity(context).getWindow().getDecorView()) {
            startFullscreenDirectly(context,HtMediaPlayer.class,jzDataSource);
            onStatePreparing();
        }else {
            super.startVideo();
        }
    }

    @Override
    public void updateStartImage() {
        // The base update sets the button for the current state first; hiding it afterward keeps
        // it gone in every state.
        super.updateStartImage();
        // 隐藏播放按钮
        startButton.setVisibility(GONE);
    }

    @Override
    public void showWifiDialog() {
        // The base dialog is never shown; the callback decides, and with no callback the prompt is
        // skipped.
        if(videoCallback != null){
            videoCallback.showWifiDialog();
        }
    }

    /**
     * 视频 非播放覆盖布局展示的状态
     */
    private void optionViewShowStatus() {
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fullscreenButton.setVisibility(INVISIBLE);
        progressBar.setVisibility(GONE);
        currentTimeTextView.setVisibility(GONE);
        totalTimeTextView.setVisibility(GONE);
        // Setting this listener replaces any earlier one on the container; returning true without
        // a callback still consumes every touch on the video area.
        textureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoCallback != null) {
                    return videoCallback.onTouch(v, event);
                }
                return true;
            }
        });

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomProgressBar.getLayoutParams();
        // Margins are in pixels, so the bar sits 20 px below the container's bottom edge whatever
        // the screen density.
        marginLayoutParams.bottomMargin = -20;
        bottomProgressBar.setLayoutParams(marginLayoutParams);

        posterImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (videoCallback != null) {
                    videoCallback.clickPosterImage(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 视频播放中的状态
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    /**
     * 视频播放进度变化
     */
    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        if (videoCallback != null) {
            // Position and duration are milliseconds, narrowed from long to int to match the
            // callback signature.
            videoCallback.onProgress(percent, (int) position, (int) duration);
        }
    }

    // 设置音量
    public void setVolume(float leftVolume, float rightVolume) {
        // Does nothing until the player has a media interface, and the requested volume is not
        // stored for later.
        if (mediaInterface != null) {
            mediaInterface.setVolume(leftVolume, rightVolume);
        }
    }

    public interface IVideoCallback {
        /**
         * 视频播放的进度变化
         * @param percent 进度百分比
         * @param position 当前播放位置(ms)
         * @param duration 视频总长度(ms)
         */
        void onProgress(int percent, int position, int duration);

        /**
         * 需要展示 wifi 提示时的回调
         */
        void showWifiDialog();

        /**
         * 视频播放开始的回调
         */
        void onPlayStart();

        /**
         * 播放器根视图触摸事件
         */
        boolean onTouch(View v, MotionEvent event);

        /**
         * 点击播放器封面
         */
        void clickPosterImage(View view);

        /**
         * 视频播放完成
         */
        void onComplete();
    }

    private IVideoCallback videoCallback;

    public void setVideoCallback(IVideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

}
