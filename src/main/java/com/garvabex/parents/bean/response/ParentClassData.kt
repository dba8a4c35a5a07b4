/*
 * Carries one course video's display data (path, cover, name, type, description, uploader nickname
 * and avatar, browse and like counts, point status) and makes it Parcelable so it can be passed
 * through Bundles or Intents. writeToParcel and the Parcel constructor must keep the same field
 * order, and the CREATOR companion uses that constructor to rebuild instances.
 */
package com.garvabex.parents.bean.response

import android.os.Parcel
import android.os.Parcelable

class ParentClassData() : Parcelable {

    @JvmField
    var videoPath: String = ""
    @JvmField
    var videoCover: String = ""
    @JvmField
    var videoName: String = ""   //视频名字
    @JvmField
    var courseType: String = ""   //课程类型
    @JvmField
    var courseDesc: String = ""    //课程简介
    @JvmField
    var nickName: String = ""
    @JvmField
    var headPortrait: String = ""
    @JvmField
    var id: Int = 0//视频Id
    @JvmField
    var realBrowse: Int = 0 // 实际的浏览数量
    @JvmField
    var realPoint: Int = 0 // 实际的点赞数量
    @JvmField
    var pointStatus: Int = 0
    /**
     * Reads fields in exactly the order writeToParcel writes them: id, then seven strings, then
     * the three counters; a change to one side must be mirrored on the other.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        videoPath = parcel.readString().toString()
        videoCover = parcel.readString().toString()
        videoName = parcel.readString().toString()
        courseType = parcel.readString().toString()
        courseDesc = parcel.readString().toString()
        nickName = parcel.readString().toString()
        headPortrait = parcel.readString().toString()
        realBrowse = parcel.readInt()
        realPoint = parcel.readInt()
        pointStatus = parcel.readInt()
    }

    /**
     * Only videoPath is set; every other field keeps its empty-string or zero default.
     */
    constructor(url: String) : this() {
        videoPath = url
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(videoPath)
        parcel.writeString(videoCover)
        parcel.writeString(videoName)
        parcel.writeString(courseType)
        parcel.writeString(courseDesc)
        parcel.writeString(nickName)
        parcel.writeString(headPortrait)
        parcel.writeInt(realBrowse)
        parcel.writeInt(realPoint)
        parcel.writeInt(pointStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ParentClassData> {
        override fun createFromParcel(parcel: Parcel): ParentClassData {
            return ParentClassData(parcel)
        }

        override fun newArray(size: Int): Array<ParentClassData?> {
            return arrayOfNulls(size)
        }
    }
}
