package com.garvabex.parents.hybrid

import org.json.JSONObject

/**
 * What a controller answers a bridge message with: the data for the page and a state code.
 */
class HybridResult(
    var data: JSONObject = JSONObject(),
    var stateCode: Int = HyBirdStateConstant.STATE_OK
)
