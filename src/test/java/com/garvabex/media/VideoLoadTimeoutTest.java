/*
 * Gives HTVideoPlayer a source that the MediaPlayer shadow takes 60 s to prepare. It steps the
 * main looper to just short of 10 s and then just past it, checking that onError fires exactly
 * once, with code 2604, and only after the limit. OD is set as the default quality so the given
 * URL itself is the one prepared.
 */
package com.garvabex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.video.HTVideoPlayer;
import com.garvabex.media.view.DefaultVideoPlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A video that does not finish preparing within 10 seconds stops loading and reports error 2604.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoLoadTimeoutTest {

    @Test
    public void loadStopsAfterTenSeconds() {
        String url = "https://video.example/slow.mp4";
        // Preparing this source takes 60 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120_000, 60_000));
        // The original track, so no -HD name is tried first.
        HTPlayerHelper.getInstance().setDefaultVideoQuality(VideoTrackInfo.VideoQuality.OD);
        List<Integer> errors = new ArrayList<>();
        HTVideoPlayer player = new HTVideoPlayer(RuntimeEnvironment.getApplication());
        player.setOnVideoPlayerListener(new DefaultVideoPlayerListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                errors.add(errorCode);
            }
        });
        player.playVideo(url);

        // At 9.9 s the clock is still inside the 10 s limit, so no error has arrived yet.
        ShadowLooper.idleMainLooper(9_900, TimeUnit.MILLISECONDS);
        assertTrue(errors.isEmpty());

        // 200 ms more brings the clock to 10.1 s, past the limit, and exactly one error arrives.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, errors.size());
        assertEquals(2604, (int) errors.get(0));
        // onDestroy releases the player after the checks.
        player.onDestroy();
    }
}
