package com.garvabex.parents.net.bean.response

/**
 * Report entry; as a data class, two reports are equal only when name, time and url all match.
 */
data class ReportBean(
    //名称
    val name: String,
    //生成时间
    val time: Long,
    //url
    val url: String
)
