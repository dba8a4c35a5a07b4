/*
 * Plays an empty local file through NetAudioPlayer.getInstance under Robolectric's MediaPlayer
 * shadow and records the listener's callbacks in a list. It then lets the main looper run past the
 * clip's length and checks that "prepared" came first and "completed" followed. The player is
 * released at the end of the test.
 */
package com.garvabex.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;

import com.garvabex.audioplayer.audio.AudioMode;
import com.garvabex.audioplayer.audio.MediaPlayEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The audio player plays a local file and reports completion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetAudioPlayerTest {

    @Test
    public void playsALocalFileAndReportsCompletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "voice.mp3");
        // createNewFile returns false when the file is already there, so the exists check keeps a
        // rerun passing. The shadow keys its media info on the path alone and needs no audio
        // bytes.
        assertTrue(file.createNewFile() || file.exists());
        // A 3-second clip that prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3_000, 0));

        List<String> events = new ArrayList<>();
        NetAudioPlayer.getInstance(app).play(file.getAbsolutePath(), AudioMode.PLAY_AFTER_CURRENT, new MediaPlayEventListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                events.add("prepared");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                events.add("completed");
            }
        });

        // Four seconds of looper time covers the 3000 ms clip with its zero prepare delay, so the
        // completion callback has run before the asserts.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("prepared", events.get(0));
        assertTrue(events.toString(), events.contains("completed"));
        NetAudioPlayer.getInstance(app).release();
    }
}
