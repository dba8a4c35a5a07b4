/*
 * Stores tracking events in the events table through Room. Each write runs one adapter call or
 * prepared statement inside its own transaction. Each read binds its arguments, runs a pooled
 * query and maps every cursor row into a new EventsTable. The status column links the methods:
 * both list queries skip rows whose status is 1, and reset turns every status 1 back into 0, so
 * those rows stay hidden from reads until reset runs. Rows are removed either by id through the
 * deletion adapter or in bulk by data_key.
 */
package com.garvabex.data_track.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventsTableDao_Impl implements EventsTableDao {
  /**
   * The database that every statement, transaction and query runs against; the four helpers below
   * are bound to it at construction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventsTable> __insertionAdapterOfEventsTable;

  private final EntityDeletionOrUpdateAdapter<EventsTable> __deletionAdapterOfEventsTable;

  /**
   * Shared statements are compiled once and handed out through acquire and release, so repeated
   * calls reuse the same compiled SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfReset;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public EventsTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventsTable = new EntityInsertionAdapter<EventsTable>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL while an id such as 7 stays 7; OR REPLACE overwrites a
        // row whose key conflicts with the new one instead of failing.
        return "INSERT OR REPLACE INTO `events` (`id`,`data_json`,`data_key`,`create_time`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventsTable value) {
        // Binding positions must match the column list in the query: 1 id, 2 data_json, 3
        // data_key, 4 create_time, 5 status.
        stmt.bindLong(1, value.getId());
        // The two string fields may be null and must go through bindNull; the numeric fields
        // always bind directly.
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
        if (value.getDataKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataKey());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__deletionAdapterOfEventsTable = new EntityDeletionOrUpdateAdapter<EventsTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventsTable value) {
        // Only the id is bound, so deletion matches on id alone and ignores every other field of
        // the entity.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfReset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status 1 is the value both list queries exclude; resetting it to 0 makes those rows
        // readable again.
        final String _query = "UPDATE events SET status= 0 WHERE status ==1";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM events WHERE data_key =(?)";
        return _query;
      }
    };
  }

  @Override
  public void inserts(final EventsTable tables) {
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is never reached, endTransaction rolls the insert back, so an
    // exception leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventsTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<EventsTable> tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every row is written or, on an
      // exception, none are.
      __insertionAdapterOfEventsTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventsTable tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Update reuses the INSERT OR REPLACE adapter: the row with the same id is replaced by the
      // new values, and an entity whose id is 0 is written as a new row.
      __insertionAdapterOfEventsTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<EventsTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-based DELETE once per element; ids that match no row delete nothing, as does
      // an empty list.
      __deletionAdapterOfEventsTable.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reset() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared slot even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReset.release(_stmt);
    }
  }

  @Override
  public void delete(final String dataKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null dataKey is bound as NULL, and because data_key = NULL is never true in SQL, such a
    // call deletes no rows.
    if (dataKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    // COUNT(id) counts only rows whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, and the 0 fallback covers a cursor that has none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventsTable> getOldEvents(final int limit) {
    // Oldest first, skipping status 1: with create_time values 10, 20, 30, 40 and limit 3, this
    // returns 10, 20, 30. In SQLite a negative limit means no bound.
    final String _sql = "SELECT * FROM events WHERE status!=1 ORDER BY create_time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not rely
      // on the column order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_key");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the cursor's row count so it does not grow while filling.
      final List<EventsTable> _result = new ArrayList<EventsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventsTable _item;
        _item = new EventsTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDataJson;
        // A NULL text column stays null on the entity rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfDataJson)) {
          _tmpDataJson = null;
        } else {
          _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        }
        _item.setDataJson(_tmpDataJson);
        final String _tmpDataKey;
        if (_cursor.isNull(_cursorIndexOfDataKey)) {
          _tmpDataKey = null;
        } else {
          _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
        }
        _item.setDataKey(_tmpDataKey);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventsTable> getEvents(final int limit) {
    // Same filter and mapping as getOldEvents but newest first: with times 10, 20, 30, 40 and
    // limit 3, it returns 40, 30, 20.
    final String _sql = "SELECT * FROM events WHERE status!=1 ORDER BY create_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_key");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<EventsTable> _result = new ArrayList<EventsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventsTable _item;
        _item = new EventsTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDataJson;
        if (_cursor.isNull(_cursorIndexOfDataJson)) {
          _tmpDataJson = null;
        } else {
          _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        }
        _item.setDataJson(_tmpDataJson);
        final String _tmpDataKey;
        if (_cursor.isNull(_cursorIndexOfDataKey)) {
          _tmpDataKey = null;
        } else {
          _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
        }
        _item.setDataKey(_tmpDataKey);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a primitive or a String.
    return Collections.emptyList();
  }
}
