/*
 * Reads app facts from the system services: version, channel, process and whether WeChat is
 * installed. Each package lookup catches NameNotFoundException and returns a default ("", 0,
 * "official", false) instead of throwing.
 */
package com.garvabex.parents.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

/**
 * 应用信息：版本、渠道、进程
 */
object AppHelper {

    /**
     * The manifest meta-data key that getChannel reads.
     */
    private const val CHANNEL_META_KEY = "CHANNEL"
    private const val DEFAULT_CHANNEL = "official"
    private const val WX_PACKAGE_NAME = "com.tencent.mm"

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVerName(context: Context): String {
        return try {
            // versionName may be null in the manifest, and then reads as "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getVerCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // On P and later, toInt keeps the low 32 bits of longVersionCode, which hold
            // versionCode. Earlier releases read the deprecated field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * 应用的 linux uid，通知设置页使用
     */
    @JvmStatic
    fun getUid(context: Context): Int = context.applicationInfo.uid

    /**
     * 渠道号：清单 meta-data "CHANNEL"，没有时为 official
     */
    @JvmStatic
    fun getChannel(context: Context): String {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The value is read as Any and turned into a string, so a numeric meta-data 1001
            // becomes "1001". A missing or empty value gives "official".
            appInfo.metaData?.get(CHANNEL_META_KEY)?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_CHANNEL
        }
    }

    /**
     * 当前进程是否主进程（进程名等于包名）
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Null when the service or the process list is unavailable, or when no entry matches this
        // pid.
        val processName = manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        // An unknown name counts as the main process. A process named "<package>:push" does not
        // match the package name, so it gives false.
        return processName == null || processName == context.packageName
    }

    /**
     * 是否安装了微信
     */
    @JvmStatic
    fun isInstallWX(context: Context): Boolean {
        return try {
            // Only whether the lookup throws matters; the returned info is not used.
            context.packageManager.getPackageInfo(WX_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
