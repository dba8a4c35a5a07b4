/*
 * Binds a RecyclerView list of missed units onto MainCourseItem cards. Each LevelUnitBaseItem is
 * either a ChapterInfoBean or, by cast, a MortonCourseLearningInfoBean. Both branches call the
 * same card setters, but read fields from differently shaped beans. Each click goes through
 * AppInit.getWhiteList with two callbacks, and both end in navigateToCourseDetail for the
 * /unit/profile route. The two callbacks differ only in the is_white_user flag they pass.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.view.View
import com.garvabex.parents.AppInit
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.ChapterInfoBean
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.MortonCourseLearningInfoBean
import com.garvabex.parents.net.bean.response.NewUnit
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.widget.course.MainCourseItem
import io.reactivex.functions.Action

class MissLessionsAdapter(val context: Context, val data: List<LevelUnitBaseItem>) :
    RecycleCommonAdapter<LevelUnitBaseItem>(context, R.layout.item_miss_lession, data) {

    /**
     * Configures one card per bind. Everything set here is set again on every bind, so recycled
     * holders show only the current item's data.
     */
    override fun convert(holder: ViewHolder, item: LevelUnitBaseItem, position: Int) {
        val itemCourse = holder.getView<MainCourseItem>(R.id.item_course)
        val topPadding = holder.getView<View>(R.id.v_top_padding)
        // Only the first row shows the top spacer. The else branch hides it again because a
        // recycled holder keeps whatever visibility an earlier position gave it.
        if (position == 0) topPadding.visible() else topPadding.gone()
        // The avatar is loaded before the type branch because both bean types expose it under the
        // same name.
        itemCourse.loadNormalImg(item.avatar.checkScheme())
        when (item) {
            is ChapterInfoBean -> {
                // Prefer the server-provided display name, otherwise build it from the unit order
                val mainTitle = item.unitShowName?.get("levelUnitList")
                    ?: String.format("第%d课 %s", item.unitOrder, item.name)
                // With no levelUnitList entry, or a null unitShowName, unitOrder 3 and name
                // "Colors" produce "第3课 Colors".
                itemCourse.mainTitleContent(mainTitle)
                itemCourse.setTemplateInfo(item.templateInfo.combinationName)
                itemCourse.setLevelInfo(item.level)
                itemCourse.setItemLiveTag(item.isLive, item.unitShowType)
                itemCourse.setItemHardwareTag(
                    NewUnit.isHardWareCourse(
                        item.unitContentType,
                        item.isHardWare
                    )
                )
                itemCourse.studyProgress(item)
                itemCourse.lockStatus(item.avatar.checkScheme(), false)
                itemCourse.setOpenTime(item.openTime)
                itemCourse.setOnClickListener {
                    // getWhiteList receives two Actions. The first navigates with isWhiteUser true
                    // and the second with false. Which one runs is decided inside AppInit.
                    AppInit.getWhiteList(
                        Action {
                            navigateToCourseDetail(
                                true, item.subjectId, item.courseId, item.unitId,
                                item.templateInfo.id, item.courseCategoryId, item.levelId
                            )
                        }, Action {
                            navigateToCourseDetail(
                                false, item.subjectId, item.courseId, item.unitId,
                                item.templateInfo.id, item.courseCategoryId, item.levelId
                            )
                        }
                    )

                }
            }
            else -> {
                // Any item that is not a ChapterInfoBean must be a MortonCourseLearningInfoBean,
                // otherwise this cast throws ClassCastException. After the cast, a smart cast lets
                // the branch read course.level and course.id.
                item as MortonCourseLearningInfoBean
                itemCourse.mainTitleContent(item.name)
                itemCourse.setTemplateInfo(item.templateInfo.combinationName)
                itemCourse.setLevelInfo(item.course.level)
                itemCourse.setItemLiveTag(item.isLive, item.unitShowType)
                itemCourse.setItemHardwareTag(
                    NewUnit.isHardWareCourse(
                        item.unitContentType,
                        item.isHardWare
                    )
                )
                itemCourse.studyProgress(item)
                itemCourse.lockStatus(item.avatar.checkScheme(), false)
                itemCourse.setOpenTime(item.openTime)
                itemCourse.setOnClickListener {
                    AppInit.getWhiteList(
                        Action {
                            // No levelId is passed in this branch, so navigateToCourseDetail sends
                            // its default of 0.
                            navigateToCourseDetail(
                                true, item.subjectId, item.course.id, item.unitId,
                                item.templateInfo.id, item.courseCategoryId
                            )
                        }, Action {
                            navigateToCourseDetail(
                                false, item.subjectId, item.course.id, item.unitId,
                                item.templateInfo.id, item.courseCategoryId
                            )
                        }
                    )

                }
            }
        }

    }

    /**
     * Packs the identifiers into a map under fixed keys and pushes it to /unit/profile through
     * RouterEnter. Callers without a level rely on the default levelId of 0.
     */
    private fun navigateToCourseDetail(
        isWhiteUser: Boolean,
        subjectId: Int,
        courseId: Int,
        unitId: Int,
        templateId: Int,
        courseCategoryId: Int,
        levelId: Int = 0
    ) {
        var map: HashMap<String, Any> =
            hashMapOf(
                "is_white_user" to isWhiteUser,
                "subject_id" to subjectId,
                "unit_id" to unitId,
                "course_id" to courseId,
                "templateId" to templateId,
                "levelId" to levelId,
                "courseCategoryId" to courseCategoryId
            )
        // The adapter's Context must be a BaseActivity. Otherwise this cast throws
        // ClassCastException when the card is clicked, not when the adapter is built.
        RouterEnter(context as BaseActivity).build("/unit/profile").push(map)
    }
}
