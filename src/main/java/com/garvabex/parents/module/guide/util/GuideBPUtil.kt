/*
 * Tracking events for the baby information guide page. The page and its skip dialog go through
 * track, which always adds the fixed page name, while the certificate popup events build their own
 * JSON with their own page name.
 */
package com.garvabex.parents.module.guide.util

import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

/**
 * 宝宝信息引导页（GuideActivity）的埋点
 */
object GuideBPUtil {

    private const val PAGE_NAME = "宝宝信息引导页"

    /** 页面展示 */
    @JvmStatic
    fun pageOnload() {
        track("FAMILY_GUIDE_PAGE_SHOW", "")
    }

    /** 点击"跳过" */
    @JvmStatic
    fun skip() {
        track("FAMILY_GUIDE_CLICK", "跳过")
    }

    /** 跳过弹窗中点击"继续填写" */
    @JvmStatic
    fun skip_continue() {
        track("FAMILY_GUIDE_CLICK", "继续填写")
    }

    /** 跳过弹窗中点击"不填写" */
    @JvmStatic
    fun skip_no() {
        track("FAMILY_GUIDE_CLICK", "不填写")
    }

    /** 证书弹窗展示 */
    @JvmStatic
    fun certification() {
        StatisticsUtil.track("FAMILY_CERTIFICATE_POPUP_SHOW", JSONObject().put("page_name", "证书弹窗"))
    }

    /** 证书弹窗中点击领取 */
    @JvmStatic
    fun certificationGet() {
        StatisticsUtil.track("FAMILY_CERTIFICATE_POPUP_CLICK", JSONObject().put("page_name", "证书弹窗").put("button_name", "领取"))
    }

    /** 关闭证书相关弹窗，from 为弹窗来源 */
    @JvmStatic
    fun certificationClose(from: String) {
        // from becomes page_name, so the close event is attributed to whichever popup the caller
        // names.
        StatisticsUtil.track("FAMILY_CERTIFICATE_POPUP_CLICK", JSONObject().put("page_name", from).put("button_name", "关闭"))
    }

    private fun track(event: String, buttonName: String) {
        val json = JSONObject()
        json.put("page_name", PAGE_NAME)
        // An empty button name, as for the page-show event, leaves button_name out of the payload
        // entirely.
        if (buttonName.isNotEmpty()) {
            json.put("button_name", buttonName)
        }
        StatisticsUtil.track(event, json)
    }
}
