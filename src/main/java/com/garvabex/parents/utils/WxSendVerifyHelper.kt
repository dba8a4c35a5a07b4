package com.garvabex.parents.utils

import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

/**
 * 发送短信验证码（图形验证）的参数与埋点
 */
object WxSendVerifyHelper {

    /**
     * @param countryCode 区号
     * @param phone 手机号；为空时发往当前登录账号
     * @param verifyCodeText 登录 token（向当前账号发送时）
     * @param scene 页面
     * @param refer 来源
     */
    fun getParam(
        countryCode: CountryCode?,
        phone: String?,
        verifyCodeText: String?,
        scene: String,
        refer: String
    ): HashMap<String, Any?> {
        return hashMapOf(
            "countryCode" to countryCode?.code,
            "countryIso" to countryCode?.short,
            "phone" to phone,
            "token" to verifyCodeText,
            "scene" to scene,
            "refer" to refer
        )
    }

    fun track(eventName: String?, property: Map<out String?, String?>?) {
        StatisticsUtil.track(eventName ?: "", JSONObject(property ?: emptyMap<String, String>()))
    }
}
