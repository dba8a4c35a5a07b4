/*
 * Handles taps on the level-selection grid: for any item whose itemType is not 0, it either shows
 * a toast when the item is locked or dismisses the popup, copies the item's level and template id
 * into the fragment's selectLevel and mSelectLevelTemplateId, and then calls refreshDataByLevel
 * with those two values. The list is read through the Ref on every access, so the handler always
 * sees whatever list the Ref holds at click time. Tapping the item that already matches both the
 * selected template id and the selected level does nothing.
 */
package com.garvabex.parents.module.course.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.base.window.HtPopup
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import kotlin.jvm.internal.Ref

class CourseLevelItemClick(val uiList: Ref.ObjectRef<MutableList<NewCourseItemBean>>, val courseFragment: CourseTabFragment, val popupWindow: HtPopup?) :
    (View, RecyclerView.ViewHolder, Int) -> Unit {
    override fun invoke(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Items of itemType 0 never react to taps.
        if (uiList.element[position].itemType == 0) {
            return
        }
        // An item with a null templateInfo yields a null id, which never equals the Int held in
        // mSelectLevelTemplateId, so such items always take this branch.
        if (uiList.element[position].templateInfo?.id != courseFragment.mSelectLevelTemplateId) {
            //课程还未解锁到这里哦~
            if (uiList.element[position].locked) {
                ToastUtil.showToast("课程还未解锁到这里哦~")
            } else {
                popupWindow?.dismiss()
                courseFragment.selectLevel = uiList.element[position].level
                // Items without templateInfo store 0 as the selected template id.
                if (uiList.element[position].templateInfo != null) {
                    courseFragment.mSelectLevelTemplateId =
                    uiList.element[position].templateInfo?.id!!
                } else {
                    courseFragment.mSelectLevelTemplateId = 0
                }
                // Reloads with the values just written above, so the assignments must come first.
                courseFragment.refreshDataByLevel(
                    courseFragment.selectLevel,
                    courseFragment.mSelectLevelTemplateId
                )
            }
        } else {
            // Same template as the current selection: the item is reselected only if its level
            // differs. For example, with level 3 and template 7 selected, tapping level 4 with
            // template 7 reloads with (4, 7), while tapping level 3 with template 7 is ignored.
            if (courseFragment.selectLevel != uiList.element[position].level) {
                //课程还未解锁到这里哦~
                if (uiList.element[position].locked) {
                    ToastUtil.showToast("课程还未解锁到这里哦~")
                } else {
                    popupWindow?.dismiss()
                    courseFragment.selectLevel = uiList.element[position].level
                    if (uiList.element[position].templateInfo != null) {
                        courseFragment.mSelectLevelTemplateId =
                        uiList.element[position].templateInfo?.id!!
                    } else {
                        courseFragment.mSelectLevelTemplateId = 0
                    }
                    courseFragment.refreshDataByLevel(
                        courseFragment.selectLevel,
                        courseFragment.mSelectLevelTemplateId
                    )
                }
            }
        }
    }
}
