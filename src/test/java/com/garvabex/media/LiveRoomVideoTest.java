/*
 * Opens LiveDetailsActivity for live 801 against AppHost's backend, with Robolectric's MediaPlayer
 * shadow serving every stream. The info provider records each prepared URL in sources and, when
 * breakAt is set, schedules an error in the first stream. openRoom attaches a listener that
 * collects progress times and seek results. The tests then drive the activity's lifecycle and the
 * view's play and seek calls, and assert on VideoStatus, the loading and error views and the URLs
 * that were prepared.
 */
package com.garvabex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garvabex.media.video.VideoStatus;
import com.garvabex.media.view.DefaultVideoPlayerListener;
import com.garvabex.media.view.SimpleVideoView;
import com.garvabex.parents.AppHost;
import com.garvabex.parents.R;
import com.garvabex.parents.module.live.ui.LiveDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * SimpleVideoView (HTVideoPlayer over LocalPlayer, as ijkplayer's native library is absent) in the live room,
 * its one app caller: the stream plays, reports progress, seeks, pauses when the room leaves the screen, reports
 * its end (the room offers a retry) and, after an error, prepares its URL again with a fresh t= parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomVideoTest {

    private ActivityController<LiveDetailsActivity> controller;
    /**
     * URLs in the order the shadow was asked to prepare them; the size tells whether the current
     * source is the first.
     */
    private final List<String> sources = new ArrayList<>();
    /**
     * Offset in milliseconds at which the first stream errors; 0 means no error is scheduled.
     */
    private int breakAt;
    private final List<Float> progress = new ArrayList<>();
    private final List<Float> seeks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        AppHost.online(RuntimeEnvironment.getApplication());
        // Every stream lasts five seconds and is ready at once; the first one may break off.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(url(source));
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 0);
            // Only the first source gets the error, so the retried URL plays through. With breakAt
            // 1000 the first stream breaks one second in.
            if (breakAt > 0 && sources.size() == 1) info.scheduleErrorAtOffset(breakAt, 1, 0);
            return info;
        });
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        AppHost.newProcess();
    }

    private SimpleVideoView openRoom() {
        controller = Robolectric.buildActivity(LiveDetailsActivity.class, new Intent().putExtra("liveId", 801)).setup();
        SimpleVideoView video = controller.get().findViewById(R.id.video_player);
        video.addVideoPlayerListener(new DefaultVideoPlayerListener() {
            @Override
            public void onProgressChanged(float current, float duration) {
                // Progress times are in seconds, matching the 1 and 5 checked by the tests.
                progress.add(current);
            }

            @Override
            public void onSeekComplete(float time) {
                seeks.add(time);
            }
        });
        return video;
    }

    @Test
    public void playsPausesOffScreenSeeksAndEnds() throws Exception {
        SimpleVideoView video = openRoom();
        AppHost.run(1500);
        assertEquals(VideoStatus.STATE_START, video.getVideoStatus());
        assertEquals(View.GONE, controller.get().findViewById(R.id.view_loading).getVisibility());
        assertTrue(sources.get(0), sources.get(0).endsWith("/static/live/801.m3u8"));
        // By 1500 ms the stream has played past its first second.
        assertTrue(progress.toString(), progress.get(progress.size() - 1) >= 1f);

        // Pausing and stopping the activity must leave the view paused. After start and resume,
        // play is called by hand before the seek.
        controller.pause().stop();
        assertEquals(VideoStatus.STATE_PAUSE, video.getVideoStatus());
        controller.start().resume();
        video.play();
        // Seeks to 4 s of the 5 s stream; the reported seek time may be off by up to half a
        // second.
        video.seekTo(4f);
        AppHost.run(300);
        assertEquals(4f, seeks.get(0), 0.5f);
        assertTrue(video.isPlaying());

        // From about 4 s, another 1.5 s passes the 5 s end. The status becomes completed, the last
        // progress is 5 and the error view appears so the room can offer a retry.
        AppHost.run(1500);
        assertEquals(VideoStatus.STATE_COMPLETED, video.getVideoStatus());
        assertEquals(5f, progress.get(progress.size() - 1), 0.01f);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.view_error).getVisibility());
    }

    @Test
    public void anErrorRetriesTheStreamWithAFreshTParameter() throws Exception {
        // The first stream errors at 1000 ms, so by 1500 ms it is no longer playing.
        breakAt = 1000;
        SimpleVideoView video = openRoom();
        AppHost.run(1500);
        assertFalse(video.isPlaying());

        // After 3500 more milliseconds the last prepared source must carry a numeric t= query and
        // be playing.
        AppHost.run(3500);
        String retried = sources.get(sources.size() - 1);
        assertTrue(retried, retried.matches(".*/static/live/801\\.m3u8\\?t=\\d+"));
        assertTrue(video.isPlaying());
    }

    /**
     * DataSource keeps its URL in the private field dataSource, read here by reflection. Any
     * reflection failure becomes an IllegalStateException, so the provider lambda needs no checked
     * exception.
     */
    private static String url(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
