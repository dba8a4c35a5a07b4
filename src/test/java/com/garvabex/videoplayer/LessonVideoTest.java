/*
 * Drives the VideoView in ScreenVideoPlayerActivity under Robolectric's ShadowMediaPlayer, whose
 * media info provider gives every source a 10,000 ms duration. The test builds the activity with a
 * chapter whose video URL is built on the base that AppHost.backend returns. It then advances time
 * with AppHost.run and, after each step, reads the VideoView's state and the controller's labels:
 * playing, paused by iv_play, seeking by a tap on the seek bar, and completed. tearDown pauses,
 * stops and destroys the controller before AppHost.newProcess.
 */
package com.garvabex.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvabex.media.player.HTPlayer;
import com.garvabex.parents.AppHost;
import com.garvabex.parents.R;
import com.garvabex.parents.module.account.videoplayer.ScreenVideoPlayerActivity;
import com.garvabex.parents.net.bean.response.ChapterInfo;
import com.garvabex.videoplayer.player.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The videoplayer VideoView (over the media library's IJKPlayer and the ijkplayer stand-in) in the full-screen
 * lesson video (/video/screen): the chapter's video plays with its time shown, pauses and resumes from the play
 * button, seeks where the seek bar is dropped (playing on) and plays to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonVideoTest {

    /**
     * Held as a field so tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<ScreenVideoPlayerActivity> controller;

    @Before
    public void setUp() {
        // The lesson video lasts ten seconds and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        AppHost.newProcess();
    }

    @Test
    public void playsPausesSeeksAndEnds() throws Exception {
        // The string that AppHost.backend() returns is the base the chapter's video path is
        // appended to.
        ChapterInfo chapter = new ChapterInfo(1, "VIDEO", false, "第一节", AppHost.backend() + "static/video/10011.mp4");
        controller = Robolectric.buildActivity(ScreenVideoPlayerActivity.class,
                new Intent().putExtra("chapter", chapter).putExtra("unitName", "小猫走迷宫")).setup();
        ScreenVideoPlayerActivity activity = controller.get();
        VideoView video = activity.findViewById(R.id.video_full);
        // After this run the current label must read 00:02, and the total label 00:10 from the
        // 10,000 ms duration.
        AppHost.run(2100);
        assertTrue(video.isPlaying());
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.controller_curr_time)).getText().toString());
        assertEquals("00:10", ((TextView) activity.findViewById(R.id.controller_total_time)).getText().toString());

        activity.findViewById(com.garvabex.videoplayer.R.id.iv_play).performClick();
        // The position is read right after the click, and the run that follows must leave it
        // unchanged, which shows playback stopped.
        long paused = video.getCurrentPosition();
        AppHost.run(1000);
        assertFalse(video.isPlaying());
        assertEquals(paused, video.getCurrentPosition());

        SeekBar bar = activity.findViewById(R.id.controller_progress);
        // x lies 80% along the bar's track between its paddings, so the drop aims at 80% of 10,000
        // ms, that is 8000, checked within 500.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.8f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point with no move between them make a tap, and the seek
        // bar moves its progress to that spot.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        AppHost.run(300);
        assertEquals(8000, video.getCurrentPosition(), 500);
        // A finished seek plays on.
        assertTrue(video.isPlaying());
        // About 2000 ms remain from 8000 to 10,000, so a further 2500 passes the end and the state
        // must be STATE_COMPLETED.
        AppHost.run(2500);
        assertEquals(HTPlayer.STATE_COMPLETED, video.getCurrentPlayState());
    }
}
