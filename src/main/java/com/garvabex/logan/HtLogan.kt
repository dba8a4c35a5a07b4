/*
 * Buffers log lines in memory and appends them to a per-day file on one background handler thread.
 * Writers append under a lock and post a flush once the buffer reaches 8192 characters; f posts a
 * flush, and sToday flushes, uploads today's file as a multipart form and reports on the main
 * thread. Until a flush runs, lines exist only in memory.
 */
package com.garvabex.logan

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.net.RetrofitManager
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 小型文件日志：按天写到 files/logan/yyyy-MM-dd.log，写入在后台线程，
 * [f] 立即落盘，[sToday] 把当天的日志上传到 [init] 给定的地址（未给时为接口服务器的 logan/upload）。
 * 未调用 [init] 时用 common 模块持有的 Application。
 */
object HtLogan {

    private const val TAG = "HtLogan"
    private const val DIR_NAME = "logan"
    private const val FLUSH_SIZE = 8 * 1024

    private var appContext: Context? = null
    private var uploadUrl: String? = null

    private val buffer = StringBuilder()
    private val lock = Any()

    /**
     * Started lazily on first use; every flush and upload runs on this one thread in posting
     * order, so file appends never interleave.
     */
    private val handler: Handler by lazy {
        val thread = HandlerThread("HtLogan")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, uploadUrl: String? = null) {
        appContext = context.applicationContext
        this.uploadUrl = uploadUrl
    }

    @JvmStatic
    fun i(msg: String?) {
        write("I", msg)
    }

    @JvmStatic
    fun e(msg: String?) {
        write("E", msg)
    }

    /**
     * 把缓存中的日志写入文件
     */
    @JvmStatic
    fun f() {
        handler.post { flush() }
    }

    /**
     * 上传当天的日志文件，结果在主线程回调
     */
    @JvmStatic
    fun sToday(callback: LoganCallback?) {
        handler.post {
            // Flushing first moves still-buffered lines into today's file before it is sent.
            flush()
            val ok = upload(logFile(Date()))
            Handler(Looper.getMainLooper()).post {
                if (ok) callback?.onSuccess() else callback?.onFail()
            }
        }
    }

    private fun write(level: String, msg: String?) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val line = "$time $level [${Thread.currentThread().name}] ${msg ?: "null"}\n"
        val full = synchronized(lock) {
            buffer.append(line)
            buffer.length >= FLUSH_SIZE
        }
        // Several writers may post flushes before one runs; the later ones find the buffer empty
        // and return early.
        if (full) {
            handler.post { flush() }
        }
    }

    private fun flush() {
        // Taking and clearing the buffer in one locked step lets lines written during the file
        // write wait for the next flush.
        val text = synchronized(lock) {
            val t = buffer.toString()
            buffer.setLength(0)
            t
        }
        if (text.isEmpty()) {
            return
        }
        // The file name comes from the flush time, so lines buffered before midnight and flushed
        // after it go into the next day's file.
        val file = logFile(Date()) ?: return
        try {
            FileWriter(file, true).use { it.write(text) }
        } catch (e: IOException) {
            Log.e(TAG, "write log failed", e)
        }
    }

    private fun logFile(date: Date): File? {
        val context = appContext ?: com.garvabex.parents.common.CommonKit.getApplication() ?: return null
        val dir = File(context.filesDir, DIR_NAME)
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + ".log")
    }

    private fun upload(file: File?): Boolean {
        // A URL given to init is used as is; otherwise logan/upload is appended to the host from
        // the system property, or to Constants.API_HOST when that property is unset.
        val url = uploadUrl ?: ((System.getProperty(RetrofitManager.API_HOST_PROPERTY) ?: Constants.API_HOST) + "logan/upload")
        if (file == null || !file.exists()) {
            return false
        }
        return try {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("text/plain"), file))
                .build()
            // A new client is made per upload; the call blocks this thread and only a 2xx response
            // counts as success.
            OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            Log.e(TAG, "upload log failed", e)
            false
        }
    }
}
