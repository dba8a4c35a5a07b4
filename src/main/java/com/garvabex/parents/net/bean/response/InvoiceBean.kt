package com.garvabex.parents.net.bean.response

/**
 * 发票响应类
 *
 * @property url String 发票下载链接
 * @property checkResult Boolean 发票校验结果
 * @property checkResultFailReason String? 发票校验失败原因
 */
data class InvoiceBean(
    val checkResult: Boolean,
    val checkResultFailReason: String?,
    val url: String
)
