package com.garvabex.parents.hybrid

import android.app.Activity
import com.garvabex.parents.router.RouterEnter
import org.json.JSONObject

/**
 * 订单接口
 */
interface OrderHyBirdInterface : HyBirdInterface {

    /**
     * 填写订单: opens the order form with the page's order params.
     */
    fun confirm(activity: Activity, messageParams: JSONObject): HybridResult {
        RouterEnter(activity).build("/order/confirm").push(hashMapOf("params" to messageParams.toString()))
        return initSuccessDefaultJsResult()
    }
}
