package com.garvabex.parents.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 时间格式化与按天取时间戳
 */
object TimeFormatHelper {

    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * 一段时长拆成时、分、秒。播放进度处当字符串用（"mm:ss"，满一小时为 "hh:mm:ss"），
     * 学习报告处按下标取 [时, 分, 秒]。
     */
    class Duration(val hours: Int, val minutes: Int, val seconds: Int) {

        operator fun get(index: Int): Int = when (index) {
            0 -> hours
            1 -> minutes
            2 -> seconds
            else -> throw IndexOutOfBoundsException("index $index, size 3")
        }

        operator fun plus(other: Any?): String = toString() + other

        override fun toString(): String = if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * @param seconds 时长，秒
     */
    @JvmStatic
    fun formatTime(seconds: Long): Duration {
        val total = if (seconds < 0) 0 else seconds
        return Duration((total / 3600).toInt(), (total % 3600 / 60).toInt(), (total % 60).toInt())
    }

    @JvmStatic
    fun formatTime(seconds: Int): Duration = formatTime(seconds.toLong())

    /**
     * 时长（秒）转中文描述，省略为 0 的部分，如 3725 -> "1小时2分5秒"，0 -> "0秒"
     */
    @JvmStatic
    fun formatTimeStr(seconds: Long): String {
        val time = formatTime(seconds)
        val builder = StringBuilder()
        if (time.hours > 0) builder.append(time.hours).append("小时")
        if (time.minutes > 0) builder.append(time.minutes).append("分")
        if (time.seconds > 0 || builder.isEmpty()) builder.append(time.seconds).append("秒")
        return builder.toString()
    }

    @JvmStatic
    fun formatTimeStr(seconds: Int): String = formatTimeStr(seconds.toLong())

    /**
     * 毫秒时间戳转 "MM月dd日 周X"
     */
    @JvmStatic
    fun formatTimeM_D_W(timeMillis: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val date = SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.time)
        return date + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * 时间戳（毫秒）所在当天 0 点的时间戳（毫秒，本地时区）
     */
    @JvmStatic
    fun getDayZeroTimeTamp(timeMillis: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * 时间戳（毫秒）所在当天的下一天 0 点的时间戳（毫秒）
     */
    @JvmStatic
    fun getAfterDayZeroTamp(timeMillis: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = getDayZeroTimeTamp(timeMillis)
            add(Calendar.DAY_OF_MONTH, 1)
        }
        return calendar.timeInMillis
    }
}
