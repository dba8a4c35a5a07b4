/*
 * Holds one video item's media, author and counter values in mutable public fields so it can
 * travel through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * twelve fields in the same order. The framework rebuilds instances through CREATOR.
 */
package com.garvabex.parents.net.bean.response

import android.os.Parcel
import android.os.Parcelable

class ParentClassData () : Parcelable {
    @JvmField
    var videoPath = ""
    @JvmField
    var videoCover = ""
    @JvmField
    var videoName = ""
    @JvmField
    var courseType = ""
    @JvmField
    var courseDesc = ""
    @JvmField
    var nickName = ""
    @JvmField
    var headPortrait = ""
    @JvmField
    var from: String = ""
    @JvmField
    var id: Int = 0
    @JvmField
    var realBrowse: Int = 0
    @JvmField
    var realPoint: Int = 0
    @JvmField
    var pointStatus: Int = 0
    /**
     * Sets only videoPath; every other field keeps its empty or zero default.
     */
    constructor(url: String) : this() {
        videoPath = url
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other shifts
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // If readString returns null, toString() stores the text "null" rather than an empty
        // string.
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
        from = parcel.readString().toString()
    }

    /**
     * Writes id first, then seven strings, the three counters, and from last.
     */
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
        parcel.writeString(from)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ParentClassData> {
        override fun createFromParcel(parcel: Parcel): ParentClassData {
            return ParentClassData(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ParentClassData?> {
            return arrayOfNulls(size)
        }
    }

}
