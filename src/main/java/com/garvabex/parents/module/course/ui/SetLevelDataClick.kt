package com.garvabex.parents.module.course.ui

import com.garvabex.parents.module.course.adapter.CourseSelectLevelAdapter
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import kotlin.jvm.internal.Ref

/**
 * Opens the level filter popup of the course tab: the work of [LevelPopupAction], given the
 * popup's list directly.
 */
class SetLevelDataClick(
    courses: List<NewCourseItemBean>?,
    locationArray: IntArray,
    courseFragment: CourseTabFragment,
    adapter: CourseSelectLevelAdapter,
    uiList: MutableList<NewCourseItemBean>
) : () -> Unit by LevelPopupAction(
    courses?.toMutableList(), locationArray, courseFragment, adapter,
    Ref.ObjectRef<MutableList<NewCourseItemBean>>().apply { element = uiList }
)
