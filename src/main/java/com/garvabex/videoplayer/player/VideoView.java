package com.garvabex.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.garvabex.media.callback.OnInnerPlayerListener;
import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.HTPlayer;

/**
 * 视频播放控件：按 {@link VideoViewManager} 的配置创建内核，用 SurfaceView 或 TextureView 渲染
 */
public class VideoView extends FrameLayout implements OnInnerPlayerListener {

    private BasePlayer mMediaPlayer;
    private String mUrl;
    private Surface mSurface;
    private View mRenderView;
    private OnInnerPlayerListener mListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置播放地址
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * 播放状态回调
     */
    public void setOnPlayerListener(OnInnerPlayerListener listener) {
        mListener = listener;
    }

    /**
     * 开始播放：首次调用时创建内核与渲染视图并加载，暂停后调用则继续播放
     */
    public void start() {
        if (mMediaPlayer == null) {
            if (mUrl == null) {
                return;
            }
            initPlayer();
            addRenderView();
            mMediaPlayer.setVideoSource(mUrl);
            mMediaPlayer.prepare();
        } else {
            mMediaPlayer.play();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        if (mMediaPlayer != null && mMediaPlayer.getPlayerState() == HTPlayer.STATE_PAUSE) {
            mMediaPlayer.play();
        }
    }

    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(pos);
        }
    }

    /**
     * 倍速播放
     */
    public void setSpeed(float speed) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public int getCurrentPlayState() {
        return mMediaPlayer == null ? HTPlayer.STATE_NONE : mMediaPlayer.getPlayerState();
    }

    /**
     * 释放内核与渲染视图
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void initPlayer() {
        mMediaPlayer = VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setOnPlayerListener(this);
    }

    private void addRenderView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (VideoViewManager.getConfig().mUsingSurfaceView) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            mRenderView = surfaceView;
        } else {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    mSurface = new Surface(surfaceTexture);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setSurface(mSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
            mRenderView = textureView;
        }
        addView(mRenderView, 0, params);
    }

    @Override
    public void onPrepared(long duration) {
        if (mMediaPlayer != null) {
            mMediaPlayer.play();
        }
        if (mListener != null) {
            mListener.onPrepared(duration);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (mListener != null) {
            mListener.onVideoSizeChanged(width, height, sarNum, sarDen);
        }
    }

    @Override
    public void onCompletion() {
        if (mListener != null) {
            mListener.onCompletion();
        }
    }

    @Override
    public void onSeekComplete() {
        if (mListener != null) {
            mListener.onSeekComplete();
        }
    }

    @Override
    public void onError(int what, int extra, String from) {
        if (mListener != null) {
            mListener.onError(what, extra, from);
        }
    }

    @Override
    public void onLoadingStart() {
        if (mListener != null) {
            mListener.onLoadingStart();
        }
    }

    @Override
    public void onLoadingEnd() {
        if (mListener != null) {
            mListener.onLoadingEnd();
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
