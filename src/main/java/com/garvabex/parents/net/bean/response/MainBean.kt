package com.garvabex.parents.net.bean.response
import com.google.gson.JsonElement

/**
 * item is the only parameter without a default, so it must always be passed. It stays a raw
 * JsonElement for callers to parse.
 */
data class MainBean(
    val icon: String = "",
    val item: JsonElement,
    val name: String = "",
    val title: String = "",
    val nextUnitOpenTime: Long = 0,
    val currentClassId: Int = 0,
    val currentCourseId: Int = 0,
    val currentSubjectId: Int = 0,
    val currentUnitName: String = "",
    val currentSubjectName: String = "",
    val currentUnitId: Int = 0,
    val currentComplete: Int = 0,
    val currentTotal: Int = 0,
    val totalUnitTime: Long = 0,
    val homeworkUrl: String = "",
    val isShowMore: Boolean = false
) : ICommonType {
    /** Any type but the survey card's 1. */
    override fun getItemType(): Int = 0
}
