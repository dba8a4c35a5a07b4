/*
 * Room DAO over events: inserts that replace a row with the same id, deletes by id or by key, a
 * status reset, a count, and reads in time order of events not taken for upload.
 */
package com.garvabex.data_track.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * events 表的读写
 */
@Dao
public interface EventsTableDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(EventsTable tables);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(List<EventsTable> tables);

    /**
     * This is an insert with REPLACE, not an UPDATE: an event with id 0 is added as a new row, and
     * one with an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(EventsTable tables);

    @Delete
    void delete(List<EventsTable> list);

    @Query("UPDATE events SET status= 0 WHERE status ==1")
    void reset();

    @Query("DELETE  FROM events WHERE data_key =(:dataKey)")
    void delete(String dataKey);

    /**
     * Counts all rows, whatever their status.
     */
    @Query("SELECT COUNT(id) FROM events")
    int getCount();

    /**
     * Example: rows created at 10, 20 and 30 with status 0, 1 and 0. With limit 1 this returns the
     * row at 10, and getEvents returns the row at 30.
     */
    @Query("SELECT * FROM events WHERE status!=1 ORDER BY create_time ASC LIMIT :limit")
    List<EventsTable> getOldEvents(int limit);

    @Query("SELECT * FROM events WHERE status!=1 ORDER BY create_time DESC LIMIT :limit")
    List<EventsTable> getEvents(int limit);
}
