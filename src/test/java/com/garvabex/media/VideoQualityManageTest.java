/*
 * Builds VideoQualityManage with a null argument and OD as the default quality, then checks what
 * setVideoUrl and randomUrl produce. setVideoUrl builds the track list, and randomUrl rewrites the
 * current URL's t= parameter. Whether t is appended or replaced depends on the query the URL
 * already has.
 */
package com.garvabex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.manage.VideoQualityManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The quality tracks put -HD/-SD/-LD before the extension, and a retry gives the selected track a
 * fresh t= parameter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoQualityManageTest {

    @Test
    public void qualityNamesGoBeforeTheExtension() {
        VideoQualityManage manage = new VideoQualityManage(null);
        manage.setDefaultVideoQuality(VideoTrackInfo.VideoQuality.OD);
        manage.setVideoUrl("https://video.example/lesson/a.mp4");
        // There are four tracks: the original first, then HD, SD and LD. Each suffix goes before
        // the extension, so a.mp4 becomes a-HD.mp4.
        assertEquals(4, manage.getList().size());
        assertEquals("https://video.example/lesson/a.mp4", manage.getList().get(0).getVodPlayUrl());
        assertEquals("https://video.example/lesson/a-HD.mp4", manage.getList().get(1).getVodPlayUrl());
        assertEquals("https://video.example/lesson/a-SD.mp4", manage.getList().get(2).getVodPlayUrl());
        assertEquals("https://video.example/lesson/a-LD.mp4", manage.getList().get(3).getVodPlayUrl());
    }

    @Test
    public void retryAddsOrReplacesTheTParameter() {
        VideoQualityManage manage = new VideoQualityManage(null);
        manage.setDefaultVideoQuality(VideoTrackInfo.VideoQuality.OD);
        manage.setVideoUrl("https://video.example/a.mp4");
        // With no query, randomUrl appends ?t= followed by digits.
        manage.randomUrl();
        assertTrue(manage.getVideoUrl(), manage.getVideoUrl().matches("https://video\\.example/a\\.mp4\\?t=\\d+"));

        // An existing t is replaced, not added again. The new value has at least six digits, so
        // the old 5 cannot remain.
        manage.setVideoUrl("https://video.example/a.mp4?k=1&t=5");
        manage.randomUrl();
        assertTrue(manage.getVideoUrl(), manage.getVideoUrl().matches("https://video\\.example/a\\.mp4\\?k=1&t=\\d{6,}"));

        // st=5 also ends in t=5 but is a different parameter: only the real t is replaced, and st
        // stays 5.
        manage.setVideoUrl("https://video.example/a.mp4?st=5&t=5");
        manage.randomUrl();
        assertTrue(manage.getVideoUrl(), manage.getVideoUrl().matches("https://video\\.example/a\\.mp4\\?st=5&t=\\d{6,}"));
    }
}
