/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads folder and
 * polls its status on a background thread. Progress, completion or failure is posted to a Handler,
 * which calls the listener on the Handler's thread and launches the package installer on success.
 * downloadAPK fills pathStr, downloadManager and downloadId, which checkStatus and installAPK read
 * later, so it must run first. setDownloadListener should come before it so no callback is missed.
 * isCheckStatus is shared by the polling thread and the Handler and stops the loop.
 */
package com.garvabex.parents.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import androidx.core.content.FileProvider
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.utils.ToastUtil
import java.io.File

class DownloadHelper(context: Context) {

    private var downloadManager: DownloadManager? = null
    private var downloadId: Long = 0L
    private var mContext: Context = context
    private var downloadListener: DownloadListener? = null
    /**
     * Keeps the timestamp digits from index 5 up to, but not including, the last one. For
     * 1700000123456 that is "0012345", giving "pelvibex0012345.apk".
     */
    private var fileName: String =
        "pelvibex" + System.currentTimeMillis().toString().subSequence(5, System.currentTimeMillis().toString().length - 1) + ".apk"
    private var pathStr: String = ""
    /**
     * Set true by downloadAPK. It is cleared when checkStatus sees success or failure, and again
     * by the Handler.
     */
    private var isCheckStatus = false

    fun setDownloadListener(listener: DownloadListener) {
        downloadListener = listener
    }

    fun downloadAPK(url: String) {
        val request = DownloadManager.Request(Uri.parse(url.trim()))
        request.setAllowedOverRoaming(false) //漫游网络是否可以下载

        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle("新版本Apk")
        request.setDescription("Apk 正在下载中。。。")
        request.setVisibleInDownloadsUi(true)
        // The absolute path is kept in pathStr because installAPK rebuilds the File from it after
        // the download finishes.
        val file = File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        request.setDestinationUri(Uri.fromFile(file))
        pathStr = file.absolutePath


        //获取DownloadManager
        downloadManager = mContext?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务等等
        downloadId = downloadManager!!.enqueue(request)

        isCheckStatus = true

        // checkStatus is called over and over with no delay until isCheckStatus turns false.
        Thread {
            while (isCheckStatus) {
                checkStatus()
            }
        }.start()

    }

    /**
     * Handler() without a Looper binds to the Looper of the constructing thread, so the helper
     * must be created on a thread that has one, such as the main thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // arg1 is the total size and arg2 the downloaded bytes, passed as the listener's
                // totalSize and progress.
                MESSAGE_UPDATE -> {
                    downloadListener?.onDownloading(msg.arg1, msg.arg2)
                }
                // Removing all pending messages after install stops any update already queued from
                // reaching the listener after completion.
                MESSAGE_NEXT -> {
                    isCheckStatus = false
                    downloadListener?.onDownloadComplete()
                    installAPK()
                    // Removing all pending messages stops any queued update from reaching the
                    // listener after completion.
                    removeCallbacksAndMessages(
                        null
                    )
                }
                MESSAGE_FAIL -> {
                    val errorMsg = "下载失败"
                    isCheckStatus = false
                    ToastUtil.showToast(errorMsg)
                    downloadListener?.onDownloadFails(errorMsg)
                    // Clears queued updates so the listener gets nothing more after the failure
                    // callback.
                    removeCallbacksAndMessages(
                        null
                    )
                }
            }
        }
    }

    private fun installAPK() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //进行7.0的判断
        if (Build.VERSION.SDK_INT >= 24) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            val file = File(pathStr)
            //调用getUriForFile()方法，获得对应的Uri
            //参数一：上下文，参数二：Provider主机地址 和配置文件中保持一致，参数三：共享的文件
            val contentUri = FileProvider.getUriForFile(mContext, "com.garvabex.parents.provider", file)
            //授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            //设置数据和类型
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            //如果SDK版本<24，即：Build.VERSION.SDK_INT < 24
            intent.setDataAndType(
                Uri.fromFile(
                    File(
                        pathStr
                    )
                ), "application/vnd.android.package-archive"
            )
        }
        mContext.startActivity(intent)
    }

    private fun checkStatus() {
        //通过downloadId查询下载的状态
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager!!.query(query)
        // If no row matches the id, nothing is posted and the loop simply queries again.
        if (cursor.moveToFirst()) {
            LogUtils.e("DownloadManager", "" + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL ->                     //下载完成
                {
                    isCheckStatus = false
                    mHandler.sendEmptyMessage(MESSAGE_NEXT)
                    cursor.close()
                }
                DownloadManager.STATUS_FAILED -> //下载失败
                {
                    isCheckStatus = false
                    mHandler.sendEmptyMessage(MESSAGE_FAIL)
                    cursor.close()
                }
                DownloadManager.STATUS_RUNNING -> //正在下载，发送进度
                {
                    // The total size is -1 until DownloadManager knows it, so the first progress
                    // updates can report -1 as totalSize.
                    val totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val currentSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val msg = Message()
                    msg.arg1 = totalSize
                    msg.arg2 = currentSize
                    msg.what = MESSAGE_UPDATE
                    mHandler.sendMessage(msg)
                }
                DownloadManager.STATUS_PENDING -> //等待下载
                    mHandler.sendEmptyMessage(MESSAGE_PENDING)
                DownloadManager.STATUS_PAUSED -> //下载被暂停
                    mHandler.sendEmptyMessage(MESSAGE_PAUSED)
            }
        }
        cursor.close()
    }

    interface DownloadListener {
        fun onDownloading(totalSize: Int, progress: Int)
        fun onDownloadComplete()
        fun onDownloadFails(errMsg: String)
    }

}

/**
 * Values for Message.what passed from checkStatus to mHandler.
 */
private const val MESSAGE_PAUSED = 0
private const val MESSAGE_PENDING = 1
private const val MESSAGE_UPDATE = 2
private const val MESSAGE_NEXT = 3
private const val MESSAGE_FAIL = 4
