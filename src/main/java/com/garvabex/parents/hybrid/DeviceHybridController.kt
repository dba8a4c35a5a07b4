/*
 * Routes a device bridge message by its method field. info answers with the app version, and any
 * other or missing method answers with the 404 result.
 */
package com.garvabex.parents.hybrid

import org.json.JSONObject

/**
 * Device scope: info gives the app version.
 */
class DeviceHybridController(
    val params: JSONObject,
    private val deviceInterface: DeviceInterface
) : BaseHybridController {

    private val messageMethod: String = if (params.has("method")) params.getString("method") else ""

    override fun disPatchMessage(): HybridResult {
        return when (messageMethod) {
            "info" -> deviceInterface.info()
            else -> deviceInterface.initNotFundFunctionJsResult()
        }
    }
}
