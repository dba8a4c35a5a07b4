/*
 * Routes to the URL_NEXT_COURSE_INFO page, passing URL_TEACHER_WX with "?classId=" and the class
 * id appended, plus an empty parameter map. For example, classId 12 gives the URL_TEACHER_WX value
 * followed by "?classId=12".
 */
package com.garvabex.parents.module.course.ui

import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter

class UnassignedPageAction(private val classId: Int): () -> Unit {

    override fun invoke() {
        val urlStr = Constants.ConfigConstant.URL_TEACHER_WX + "?classId=" + classId
        UrlStepRouter.pageStep(RouterEnter().build(Constants.ConfigConstant.URL_NEXT_COURSE_INFO), urlStr, hashMapOf())
    }

}
