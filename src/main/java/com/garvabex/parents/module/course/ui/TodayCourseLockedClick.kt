/*
 * Handles a tap on a today-course card. A locked course only shows a not-yet-open toast. An open
 * one asks AppInit.getWhiteList to choose between the white-user and non-white-user profile
 * actions and then tracks the card entry event.
 */
package com.garvabex.parents.module.course.ui

import com.garvabex.parents.AppInit
import com.garvabex.parents.R
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

internal class TodayCourseLockedClick(
    private val todayCourse: CalendarCourseBean,
    private val activity: CalendarActivity,
    private val statisticJson: JSONObject
) : () -> Unit {

    override fun invoke() {
        if (todayCourse.locked) {
            ToastUtil.showToast(activity.resources.getString(R.string.course_un_open_hint))
        } else {
            // Opens the unit profile, flagged by whether the user is on the white list
            AppInit.getWhiteList(
                WhiteUserProfileAction(activity, todayCourse),
                NonWhiteUserProfileAction(activity, todayCourse)
            )
            // A locked tap is never tracked; only this path sends the card entry event.
            StatisticsUtil.track(
                EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE_CARD.eventName,
                statisticJson
            )

        }
    }

}
