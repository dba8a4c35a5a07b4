package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.Agreement
import com.garvabex.parents.bean.response.Disagree
/**
 * @description 协议文案对象
 **/

data class DeclareBean(
    val agreements: List<Agreement>,
    val content: String,
    val disagree: Disagree,
    val policy: Int,
    val title: String,
    val version: String
)
