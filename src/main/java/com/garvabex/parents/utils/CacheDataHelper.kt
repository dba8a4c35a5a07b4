/*
 * Measures and clears the internal cache directory and the external one when it exists. Size is
 * summed recursively and formatted in M or G. Clearing removes everything inside both directories
 * but keeps the directories themselves.
 */
package com.garvabex.parents.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
object CacheDataHelper {

    /**
     * 缓存大小，如 "0M"、"12.5M"、"1.2G"
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        // externalCacheDir is null when external storage is unavailable, and then only the
        // internal cache counts.
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteChildren(context.cacheDir)
        context.externalCacheDir?.let { deleteChildren(it) }
    }

    private fun folderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // An unreadable directory, for which listFiles returns null, counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteChildren(dir: File) {
        dir.listFiles()?.forEach {
            // Contents go first because File.delete fails on a directory that is not empty.
            if (it.isDirectory) deleteChildren(it)
            it.delete()
        }
    }

    private fun formatSize(size: Long): String {
        val mb = size / 1024.0 / 1024.0
        // Example: 5,000 bytes is about 0.005 MB, so this returns "0M".
        if (mb < 0.01) return "0M"
        // 13,107,200 bytes is 12.5 MB. Scale 2 gives 12.50, and stripTrailingZeros makes it
        // "12.5M".
        if (mb < 1024) return BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "M"
        // 2,147,483,648 bytes is 2048 MB, which becomes 2.00 and then "2G".
        return BigDecimal(mb / 1024).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "G"
    }
}
