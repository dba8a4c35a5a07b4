/*
 * Holds one entry's video path, cover and name, the poster's nickname and head portrait, and
 * integer id and count fields, so that Android can pass it between components through a Parcel.
 * writeToParcel and the Parcel constructor must share one field order, and CREATOR rebuilds each
 * instance through that constructor.
 */
package com.garvabex.parents.bean.response

import android.os.Parcel
import android.os.Parcelable

class MonthStarData() : Parcelable {
    @JvmField
    var videoPath: String = ""
    @JvmField
    var videoCover: String = ""
    @JvmField
    var videoName: String = ""
    @JvmField
    var nickName: String = ""
    @JvmField
    var headPortrait: String = ""
    @JvmField
    var id: Int = 0
    @JvmField
    var realBrowse: Int = 0
    @JvmField
    var realPoint: Int = 0
    @JvmField
    var pointStatus: Int = 0

    companion object CREATOR : Parcelable.Creator<MonthStarData> {
        override fun createFromParcel(parcel: Parcel): MonthStarData {
            return MonthStarData(parcel)
        }

        override fun newArray(size: Int): Array<MonthStarData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order is id, then the five strings, then realBrowse, realPoint and pointStatus.
     * Reordering or adding a write without the same change at the constructor shifts every later
     * read.
     */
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
    }

    /**
     * Reads in exactly writeToParcel's order. It calls the empty constructor first, so the
     * defaults apply before being overwritten.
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
    }

    override fun describeContents(): Int {
        return 0
    }

}
