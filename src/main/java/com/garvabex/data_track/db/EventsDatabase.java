/*
 * Process-wide Room database holding the events table, created once from the application context
 * under the file name below and handed to every caller.
 */
package com.garvabex.data_track.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 埋点数据库，只有 events 一张表
 */
@Database(entities = {EventsTable.class}, version = 1, exportSchema = false)
public abstract class EventsDatabase extends RoomDatabase {

    private static final String DB_NAME = "ht_data_track.db";

    private static volatile EventsDatabase sInstance;

    public abstract EventsTableDao eventsTableDao();

    // Double-checked locking on the volatile field creates the instance once even with concurrent
    // callers, and the application context keeps a passed Activity from being held by the static
    // field.
    public static EventsDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EventsDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            EventsDatabase.class, DB_NAME).build();
                }
            }
        }
        return sInstance;
    }
}
