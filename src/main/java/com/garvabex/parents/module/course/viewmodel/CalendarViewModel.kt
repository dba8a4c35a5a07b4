/*
 * Fetches calendar courses for a time range and publishes them through LiveData fields shared
 * across calls. Both fetch methods send the same request, turn each returned item into a list of
 * beans and flatten them. The day method keeps the error code and message in a BaseResponse, while
 * the month method reduces any failure to null through requestResponse.
 */
package com.garvabex.parents.module.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garvabex.parents.bean.request.CalendarResponse
import com.garvabex.parents.module.account.presenter.VideoPresenter
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.pattern.mvvm.BaseViewModel

class CalendarViewModel : BaseViewModel() {
    val dailyData = MutableLiveData<BaseResponse<List<CalendarCourseBean>?>>()
    val monthLiveData = MutableLiveData<List<CalendarCourseBean>>()
    /**
     * Returns dailyData itself, whose value is set inside the launchUi block, so callers should
     * observe it; each call overwrites the last result.
     */
    fun getCourseInDay(startTime: Long, endTime: Long): MutableLiveData<BaseResponse<List<CalendarCourseBean>?>> {
        launchUi {
            try {
                // The API expects seconds, the callers pass milliseconds
                val response = VideoPresenter.apiService.getCalendarCourseNew(
                    CalendarResponse(startTime = startTime / 1000,
                        endTime = endTime / 1000))
                // Flattening merges per-item lists: two items giving 3 and 1 beans yield 4; null
                // data stays null.
                dailyData.value = BaseResponse(data = response.data?.map {
                    it.convertToCalendarBean()
                }?.flatten(), errcode = response.code(), err_code = null, errCode = null, errMsg = response.msg())
            } catch (e: Exception) {
                // Errcode -1 marks an exception with no server response.
                dailyData.value = BaseResponse(errcode = -1, err_code = null, errCode = null, errMsg = e.message ?: "Unknown Error", data = null)
            }
        }
        return dailyData
    }

    fun getCourseInMonth(startTime: Long, endTime: Long): LiveData<List<CalendarCourseBean>> {
        launchUi {
            val list = requestResponse {
                VideoPresenter.apiService.getCalendarCourseNew(CalendarResponse(startTime = startTime / 1000,
                    endTime = endTime / 1000))
            }
            // A failed request posts null, not an empty list.
            monthLiveData.value = list?.map { it.convertToCalendarBean() }?.flatten()
        }
        return monthLiveData
    }

    /**
     * Runs the request and gives back its data when the response succeeds; a failed response or a
     * thrown exception gives null.
     */
    private suspend fun <T> requestResponse(block: suspend () -> BaseResponse<T>): T? {
        return try {
            val response = block()
            if (response.isSuccess()) response.data() else null
        } catch (e: Exception) {
            null
        }
    }


}
