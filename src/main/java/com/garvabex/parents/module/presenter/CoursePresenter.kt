package com.garvabex.parents.module.presenter

import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.module.contract.CourseContract
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil

class CoursePresenter : BasePresenter<CourseContract.View>(), CourseContract.Presenter {
    /**
     * The today-course endpoint feeds onGetRecentlyCourse, and a failure reports tag 1 with its
     * message and code.
     */
    override fun getRecentCourse() {
        addDisposable(
            DataTransformUtil.transformData(RetrofitManager.service.getTodayCourse()),
            { response -> view.onGetRecentlyCourse(response.get()) },
            { message, code -> view.onNetError(1, message, code) }
        )
    }

    /**
     * Same shape as getRecentCourse, so both failures reach onNetError with tag 1 and cannot be
     * told apart by the tag alone.
     */
    override fun getPurchaseCourse() {
        addDisposable(
            DataTransformUtil.transformData(RetrofitManager.service.getPurchaseCourse()),
            { response -> view.onGetPurchaseCourse(response.get()) },
            { message, code -> view.onNetError(1, message, code) }
        )
    }


}
