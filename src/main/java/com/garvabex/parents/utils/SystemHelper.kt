/*
 * Launches system activities for a square image crop and for this app's store page.
 */
package com.garvabex.parents.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * 调用系统页面：图片裁剪、应用市场
 */
object SystemHelper {

    /**
     * 用系统裁剪把 [uri] 裁成 1:1，结果写到应用外部 cache 下的新文件，返回该文件路径；
     * 结果经 [requestCode] 回到 activity 的 onActivityResult。没有裁剪程序时抛出 ActivityNotFoundException。
     */
    @JvmStatic
    fun photoZoom(uri: Uri, activity: Activity, requestCode: Int): String {
        // The output file is only named here and the crop app creates it. The returned path can be
        // read once the result with requestCode arrives.
        val dir = activity.externalCacheDir ?: activity.cacheDir
        val output = File(dir, "crop_${System.currentTimeMillis()}.jpg")
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
            putExtra("crop", "true")
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)
            // Asks for a 300×300 result, which apps that honour these extras scale to.
            putExtra("outputX", 300)
            putExtra("outputY", 300)
            putExtra("scale", true)
            putExtra("return-data", false)
            putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output))
            putExtra("outputFormat", "JPEG")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        activity.startActivityForResult(intent, requestCode)
        return output.absolutePath
    }

    /**
     * 打开应用市场的本应用页面
     */
    @JvmStatic
    fun stepToAppStore(activity: Activity) {
        // If no app handles market: links, the failure is logged and nothing opens.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.e("SystemHelper", "no app store: ${e.message}")
        }
    }
}
