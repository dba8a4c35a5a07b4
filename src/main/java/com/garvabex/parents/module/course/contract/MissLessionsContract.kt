/*
 * Pairs a view and presenter: getMissLessions takes a subject group that may be null, and the
 * resulting LevelUnitBaseItem list, which may also be null, comes back through onGetMissLessions.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.SubjectGroupBean

interface MissLessionsContract {
    interface View : IBaseView {
        fun onGetMissLessions(courContent: List<LevelUnitBaseItem>?)
    }

    interface Presenter : IPresenter {
        fun getMissLessions(subjectGroupBean: SubjectGroupBean?)
    }
}
