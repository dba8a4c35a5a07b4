/*
 * Loads calendar courses for a time range from two API endpoints, merges them into one list, and
 * passes the result to the view. Each method converts both bounds to seconds, zips the two
 * transformed requests, and subscribes through addDisposable; day and month differ only in view
 * callback and error code.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.module.course.contract.CourseContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.rx.DataTransformUtil
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class CoursePresenter : BasePresenter<CourseContract.View>(), CourseContract.Presenter {
    /**
     * 获取那天课程数据
     */
    override fun getCourseInDay(startTime: Long, endTime: Long) {
        //普通课表数据
        val normalCalendarCourse = DataTransformUtil.transformData(apiService.getCalendarCourse(
            startTime = startTime / 1000,
            endTime = endTime / 1000));
        //联合教研课表
        val mortonCalendarCourse = DataTransformUtil.transformData(apiService.getMortonCalendarCourse(
            startTime = startTime / 1000, endTime = endTime / 1000));
        // Zip pairs the first result of each stream, so the merge runs only after both requests
        // answer; if either fails, the combined stream fails and the error callback runs.
        val dayCourse = Observable.zip(
            normalCalendarCourse, mortonCalendarCourse, BiFunction<Optional<*>, Optional<*>, MutableList<CalendarCourseBean>> { normalList, mortonList ->
                val collectList = ArrayList<CalendarCourseBean>()
                if (!normalList.isEmpty) {
                    // Normal entries go first and the others follow, so the merged list keeps that
                    // order and is not sorted by time.
                    collectList.addAll(normalList.get() as MutableCollection<out CalendarCourseBean>)
                }

                if (!mortonList.isEmpty) {
                    collectList.addAll(mortonList.get() as MutableCollection<out CalendarCourseBean>)
                }

                 collectList
            }
        )
        addDisposable(dayCourse, { list ->
            if (list != null && list.size > 0) {
                view.onGetCourseInDay(list)
            } else {
                // An empty merged list is reported as null, the same signal the view gets when
                // there are no courses.
                view.onGetCourseInDay(null)
            }
        }, { errMsg, code ->
            view.onNetError(1, errMsg, code)
        })
    }

    override fun getCourseInMonth(startTime: Long, endTime: Long) {
        // Bounds arrive in milliseconds and are sent in seconds; integer division drops the
        // remainder, so 1700000000999 becomes 1700000000.
        val normalCalendarCourse = DataTransformUtil.transformData(apiService.getCalendarCourse(
            startTime = startTime / 1000,
            endTime = endTime / 1000));

        //联合教研课表
        val mortonCalendarCourse = DataTransformUtil.transformData(apiService.getMortonCalendarCourse(
            startTime = startTime / 1000,
            endTime = endTime / 1000));

        //合并课程
        val monthCourse = Observable.zip(
            normalCalendarCourse, mortonCalendarCourse, BiFunction<Optional<*>, Optional<*>, MutableList<CalendarCourseBean>> { normalList, mortonList ->
                val collectList = ArrayList<CalendarCourseBean>()
                if (!normalList.isEmpty) {
                    collectList.addAll(normalList.get() as MutableCollection<out CalendarCourseBean>)
                }

                if (!mortonList.isEmpty) {
                    collectList.addAll(mortonList.get() as MutableCollection<out CalendarCourseBean>)
                }

                collectList
            }
        )
        // Error code 2 marks the month load, against 1 for the day load, so the view can tell
        // which request failed.
        addDisposable(monthCourse, { list ->
            if (list != null && list.size > 0) {
                view.onGetCourseInMonth(list)
            } else {
                view.onGetCourseInMonth(null)
            }
        },{ errMsg, code ->
            view.onNetError(2, errMsg, code)
        })
    }

}
