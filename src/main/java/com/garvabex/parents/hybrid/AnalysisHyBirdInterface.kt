/*
 * Default analytics handlers for the web bridge. track removes JSON-null fields from the page's
 * property object and passes it, with the event name, to the statistics sink. putSession returns
 * the current session. Both wrap their output in a HybridResult with an OK state.
 */
package com.garvabex.parents.hybrid

import com.garvabex.parents.base.AppParamsImpl
import org.json.JSONArray
import org.json.JSONObject

interface AnalysisHyBirdInterface : HyBirdInterface{

    /**
     * Walks arrays and objects recursively and removes, in place, every key whose value is JSON
     * null; e.g. {"a":null,"b":{"c":null,"d":1}} becomes {"b":{"d":1}}. Any exception ends the
     * walk silently.
     */
    fun removeEmptyAndNullFields(jsonData: Any?) {
        try {
            when (jsonData) {
                is JSONArray -> {
                    for (i in 0 until jsonData.length())
                        removeEmptyAndNullFields(jsonData.get(i))
                }
                is JSONObject -> {
                    val names = jsonData.names() ?: return
                    for (i in 0 until names.length()) {
                        val fieds = names.getString(i)
                        if (jsonData.isNull(fieds))
                            jsonData.remove(fieds)
                        else
                            removeEmptyAndNullFields(jsonData.get(fieds))
                    }
                }
                else -> {
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * 数据打点
     */
    fun track(messageParams: JSONObject): HybridResult {
        // A missing event becomes an empty string and a missing property an empty object, so
        // statistics always gets non-null arguments.
        val event = if (messageParams.has("event")) messageParams.getString("event") else ""
        val property = if(messageParams.has("property")) messageParams.getJSONObject("property") else JSONObject()
        removeEmptyAndNullFields(property)
        AppParamsImpl.get().a.statistics(event, property)
        return HybridResult().apply {
            // The cleaned property is echoed back as the result data.
            data = property
            stateCode = HyBirdStateConstant.STATE_OK
        }
    }

    /**
     * 获取访客信息
     */
    fun putSession(): HybridResult {
        val jsonObject = JSONObject()
        jsonObject.put("session", AppParamsImpl.get().p.session())
        return HybridResult().apply {
            data = jsonObject
            stateCode = HyBirdStateConstant.STATE_OK
        }
    }
}
