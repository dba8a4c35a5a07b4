/*
 * Room entity for one tracked event: a key, a JSON payload, a creation time and a status flag.
 * Each field is a column of events, exposed through getter and setter pairs that Room uses to read
 * and write rows.
 */
package com.garvabex.data_track.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 埋点事件表 events。status 为 1 表示已被取出上传。
 */
@Entity(tableName = "events")
public class EventsTable {

    /**
     * With autoGenerate, an id of 0 on insert gets a newly assigned id, while a nonzero id targets
     * the row with that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "data_json")
    private String dataJson;

    @ColumnInfo(name = "data_key")
    private String dataKey;

    /**
     * HTDataTrackKit.track fills this with System.currentTimeMillis, and the DAO's reads order
     * events by it.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;

    /**
     * HTDataTrackKit.track writes 0, and the DAO's read queries skip rows whose status is 1.
     */
    @ColumnInfo(name = "status")
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
