package com.garvabex.parents.net.bean.response
/**
 * describe : 学习报告列表
 */

data class ReportListData(       //学习报告列表
    val item:List<ReportBean>,      //学习报告bean类
    val share:ShareBean
)
