/*
 * Concrete player view that creates one HTVideoPlayer and forwards nearly every control call to
 * it, with a fallback value when the player is null. Player events enter through one
 * OnInnerVideoPlayerListener hub that fans them out to added listeners, and one built-in listener
 * passes each new video size to the base view. Render surfaces reach the player through
 * onSurfaceChanged, and playVideo resumes the render view before playback starts. onDestroy drops
 * the hub, destroys the player and releases the render view, in that order.
 */
package com.garvabex.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;

import com.garvabex.media.callback.OnQualityChangedListener;
import com.garvabex.media.callback.OnVideoPlayerListener;
import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.video.BaseVideoPlayer;
import com.garvabex.media.video.HTVideoPlayer;
import com.garvabex.media.video.VideoStatus;

import java.util.Collections;
import java.util.List;

/**
 * 播放器View默认实现：业务方可自定义播放器View，参考SimpleVideoView
 * 1、初始化VideoPlayer
 * 2、设置播放器监听回调
 * 3、添加渲染视图进行渲染显示，通常包括SurfaceView、TextureView两种类型
 */
public class SimpleVideoView extends BaseVideoView implements VideoPlayerControl {
    /**
     * The hub the player reports to; onDestroy sets it to null, after which adding and removing
     * listeners has no effect.
     */
    private OnInnerVideoPlayerListener innerVideoPlayerListener;
    /**
     * Assigned in initPlayer, which runs only after the base constructor, so any call made during
     * that constructor sees null and falls through the guards.
     */
    private BaseVideoPlayer videoPlayer;
    private boolean isUserPause = false;
    private Surface oldSurface;

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * The hub must exist before the player is given it and before addVideoPlayerListener, which
     * does nothing while the hub is null.
     */
    private void initPlayer() {
        innerVideoPlayerListener = new OnInnerVideoPlayerListener();
        videoPlayer = new HTVideoPlayer(getContext());
        videoPlayer.setOnVideoPlayerListener(innerVideoPlayerListener);
        addVideoPlayerListener(new DefaultVideoPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                super.onVideoSizeChanged(width, height);
                // Passes the decoded frame size to the render helper, so the render view is sized
                // for it.
                setVideoSize(width, height);
            }
        });
    }

    @Override
    public void enableCacheMode(boolean enable) {
        if (videoPlayer != null)
            videoPlayer.enableCacheMode(enable);
    }

    @Override
    public void setDefaultVideoQuality(VideoTrackInfo.VideoQuality videoQuality) {
        if (videoPlayer != null)
            videoPlayer.setDefaultVideoQuality(videoQuality);
    }

    @Override
    public BaseVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void setBusinessName(String businessName) {
        if (videoPlayer != null) videoPlayer.setBusinessName(businessName);
    }

    @Override
    public void playVideo(String videoUrl) {
        // Starts from 0 seconds.
        playVideo(videoUrl, 0);
    }

    @Override
    public void playVideo(String url, float startTime) {
        if (videoPlayer == null) return;
        // The render view is resumed first, so a surface can be ready when the player begins.
        checkRenderView();
        videoPlayer.playVideo(url, startTime);
    }

    @Override
    public VideoStatus getVideoStatus() {
        if (videoPlayer != null) {
            return videoPlayer.getVideoStatus();
        }
        // With no player, the status reads as the initial state.
        return VideoStatus.STATE_INIT;
    }

    @Override
    public void switchPlayer(PlayerType player) {
        if (videoPlayer != null) videoPlayer.switchPlayer(player);
    }

    @Override
    public void play() {
        if (videoPlayer == null) return;
        videoPlayer.play();
    }

    @Override
    public void pause() {
        if (videoPlayer == null) return;
        videoPlayer.pause();
    }

    @Override
    public void stop() {
        if (videoPlayer == null) return;
        videoPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        if (videoPlayer == null) return false;
        return videoPlayer.isPlaying();
    }

    @Override
    public void enableHardwareDecoder(boolean isEnable) {
        if (videoPlayer == null) return;
        videoPlayer.enableHardwareDecoder(isEnable);
    }

    @Override
    public int getVideoWidth() {
        // Width, height and rotation read 0 when there is no player.
        return videoPlayer == null ? 0 : videoPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return videoPlayer == null ? 0 : videoPlayer.getVideoHeight();
    }

    @Override
    public int getVideoRotate() {
        return videoPlayer == null ? 0 : videoPlayer.getVideoRotate();
    }

    @Override
    public void setVolume(float leftVolume) {
        if (videoPlayer == null) return;
        videoPlayer.setVolume(leftVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (videoPlayer == null) return;
        videoPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        // With no player, speed reads as 1.0, and volume, current time and duration read 0.
        return videoPlayer == null ? 1.0f : videoPlayer.getSpeed();
    }

    @Override
    public void reset() {
        if (videoPlayer == null) return;
        videoPlayer.reset();
    }

    @Override
    public List<VideoTrackInfo> getVideoQualitys() {
        if (videoPlayer != null) {
            return videoPlayer.getVideoQualitys();
        }
        // Returns an empty immutable list, not null, when there is no player.
        return Collections.emptyList();
    }

    @Override
    public void enableChangeQuality(boolean enable) {
        if (videoPlayer == null) return;
        videoPlayer.enableChangeQuality(enable);
    }

    @Override
    public void setOnQualityChangedListener(OnQualityChangedListener listener) {
        if (videoPlayer == null) return;
        videoPlayer.setOnQualityChangedListener(listener);
    }

    @Override
    public void seekTo(float second) {
        if (videoPlayer == null) return;
        videoPlayer.seekTo(second);
    }

    @Override
    public void retry() {
        if (videoPlayer == null) return;
        videoPlayer.retry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, addVideoPlayerListener and removeVideoPlayerListener have no effect.
        innerVideoPlayerListener = null;
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
        }
        releaseRenderView();
    }

    @Override
    public void setMute(boolean isMute) {
        if (videoPlayer == null) return;
        videoPlayer.setMute(isMute);
    }

    @Override
    public boolean isMute() {
        // Reports muted when there is no player.
        return videoPlayer == null || videoPlayer.isMute();
    }

    @Override
    public float getVolume() {
        return videoPlayer == null ? 0.0f : videoPlayer.getVolume();
    }

    @Override
    public float getCurrentTime() {
        return videoPlayer == null ? 0.0f : videoPlayer.getCurrentTime();
    }

    @Override
    public float getDuration() {
        return videoPlayer == null ? 0.0f : videoPlayer.getDuration();
    }

    @Override
    public String getUrl() {
        // The empty string makes BaseVideoView skip the frame-decoding screenshot.
        return videoPlayer == null ? "" : videoPlayer.getUrl();
    }

    @Override
    public void setLoop(boolean isLoop) {
        if (videoPlayer == null) return;
        videoPlayer.setLoop(isLoop);
    }
    @Override
    public boolean isLoop() {
        // Reports not looping when there is no player.
        return videoPlayer != null && videoPlayer.isLoop();
    }
    @Override
    public void setPlayWhenReady(boolean isPlayNow) {
        if (videoPlayer == null) return;
        videoPlayer.setPlayWhenReady(isPlayNow);
    }

    @Override
    public void addVideoPlayerListener(OnVideoPlayerListener listener) {
        if (innerVideoPlayerListener != null) {
            innerVideoPlayerListener.addVideoViewListener(listener);
        }
    }

    @Override
    public void removeVideoPlayerListener(OnVideoPlayerListener listener) {
        if (innerVideoPlayerListener != null) {
            innerVideoPlayerListener.removeVideoViewListener(listener);
        }
    }

    @Override
    protected void onSurfaceChanged(Surface surface) {
        if (videoPlayer == null) return;
        // Gets the render view's surface when it is created and null when it is destroyed, so the
        // player draws to the current surface or detaches from it.
        videoPlayer.setSurface(surface);
    }
}
