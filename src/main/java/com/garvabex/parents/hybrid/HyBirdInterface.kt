package com.garvabex.parents.hybrid

import org.json.JSONObject

/**
 * Base of the interfaces through which the bridge controllers reach the app.
 */
interface HyBirdInterface {

    /** 默认成功回调 */
    fun initSuccessDefaultJsResult(): HybridResult {
        return HybridResult(JSONObject(), HyBirdStateConstant.STATE_OK)
    }

    /** 没找到对应method方法 */
    fun initNotFundFunctionJsResult(): HybridResult {
        return HybridResult(JSONObject(), HyBirdStateConstant.STATE_404)
    }
}
