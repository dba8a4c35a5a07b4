package com.garvabex.parents.net.bean.response

/**
 * Only unitShowName and unitShowType may be null; unitShowName stays reassignable after
 * construction.
 */
data class UnitInfo(
        val avatar: String,
        val description: String,
        val id: Int,
        val knowledge: String,
        val lockedDesc: String,
        val name: String,
        val pdf: String,
        val totalChapter: Int,
        var unitShowName: Map<String, String>? = null,
        val isLive: Boolean,
        val unitShowType:Int?=null

)
