package com.garvabex.parents.net.bean.response
import com.google.gson.JsonElement
import com.google.gson.JsonNull

/**
 * item stays a raw JsonElement for callers to parse; the survey card built by MainPresenter has none.
 * type, surveyId, surveyUrl and imageUrl are the survey card's fields.
 */
data class MainBean(
    val icon: String = "",
    val item: JsonElement = JsonNull.INSTANCE,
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
    val isShowMore: Boolean = false,
    val type: Int = 0,
    val surveyId: Int = 0,
    val surveyUrl: String = "",
    val imageUrl: String = ""
) : ICommonType {
    /** Any type but the survey card's 1. */
    override fun getItemType(): Int = 0
}
