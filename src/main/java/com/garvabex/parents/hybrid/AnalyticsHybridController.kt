/*
 * Routes an analytics bridge message by its method field. track passes the params object to the
 * interface, or an empty one when it is absent. session asks for the visitor session. Any other or
 * missing method answers with the 404 result.
 */
package com.garvabex.parents.hybrid

import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * Analytics scope: track an event, or give the visitor session.
 */
class AnalyticsHybridController(
    val activity: AppCompatActivity,
    val params: JSONObject,
    private val analysisHyBirdInterface: AnalysisHyBirdInterface
) : BaseHybridController {

    private val messageMethod: String = if (params.has("method")) params.getString("method") else ""

    override fun disPatchMessage(): HybridResult {
        return when (messageMethod) {
            "track" -> analysisHyBirdInterface.track(params.optJSONObject("params") ?: JSONObject())
            "session" -> analysisHyBirdInterface.putSession()
            else -> analysisHyBirdInterface.initNotFundFunctionJsResult()
        }
    }
}
