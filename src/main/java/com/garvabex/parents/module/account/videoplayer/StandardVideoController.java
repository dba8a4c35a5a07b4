/*
 * Draws playback controls over a VideoView and drives it: play/pause, a 10-second rewind, a seek
 * bar, a cycling speed button and a lock that hides both bars. setMediaPlayer must be called
 * before the controls do anything, because every call to the player is skipped while it is null. A
 * Runnable posted to a main-thread Handler refreshes progress once a second. resume and the end of
 * a seek start it; pause, dragging and detaching from the window stop it. When the screen turns to
 * landscape, the bars get padding equal to the status bar height, on the side that matches the
 * rotation.
 */
package com.garvabex.parents.module.account.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvabex.parents.R;
import com.garvabex.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * 视频控制层：顶部返回/标题/章节/答疑入口，底部播放、后退 10 秒、进度、倍速，锁定屏幕。
 * 通过 {@link #setMediaPlayer} 绑定 {@link VideoView}。
 */
public class StandardVideoController extends FrameLayout implements View.OnClickListener {

    /**
     * Delay in milliseconds between progress refreshes while the video plays.
     */
    private static final long PROGRESS_INTERVAL = 1000;
    /**
     * The speed button steps through these values. mSpeedIndex indexes this array and starts at 0,
     * the 1.0 entry.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    protected LinearLayout mTopBar;
    protected ImageView mBackButton;
    protected TextView mTitle;
    protected ImageView iv_chapter;
    /**
     * ScreenVideoPlayerActivity, in the same package, reads these fields directly. It sets the IM
     * button's click and visibility, and adds the chapter picker into rl_chapter.
     */
    protected ImageView iv_impanel;
    protected RelativeLayout rl_chapter;
    protected RelativeLayout mBottomContainer;
    protected ImageView mPlayButton;
    protected ImageView mRewindButton;
    protected SeekBar mVideoProgress;
    protected TextView mCurrTime;
    protected TextView mTotalTime;
    protected TextView mMutlPlayerSpeedBtn;
    protected ImageView mLockButton;

    private VideoView mMediaPlayer;
    /**
     * True while the lock has hidden both bars. Each tap on the lock flips it.
     */
    private boolean mLocked;
    /**
     * True while the user drags the seek bar, so that updateProgress does not move the thumb under
     * the finger.
     */
    private boolean mDragging;
    private int mSpeedIndex;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Refreshes once, then reschedules itself only while the video plays. After playback stops,
     * the loop ends after one last refresh.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers.
        initView();
    }

    /**
     * 加载控制层布局，子类在 super 之后调整控件
     */
    protected void initView() {
        // attachToRoot is true, so the inflated views sit directly in this FrameLayout and
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_standard_controller, this, true);
        mTopBar = findViewById(R.id.controller_top_bar);
        mBackButton = findViewById(R.id.controller_back);
        mTitle = findViewById(R.id.tv_title);
        iv_chapter = findViewById(R.id.iv_chapter);
        iv_impanel = findViewById(R.id.iv_impanel);
        rl_chapter = findViewById(R.id.rl_chapter);
        mBottomContainer = findViewById(R.id.controller_bottom_container);
        // The play button id comes from the player library's resources, not from this app's R.
        mPlayButton = findViewById(com.garvabex.videoplayer.R.id.iv_play);
        mRewindButton = findViewById(R.id.rewind_10second_btn);
        mVideoProgress = findViewById(R.id.controller_progress);
        mCurrTime = findViewById(R.id.controller_curr_time);
        mTotalTime = findViewById(R.id.controller_total_time);
        mMutlPlayerSpeedBtn = findViewById(R.id.controller_speed);
        mLockButton = findViewById(R.id.lock);

        mPlayButton.setOnClickListener(this);
        mRewindButton.setOnClickListener(this);
        mMutlPlayerSpeedBtn.setOnClickListener(this);
        mLockButton.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    // While dragging, this shows the time under the thumb without seeking. For
                    // example, a 600000 ms video at progress 250 of max 1000 shows 02:30. Math.max
                    // keeps a zero max from dividing by zero.
                    mCurrTime.setText(stringForTime(mMediaPlayer.getDuration() * progress / Math.max(1, seekBar.getMax())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Stopping the refresh loop keeps it from pulling the thumb back while the user
                // drags.
                mHandler.removeCallbacks(mProgressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mMediaPlayer != null) {
                    // Seeks once, on release, using the same ratio that was shown during the drag.
                    mMediaPlayer.seekTo(mMediaPlayer.getDuration() * seekBar.getProgress() / Math.max(1, seekBar.getMax()));
                }
                // Restarts the refresh loop. If the player is not playing, the loop refreshes once
                // and stops.
                startProgress();
            }
        });
    }

    public void setMediaPlayer(VideoView mediaPlayer) {
        // Only stores the reference. Nothing refreshes until resume or a seek starts the loop.
        this.mMediaPlayer = mediaPlayer;
    }

    public VideoView getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public void onClick(View v) {
        if (v == mPlayButton) {
            togglePlay();
        } else if (v == mRewindButton) {
            if (mMediaPlayer != null) {
                // Rewinds 10 seconds, clamped at 0: from 7000 ms it seeks to 0, and from 25000 ms
                // to 15000.
                mMediaPlayer.seekTo(Math.max(0, mMediaPlayer.getCurrentPosition() - 10_000));
            }
        } else if (v == mMutlPlayerSpeedBtn) {
            // Steps through SPEEDS and wraps, so index 3 (2.0) goes back to 0 (1.0).
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            if (mMediaPlayer != null) {
                mMediaPlayer.setSpeed(SPEEDS[mSpeedIndex]);
            }
            // The label uses the float's default string form, so 1.0 shows as '1.0X' and 1.25 as
            // '1.25X'.
            mMutlPlayerSpeedBtn.setText(SPEEDS[mSpeedIndex] + "X");
        } else if (v == mLockButton) {
            mLocked = !mLocked;
            // Locking hides the top bar and the bottom container; unlocking shows them again.
            int visibility = mLocked ? GONE : VISIBLE;
            mTopBar.setVisibility(visibility);
            mBottomContainer.setVisibility(visibility);
        }
    }

    private void togglePlay() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * 继续（或开始）播放
     */
    protected void resume() {
        if (mMediaPlayer == null) {
            return;
        }
        // Starts playback, switches the button to the stop icon and starts the refresh loop.
        // ScreenVideoPlayerActivity calls this right after setting a new URL.
        mMediaPlayer.start();
        mPlayButton.setImageResource(R.mipmap.stop_small);
        startProgress();
    }

    /**
     * 暂停播放
     */
    protected void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.pause();
        mPlayButton.setImageResource(R.mipmap.play_small);
        // Removing the callback ends the loop at once. The final updateProgress leaves the bar and
        // the times at the paused position.
        mHandler.removeCallbacks(mProgressRunnable);
        updateProgress();
    }

    private void startProgress() {
        // Removing first keeps a single loop running. Posting again without removing would refresh
        // twice per second.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    private void updateProgress() {
        if (mMediaPlayer == null || mDragging) {
            return;
        }
        long duration = mMediaPlayer.getDuration();
        long position = mMediaPlayer.getCurrentPosition();
        if (duration > 0) {
            // Scales position to the bar's max: 30000 of 120000 ms with max 100 gives 25. The bar
            // is left alone while duration is 0 or negative, but the time labels still update.
            mVideoProgress.setProgress((int) (position * mVideoProgress.getMax() / duration));
        }
        mCurrTime.setText(stringForTime(position));
        mTotalTime.setText(stringForTime(duration));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // Without a WindowManager, the rotation is treated as ordinary landscape.
            int rotation = wm == null ? Surface.ROTATION_90 : wm.getDefaultDisplay().getRotation();
            // ROTATION_270 means the device turned the other way, so the padding moves to the
            // right side.
            if (rotation == Surface.ROTATION_270) {
                adjustReserveLandscape();
            } else {
                adjustLandscape();
            }
        } else {
            adjustPortrait();
        }
    }

    /**
     * 横屏：底部栏两侧留出状态栏高度
     */
    protected void adjustLandscape() {
        // Pads only the left side, by the status bar height.
        int padding = statusBarHeight();
        mTopBar.setPadding(padding, 0, 0, 0);
        mBottomContainer.setPadding(padding, 0, 0, 0);
    }

    /**
     * 反向横屏：留白在另一侧
     */
    protected void adjustReserveLandscape() {
        int padding = statusBarHeight();
        mTopBar.setPadding(0, 0, padding, 0);
        mBottomContainer.setPadding(0, 0, padding, 0);
    }

    protected void adjustPortrait() {
        mTopBar.setPadding(0, 0, 0, 0);
        mBottomContainer.setPadding(0, 0, 0, 0);
    }

    private int statusBarHeight() {
        // Looks up the platform's own status_bar_height dimension by name, and falls back to 0 if
        // the platform has none.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private static String stringForTime(long timeMs) {
        // Hours appear only when needed: 3725000 ms gives 1:02:05 and 65000 ms gives 01:05.
        // Minutes wrap at 60 only because hours then take over.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh loop so the Handler does not keep posting after the view leaves the
        // window.
        mHandler.removeCallbacks(mProgressRunnable);
    }
}
