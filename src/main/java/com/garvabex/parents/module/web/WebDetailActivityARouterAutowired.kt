/*
 * Copies the four routed extras from the target's intent into its @Autowired fields; the target
 * must be a WebDetailActivity or the cast throws.
 */
package com.garvabex.parents.module.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams

/**
 * 支持AutoWired注入的类
 */
class `WebDetailActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WebDetailActivity
    // A missing extra gives null, so backAction becomes null rather than its empty default.
    substitute.commonParams = substitute.intent.getSerializableExtra("commonParams") as WebCommonParam?
    substitute.backAction = substitute.intent.getStringExtra("backAction")
    substitute.shareParams = substitute.intent.getSerializableExtra("shareParams") as WebShareParams?
    substitute.statisticParams = substitute.intent.getSerializableExtra("statisticParams") as WebStatisticParams?
}}
