/*
 * Data event pairing JSON share parameters with a share method, default 0.
 */
package com.garvabex.parents.bean.event

import org.json.JSONObject

data class WebShareEvent(
    val shareParams: JSONObject,
    val shareMethod: Int = 0
)
