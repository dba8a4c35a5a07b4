/*
 * Handles a tap on one of three controls of a today-course card, chosen by the tapped view's id.
 * Each control routes to a page built from the course's subject, course, unit and class ids, then
 * sends a statistics event. The accompany control opens the course company page. The report
 * control marks the unit's homework as seen and opens either a native report or a web report. The
 * notes control opens the unit's PDF in the web page. The shared statisticJson goes with every
 * event, and on the accompany path it first gets extra keys.
 */
package com.garvabex.parents.module.course.ui

import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.net.bean.response.H
import com.garvabex.parents.provider.UserRexProvider
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

internal class TodayCourseItemClick(
    private val view: View,
    private val activity: CalendarActivity,
    private val todayCourse: CalendarCourseBean,
    private val statisticJson: JSONObject,
    private val itemView: View,
    private val isShowCompanyView: Boolean
) : () -> Unit {
    override fun invoke() {
        // Any other view id falls through with no navigation and no tracking.
        when (view.id) {
            R.id.tv_more -> {
                // referContent becomes "main/course", which is the path with only its first slash
                // removed.
                RouterEnter(activity).build("/course/course_company").push(
                    hashMapOf(
                        "class_id" to todayCourse.classId,
                        "course_id" to todayCourse.course.id,
                        "subject_id" to todayCourse.subject.id,
                        "unit_id" to todayCourse.unit.id,
                        "referContent" to "/main/course".replaceFirst("/", "")

                    )
                )
                // These puts change the caller's statisticJson itself, so the added keys stay in
                // it for any later event that reuses the object.
                statisticJson.put("entrance", "courseCard")
                statisticJson.put("subjectId", todayCourse.subject.id)
                statisticJson.put("levelNum", todayCourse.course.id)
                statisticJson.put("unitNum", todayCourse.unit.id)
                statisticJson.put("isLearning", isShowCompanyView)
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_PARENTSACCOMPANY.eventName,
                    statisticJson
                )
            }
            R.id.rel_report -> {
                // Holds the last seen homework commit time for each unit, keyed by the unit id as
                // text; e.g. unit 12 with commitTime 1700 stores "12" -> 1700.
                val map: HashMap<String, Long> = activity.newHomeWorkRecord
                val homeWork: H? = todayCourse.homeWork
                // Without homework nothing is recorded or opened, but the class-report event below
                // is still tracked.
                if (homeWork != null) {
                    map[todayCourse.unit.id.toString()] = homeWork.commitTime.toLong()
                    // The map is assigned back through the property setter so the activity holds
                    // the updated record, and then the card's new badge is hidden.
                    activity.newHomeWorkRecord = map
                    itemView.findViewById<View>(R.id.iv_new).setVisibility(View.GONE)
                    // More than one homework goes to the native report page, while a count of 0 or
                    // 1 opens the single homework's web report; e.g. totalCount 2 routes to
                    // course_report and 1 to the web page.
                    if (homeWork.totalCount > 1) {
                        RouterEnter(activity).build("/course/course_report").push(
                            hashMapOf(
                                "subject_id" to todayCourse.subject.id,
                                "course_id" to todayCourse.course.id,
                                "unit_id" to todayCourse.unit.id
                            )
                        )
                    } else {
                        // extraParam holds the ids as JSON text and travels with the URL in
                        // WebModelInfo for the share statistic.
                        val extraParam = JSONObject()
                        extraParam.put("class_id", todayCourse.classId)
                        extraParam.put("unit_id", todayCourse.unit.id)
                        extraParam.put("subject_id", todayCourse.subject.id)
                        extraParam.put("course_id", todayCourse.course.id)
                        val url: String =
                            UserRexProvider.getHomeworkUrl(todayCourse.subject.id, homeWork.id)
                        val param = extraParam.toString()
                        val info = WebModelInfo(url, param)
                        // The referer becomes "unit/profile".
                        info.referer_url =
                            "/unit/profile".replaceFirst("/", "")

                        RouterEnter(activity).build("/web/details").push(
                            hashMapOf(
                                "commonParams" to WebCommonParam(
                                    url,
                                    shareFlag = true,
                                    title = activity.getString(R.string.course_report_title)
                                ),
                                "shareParams" to WebShareParams(bitmap = R.mipmap.share_report, webPageUrl = url),
                                "statisticParams" to WebStatisticParams(info, EventParamEnum.FAMILY_H5_CLICK_SHARE)
                            )
                        )
                    }
                }
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_CLASSREPORT.eventName,
                    statisticJson
                )
            }
            // pdfUrlDelegate is called twice with the same pdf value, once for the page URL and
            // once for the share link.
            R.id.tv_pdf -> {
                RouterEnter(activity).build("/web/details").push(
                    hashMapOf(
                        "commonParams" to WebCommonParam(
                            WebPageHelper.pdfUrlDelegate(todayCourse.unit.pdf),
                            shareFlag = true,
                            title = activity.getString(R.string.course_pdf_title)
                        ),
                        "shareParams" to WebShareParams(
                            bitmap = R.mipmap.share_learning,
                            title = activity.getString(R.string.course_pdf_title),
                            webPageUrl = WebPageHelper.pdfUrlDelegate(todayCourse.unit.pdf)
                        )
                    )
                )

                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_CHECKNOTES.eventName,
                    statisticJson
                )
            }

        }

    }

}
