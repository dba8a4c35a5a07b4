/*
 * Grabs a single frame of a video as a cover Bitmap through MediaMetadataRetriever. The data
 * source is chosen by the path's scheme, and the Int overload widens its time to the Long one.
 */
package com.garvabex.parents.base

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

object CommonUtils {

    /**
     * 取视频在 [timeUs]（微秒）处的一帧作封面；path 可以是本地路径或 http(s) 地址，取不到返回 null
     */
    @JvmStatic
    fun getVideoCoverImg(path: String?, timeUs: Long): Bitmap? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val retriever = MediaMetadataRetriever()
        // Any failure in opening or decoding falls to the catch and yields null instead of
        // throwing.
        return try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, HashMap<String, String>())
            } else {
                retriever.setDataSource(path)
            }
            // OPTION_CLOSEST_SYNC returns the sync frame nearest to timeUs, which need not be the
            // exact frame at that time.
            retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            // Release runs on success and failure alike, and an exception from it is swallowed so
            // it cannot replace the result.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun getVideoCoverImg(path: String?, timeUs: Int): Bitmap? = getVideoCoverImg(path, timeUs.toLong())
}
