/*
 * Sends Sensors Data events. Every overload ends in track(eventName, properties), which drops
 * empty names and catches SDK exceptions, so tracking never throws to the caller. When a CommInfo
 * is given, it is turned into JSON with Gson and flattened to one level, then attrs is flattened
 * on top of it.
 */
package com.garvabex.parents.statistic

import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CommInfo
import com.garvabex.parents.utils.LogUtils
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONArray
import org.json.JSONObject

/**
 * 神策埋点封装：事件名来自 [EventParamEnum] 或直接传入的字符串，
 * 公共信息（[CommInfo] 及其子类）展开为事件属性，再合并调用方给的属性。
 */
object StatisticsUtil {

    private val gson = Gson()

    @JvmStatic
    @JvmOverloads
    fun track(eventName: String, properties: JSONObject? = null) {
        // An empty event name sends nothing.
        if (eventName.isEmpty()) {
            return
        }
        try {
            // Null properties are sent as an empty object.
            SensorsDataAPI.sharedInstance().track(eventName, properties ?: JSONObject())
        } catch (e: Exception) {
            LogUtils.e("StatisticsUtil", "track $eventName failed: ${e.message}")
        }
    }

    /**
     * @param info  公共信息（用户、渠道、登录方式等），其字段展开为事件属性
     * @param attrs 额外属性，与 info 同名时以 attrs 为准
     */
    @JvmStatic
    @JvmOverloads
    fun track(event: EventParamEnum, info: CommInfo? = null, attrs: JSONObject? = null) {
        track(event.eventName, info, attrs)
    }

    @JvmStatic
    fun track(eventName: String, info: CommInfo?, attrs: JSONObject?) {
        val properties = JSONObject()
        try {
            // If the Gson conversion fails, this is only logged, and the event still goes out with
            // attrs alone.
            info?.let { flatten(JSONObject(gson.toJson(it)), properties) }
        } catch (e: Exception) {
            LogUtils.e("StatisticsUtil", "convert ${info?.javaClass?.simpleName} failed: ${e.message}")
        }
        // Applied after info, so a shared key takes the attrs value; for example, channel "a" in
        // info and "b" in attrs gives "b".
        attrs?.let { flatten(it, properties) }
        track(eventName, properties)
    }

    /**
     * 只带额外属性 [obj]
     */
    @JvmStatic
    fun track(event: EventParamEnum, obj: JSONObject?) {
        track(event, null, obj)
    }

    /**
     * 神策属性只接受简单类型，嵌套对象（如 loginInfo、family）的字段提到第一层。
     */
    private fun flatten(source: JSONObject, target: JSONObject) {
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // A nested object's keys are merged into target under their own names. For example,
            // {"loginInfo":{"type":"wx"}} becomes {"type":"wx"}, and a nested key can overwrite an
            // outer key of the same name depending on order. Arrays are kept whole.
            when (val value = source.opt(key)) {
                // Null and JSON null values are left out rather than sent.
                null, JSONObject.NULL -> Unit
                is JSONObject -> flatten(value, target)
                is JSONArray -> target.put(key, value)
                else -> target.put(key, value)
            }
        }
    }
}
