/*
 * Routes an order bridge message. confirm opens the order form through the interface, passing the
 * params object or an empty one when it is absent. Any other or missing method answers 404.
 */
package com.garvabex.parents.hybrid

import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * Order scope: confirm opens the order form.
 */
class OrderHybridController(
    val activity: AppCompatActivity,
    val params: JSONObject,
    private val orderHyBirdInterface: OrderHyBirdInterface
) : BaseHybridController {

    private val messageMethod: String = if (params.has("method")) params.getString("method") else ""

    override fun disPatchMessage(): HybridResult {
        return when (messageMethod) {
            "confirm" -> orderHyBirdInterface.confirm(activity, params.optJSONObject("params") ?: JSONObject())
            else -> orderHyBirdInterface.initNotFundFunctionJsResult()
        }
    }
}
