/*
 * Holds one monthly-star video topic and lets Android pass it between components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, from id
 * first to from last, and CREATOR rebuilds instances through that constructor.
 */
package com.garvabex.parents.net.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 月度之星返回对象
 */
class MonthStarData() : Parcelable {
    @JvmField
    var videoPath: String = ""//话题完整路径
    @JvmField
    var videoCover: String = ""//话题封面 实际视频的第一帧
    @JvmField
    var videoName: String = ""//实际视频名
    @JvmField
    var nickName: String = ""//用户昵称
    @JvmField
    var headPortrait: String = ""//用户头像
    @JvmField
    var from: String = ""//话题来源 1更多话题 2段位自测
    @JvmField
    var id: Int = 0//话题id
    @JvmField
    var realBrowse: Int = 0 //实际浏览量
    @JvmField
    var realPoint: Int = 0 //实际点赞量
    @JvmField
    var pointStatus: Int = 0 //1 已点过赞,0未点过

    /**
     * The reads must mirror writeToParcel's order, since a Parcel has no field names and any
     * mismatch shifts values into the wrong fields; toString() turns a null string read into the
     * text "null".
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        videoPath = parcel.readString().toString()
        videoCover = parcel.readString().toString()
        videoName = parcel.readString().toString()
        nickName = parcel.readString().toString()
        headPortrait = parcel.readString().toString()
        realBrowse = parcel.readInt()
        realPoint = parcel.readInt()
        pointStatus = parcel.readInt()
        from = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(videoPath)
        parcel.writeString(videoCover)
        parcel.writeString(videoName)
        parcel.writeString(nickName)
        parcel.writeString(headPortrait)
        parcel.writeInt(realBrowse)
        parcel.writeInt(realPoint)
        parcel.writeInt(pointStatus)
        parcel.writeString(from)
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthStarData> {
        override fun createFromParcel(parcel: Parcel): MonthStarData {
            return MonthStarData(parcel)
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<MonthStarData?> {
            return arrayOfNulls(size)
        }
    }
}
