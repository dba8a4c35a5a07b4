package com.garvabex.parents.net.bean.response

/**
 * The survey card of the old home page (ApiService.getSurveyInfo).
 */
data class SurveyInfo(val surveyId: Int, val surveyUrl: String, val imageUrl: String) : ICommonType {
    override fun getItemType(): Int = 1
}
