/*
 * Plays the msg_arrived raw resource through a fresh HTAudioPlayer under Robolectric's MediaPlayer
 * shadow. The listener must see exactly two events in order: a prepare carrying the duration in
 * seconds, then a completion.
 */
package com.garvabex.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garvabex.media.audio.DefaultAudioPlayerListener;
import com.garvabex.media.audio.HTAudioPlayer;
import com.garvabex.parents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The media library's audio player plays a sound of the app's res/raw, as the prompt helper plays "msg_arrived"
 * (whose caller, PromptHelper.triggerUnlock, nothing in the app calls), and reports its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HTAudioPlayerTest {

    @Test
    public void playsARawSoundAndReportsItsEnd() {
        // Every source lasts 800 ms and prepares at once; onPrepared reports this as 0.8.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        HTAudioPlayer player = new HTAudioPlayer(app);
        player.addAudioPlayerListener(new DefaultAudioPlayerListener() {
            @Override
            public void onPrepared(float duration) {
                events.add("prepared " + duration);
            }

            @Override
            public void onCompletion() {
                events.add("completed");
            }
        });
        player.playAudio(app.getResources().openRawResourceFd(R.raw.msg_arrived));

        // One second of looper time outlasts the 800 ms sound, so completion has fired. The list
        // must match in order with nothing extra.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("prepared 0.8", "completed"), events);
        // onDestroy frees the player after the checks.
        player.onDestroy();
    }
}
