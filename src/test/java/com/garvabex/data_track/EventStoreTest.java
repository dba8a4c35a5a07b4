/*
 * Initialises the HTDataTrackKit singleton on the Robolectric application and runs every track
 * call and query on one worker thread, waiting at most ten seconds for each. It then checks the
 * total count, the oldest-first order of both events and that a newest-first read of one returns
 * the second event.
 */
package com.garvabex.data_track;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garvabex.data_track.db.EventsTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * HTDataTrackKit stores events in the Room events table and reads them back by time: oldest
 * first or newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventStoreTest {

    @Test
    public void storesEventsAndReadsThemBackByTime() throws Exception {
        HTDataTrackKit kit = HTDataTrackKit.getInstance();
        kit.init(RuntimeEnvironment.getApplication());
        // One single-thread executor keeps the database calls off the main thread, which Room
        // rejects by default. It also runs them in submission order, so each query sees the writes
        // queued before it.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                kit.track("click", "{\"n\":1}");
                // The 5 ms pause gives the two events different times, so both time-ordered reads
                // have a fixed answer.
                Thread.sleep(5);
                kit.track("view", "{\"n\":2}");
                return null;
            }).get(10, TimeUnit.SECONDS);
            List<EventsTable> oldest = io.submit(() -> kit.getOldEvents(10)).get(10, TimeUnit.SECONDS);
            List<EventsTable> newest = io.submit(() -> kit.getEvents(1)).get(10, TimeUnit.SECONDS);
            int count = io.submit(kit::getCount).get(10, TimeUnit.SECONDS);

            assertEquals(2, count);
            assertEquals("click", oldest.get(0).getDataKey());
            assertEquals("view", oldest.get(1).getDataKey());
            assertEquals(1, newest.size());
            assertEquals("{\"n\":2}", newest.get(0).getDataJson());
        } finally {
            // shutdownNow in finally stops the worker even when a get times out or an assert
            // fails.
            io.shutdownNow();
        }
    }
}
