/*
 * Picks the first campaign popup that its time window and display frequency allow, records the
 * display, and routes popup links. optionPopCommond loads the stored display history for the given
 * slot and checks the candidates in list order through inShowTime and underFrequency. It then
 * appends the current time to the winner's history and writes it back before calling the callback.
 */
package com.garvabex.parents.utils

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.router.RouterEnter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 运营弹框（开屏图、App 内弹框）的选择与跳转。
 *
 * 后台按位置（OPEN / APPIN）返回候选弹框，这里按顺序选出第一个当前可以展示的：
 * - 当前时间在 showBegin ~ showEnd 之内（格式 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"；为空或解析不了时不限制）；
 * - 展示次数未超过频率：timeDimension 为 day / week / month 时，showTimeDimension 是该自然周期内的最多次数；
 *   为 once 时只展示一次；其他值（如 all）时 showTimeDimension 是总次数。showTimeDimension 为空或不大于 0 时不限次数。
 * 每个位置的展示记录（弹框 id -> 展示时间戳列表）存于 PreferenceHelper，键即 [POP_LAUNCH] / [POP_APP_IN]。
 */
object PopOptionHelper {

    /** 开屏弹框 */
    const val POP_LAUNCH = "pop_launch_show_cache"

    /** App 内弹框 */
    const val POP_APP_IN = "pop_app_in_show_cache"

    /**
     * Reads and writes go through the PreferenceHelper delegate, and each assignment replaces the
     * whole stored map.
     */
    private var launchShows: HashMap<String, Any> by PreferenceHelper(POP_LAUNCH, HashMap<String, Any>())
    private var appInShows: HashMap<String, Any> by PreferenceHelper(POP_APP_IN, HashMap<String, Any>())

    /**
     * @param option [POP_LAUNCH] 或 [POP_APP_IN]
     * @param data 后台返回的候选弹框
     * @param callback 选中的弹框（已记为展示一次），没有可展示的为 null
     */
    @JvmStatic
    fun optionPopCommond(option: String, data: List<PopBean>?, callback: (PopBean?) -> Unit) {
        val now = System.currentTimeMillis()
        val records = readRecords(option)
        // A null or empty list, or a list with no eligible entry, gives null and leaves the stored
        // history untouched.
        val chosen = data?.firstOrNull { inShowTime(it, now) && underFrequency(it, records[it.id.toString()].orEmpty(), now) }
        if (chosen != null) {
            // The show is appended before the callback, so a popup shown once under a limit of one
            // is already excluded on the next call.
            records[chosen.id.toString()] = records[chosen.id.toString()].orEmpty() + now
            writeRecords(option, records)
        }
        callback(chosen)
    }

    /**
     * 按后台给的链接跳转（小程序、原生页面或网页），由当前最上层的页面发起
     */
    @JvmStatic
    fun jumpPageByRouter(url: String) {
        if (url.isEmpty()) {
            return
        }
        RouterEnter(CustomApplication.topActivity).extBuild(url)
    }

    private fun inShowTime(bean: PopBean, now: Long): Boolean {
        val begin = parseTime(bean.showBegin)
        val end = parseTime(bean.showEnd)
        return (begin == null || now >= begin) && (end == null || now <= end)
    }

    private fun underFrequency(bean: PopBean, shows: List<Long>, now: Long): Boolean {
        val dimension = bean.timeDimension.trim().lowercase(Locale.US)
        // once is checked before the count limit, so showTimeDimension has no effect on it.
        if (dimension == "once") {
            return shows.isEmpty()
        }
        val max = bean.showTimeDimension.trim().toIntOrNull() ?: 0
        if (max <= 0) {
            return true
        }
        val periodStart = when (dimension) {
            "day" -> periodStart(now, Calendar.DAY_OF_MONTH)
            "week" -> periodStart(now, Calendar.WEEK_OF_YEAR)
            "month" -> periodStart(now, Calendar.MONTH)
            else -> Long.MIN_VALUE
        }
        return shows.count { it >= periodStart } < max
    }

    /**
     * 当前自然日 / 周 / 月开始的时间戳
     */
    private fun periodStart(now: Long, field: Int): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        when (field) {
            // The week starts on the first day of the week for the default locale; the time of day
            // has already been zeroed.
            Calendar.WEEK_OF_YEAR -> calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            Calendar.MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
        }
        return calendar.timeInMillis
    }

    private fun parseTime(text: String?): Long? {
        if (text.isNullOrBlank()) {
            return null
        }
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                // Patterns are tried in order, and a date-only value parses to midnight of that
                // day in the default time zone. Text that matches neither pattern is read as a
                // millisecond timestamp, and anything else means no bound.
                return SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim())?.time
            } catch (e: Exception) {
            }
        }
        return text.trim().toLongOrNull()
    }

    /**
     * 展示记录：弹框 id -> 以逗号分隔的展示时间戳
     */
    private fun readRecords(option: String): MutableMap<String, List<Long>> {
        val stored: Map<String, Any> = if (option == POP_APP_IN) appInShows else launchShows
        val records = HashMap<String, List<Long>>()
        stored.forEach { (id, value) ->
            records[id] = value.toString().split(",").mapNotNull { it.trim().toLongOrNull() }
        }
        return records
    }

    private fun writeRecords(option: String, records: Map<String, List<Long>>) {
        val stored = HashMap<String, Any>()
        records.forEach { (id, shows) -> stored[id] = shows.joinToString(",") }
        if (option == POP_APP_IN) appInShows = stored else launchShows = stored
    }
}
