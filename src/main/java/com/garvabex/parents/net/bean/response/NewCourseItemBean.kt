package com.garvabex.parents.net.bean.response

/**
 * Every property has a default, so a no-argument constructor exists; units defaults to null, not
 * an empty list.
 */
data class NewCourseItemBean(
    val id: Int = 0,
    val name: String = "",//课程名
    val avatar: String = "",//图片地址
    val description: String = "",//课程描述
    val grade: Int = 0,//课程季
    val level: Int = 0,//季课级数
    val location: Boolean = false,//是否显示课程位置
    val locked: Boolean = false,//锁定
    val paid: Boolean = false,//是否付费
    val complete: Boolean = false, //是否完成
    var units: List<NewUnit>? = null, // unit 单元列表
    val templateInfo: Templete? = null,// template
    // 课程类型
    val itemType: Int = 1,
    // 是否含有直播单元
    val containsLiveUnit: Boolean = false,

)
