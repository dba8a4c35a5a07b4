/*
 * Declares the chapter-list screen contract. The presenter takes a subject plus course, template
 * and level ids, and it answers through one of two view callbacks: a plain unit list, or a Morton
 * chapter bean.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.MortonChapterInfoBean
import com.garvabex.parents.net.bean.response.SubjectICommons

class ChapterAllContract{
    interface View: IBaseView {
        fun onGetChapterInfo(courContents: List<LevelUnitBaseItem>)
        fun onGetMortonChapterInfo(mortonChapterInfoBean: MortonChapterInfoBean)
    }
    interface Presenter:IPresenter{
        fun onGetChapterInfo(subject: SubjectICommons, courseId:Int, templateId: Int, levelId: Int)
    }
}
