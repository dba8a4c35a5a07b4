/*
 * Writes bitmaps and rendered views to image files, opens remote images as streams, creates empty
 * files for capture output, and converts between file paths and media-store uris. saveBitmap
 * writes into the app's pictures directory and then calls insertToAlbum so the gallery can see the
 * image. getRealFilePath and getImageContentUri convert in opposite directions between a uri and a
 * file path.
 */
package com.garvabex.parents.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.garvabex.parents.base.CommonKit
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 图片的保存、下载与路径转换
 */
object ImageSaveHelper {

    private const val ALBUM_DIR = "parents"

    /**
     * 保存到应用图片目录，并登记到系统相册；返回文件路径，失败为 null
     *
     * @param fileName 文件名，扩展名为 .png 时存 PNG，否则存 JPEG
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(bitmap: Bitmap?, fileName: String = "${System.currentTimeMillis()}.jpg"): String? {
        if (bitmap == null) {
            return null
        }
        val context = CommonKit.getApplication()
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // a pictures folder under internal storage is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        // The check ignores case, so "a.PNG" gives PNG and "image/png". Any other name, even one
        // ending in ".webp", is written as JPEG.
        val png = fileName.endsWith(".png", true)
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val file = File(dir, fileName)
        try {
            // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: IOException) {
            return null
        }
        // The returned path is the app's own file. A failure while adding it to the album is only
        // logged and does not change the result.
        insertToAlbum(context, file, if (png) "image/png" else "image/jpeg")
        return file.absolutePath
    }

    /**
     * 把 view 当前的样子画成 Bitmap（view 须已布局）
     */
    @JvmStatic
    fun createViewToBitmap(view: View): Bitmap {
        // createBitmap rejects a zero width or height, so a view that has not been laid out yields
        // a blank 1×1 bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 打开网络图片的输入流，失败为 null；须在子线程调用
     */
    @JvmStatic
    fun getImageStream(url: String?): InputStream? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            // The connection stays open while the returned stream is read, and the caller must
            // close it. A call on the main thread throws NetworkOnMainThreadException, which the
            // catch turns into null.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.requestMethod = "GET"
            // Any status other than 200, such as 204 or 404, returns null after the connection is
            // released.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else {
                connection.errorStream?.close()
                connection.disconnect()
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 在应用图片目录下新建一个空的图片文件（拍照、裁剪的输出），失败为 null
     */
    @JvmStatic
    fun createImageFile(context: Context): File? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return try {
            // createTempFile creates the empty file at once and puts random digits between the
            // prefix and suffix, so two calls in the same millisecond still get distinct names.
            File.createTempFile("IMG_${System.currentTimeMillis()}_", ".png", dir)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * uri 对应的文件路径：file:// 直接取路径，content:// 查媒体库的 DATA 列；取不到为 ""
     */
    @JvmStatic
    fun getRealFilePath(context: Context, uri: Uri?): String {
        if (uri == null) {
            return ""
        }
        return when (uri.scheme) {
            // A uri without a scheme is treated as a plain path.
            null, ContentResolver.SCHEME_FILE -> uri.path ?: ""
            ContentResolver.SCHEME_CONTENT -> queryData(context, uri)
            else -> ""
        }
    }

    /**
     * 媒体库中该图片文件的 content:// uri，不在媒体库中时先登记；失败为 null
     */
    @JvmStatic
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val path = imageFile.absolutePath
        // Looks for an existing media-store row whose DATA column equals the absolute path.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            }
        }
        if (!imageFile.exists()) {
            return null
        }
        // The new row carries only the file path.
        val values = ContentValues().apply { put(MediaStore.Images.Media.DATA, path) }
        return try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The suppression is needed because DATA is deprecated. A missing column or a null value
     * yields an empty string.
     */
    @Suppress("DEPRECATION")
    private fun queryData(context: Context, uri: Uri): String {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index >= 0) cursor.getString(index) ?: "" else ""
                } else ""
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 复制一份到系统相册（Pictures/parents），让相册能看到
     */
    private fun insertToAlbum(context: Context, file: File, mimeType: String) {
        try {
            // From Android Q on, a new MediaStore row under Pictures/parents receives a byte copy
            // of the file. Before Q the file is scanned where it lies, so no copy is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM_DIR)
                }
                // A null insert result ends the call quietly, with no album entry.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
                context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
            }
        } catch (e: Exception) {
            LogUtils.e("ImageSaveHelper", "insert to album failed: ${e.message}")
        }
    }
}
