package com.garvabex.data_track;

import android.content.Context;

import com.garvabex.data_track.db.EventsDatabase;
import com.garvabex.data_track.db.EventsTable;

import java.util.List;

/**
 * Entry of the tracking module. Holds the id of the logged-in user that tracked events carry;
 * -1 after logout.
 */
public final class HTDataTrackKit {

    private static volatile HTDataTrackKit sInstance;

    private volatile int userId = -1;

    private HTDataTrackKit() {
    }

    public static HTDataTrackKit getInstance() {
        if (sInstance == null) {
            synchronized (HTDataTrackKit.class) {
                if (sInstance == null) {
                    sInstance = new HTDataTrackKit();
                }
            }
        }
        return sInstance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    private EventsDatabase database;

    /**
     * Opens the events store. Reads and writes below run on the calling thread, so call them off
     * the main thread.
     */
    public synchronized void init(Context context) {
        if (database == null) {
            database = EventsDatabase.getInstance(context);
        }
    }

    /**
     * Stores one event with status 0 (not yet taken for upload).
     */
    public void track(String dataKey, String dataJson) {
        EventsTable event = new EventsTable();
        event.setDataKey(dataKey);
        event.setDataJson(dataJson);
        event.setCreateTime(System.currentTimeMillis());
        event.setStatus(0);
        requireDatabase().eventsTableDao().inserts(event);
    }

    /**
     * The oldest events not taken for upload, at most limit of them.
     */
    public List<EventsTable> getOldEvents(int limit) {
        return requireDatabase().eventsTableDao().getOldEvents(limit);
    }

    /**
     * The newest events not taken for upload, at most limit of them.
     */
    public List<EventsTable> getEvents(int limit) {
        return requireDatabase().eventsTableDao().getEvents(limit);
    }

    public int getCount() {
        return requireDatabase().eventsTableDao().getCount();
    }

    private synchronized EventsDatabase requireDatabase() {
        if (database == null) {
            throw new IllegalStateException("HTDataTrackKit.init(context) was not called");
        }
        return database;
    }
}
