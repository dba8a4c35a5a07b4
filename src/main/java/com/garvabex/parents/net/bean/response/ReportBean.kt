package com.garvabex.parents.net.bean.response

/**
 * Report entry: one report with its homework list. The report list page flattens it into a title
 * row (isTitle) followed by one row per homework, numbered by homeworkIndex.
 */
data class ReportBean(
    //标题
    val title: String,
    //作业列表
    val homeworks: MutableList<HomeworkBean>,
    //名称
    var name: String,
    //生成时间
    val time: Long,
    //url
    val url: String
) {
    //是否是标题行
    var isTitle: Boolean = false

    //作业序号
    var homeworkIndex: Int = 0
}
