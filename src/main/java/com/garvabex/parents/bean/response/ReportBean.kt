package com.garvabex.parents.bean.response

/**
 * describe : 学习报告bean类
 */

data class ReportBean(   //学习报告bean类
    val name:String,   //每周报告
    val time:Long,      //周报时间戳
    val url:String  //跳转链接
)
