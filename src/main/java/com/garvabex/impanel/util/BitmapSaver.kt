/*
 * Writes a bitmap as a JPEG at quality 90 into the save directory that SavePathUtils derives from
 * the app's files directory. It returns the written file's path, or an empty string when
 * compression fails or an exception is thrown.
 */
package com.garvabex.impanel.util

import android.content.Context
import android.graphics.Bitmap
import io.rong.imlib.common.SavePathUtils
import java.io.File
import java.io.FileOutputStream

class BitmapSaver {

    companion object {
        /**
         * 图片保存路径
         *
         * @param context 上下文
         * @param bitmap 要保存的图片
         * @param fileName 保存的图片名称
         */
        fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): String {
            val path = SavePathUtils.getSavePath(context.filesDir)
            val file = File(path, fileName)

            // A file with the same name is replaced, not kept alongside the new one.
            if (file.exists()) {
                file.delete()
            }
            var fos: FileOutputStream? = null
            try {
                //在文件夹下创建文件
                fos = FileOutputStream(file)
                // compress returns false when the bitmap could not be encoded, and the caller then
                // gets an empty string instead of a path.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    return ""
                }
                return file.path
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This runs on every exit, including after the path is returned, so an opened
                // stream is always flushed and closed.
                if (fos != null) {
                    fos.flush()
                    fos.close()
                }
            }
            return ""
        }
    }


}
