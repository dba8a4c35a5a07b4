/*
 * Default device answer for the bridge: info returns state 200 with the version name under
 * client_version.
 */
package com.garvabex.parents.hybrid

import com.garvabex.parents.base.AppParamsImpl
import org.json.JSONObject

/**
 * 硬件设备接口
 */
interface DeviceInterface : HyBirdInterface {

    /** 设备信息: the app version */
    fun info(): HybridResult {
        val jsonObject = JSONObject()
        jsonObject.put("client_version", AppParamsImpl.get().p.versionName())
        return HybridResult(jsonObject, HyBirdStateConstant.STATE_OK)
    }
}
