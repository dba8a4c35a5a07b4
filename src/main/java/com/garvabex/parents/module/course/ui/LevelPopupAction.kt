/*
 * Opens a full-screen level-picker popup whose transparent top spacer covers the area above the
 * course list. It then fills a two-column grid from the given adapter, preselects the entry
 * matching the fragment's current level and template, and routes item taps to
 * CourseLevelItemClick. The spacer height is derived from the on-screen y of the course list,
 * minus the status bar height and a small device-dependent offset. It is cached in the fragment's
 * marginTopTotal so later popups reuse it. The menu style is switched on before showing and
 * switched off in the dismiss listener.
 */
package com.garvabex.parents.module.course.ui

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.widget.statusbar.StatusBarHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.base.window.HtPopup
import com.garvabex.parents.module.course.adapter.CourseSelectLevelAdapter
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class LevelPopupAction(val courses: MutableList<NewCourseItemBean>?, val locationArray: IntArray, val courseFragment: CourseTabFragment,val adapter: CourseSelectLevelAdapter,
                       val uiList : Ref.ObjectRef<MutableList<NewCourseItemBean>>): () -> Unit {
    override fun invoke() {
        // Only the courses list is checked here; the grid itself is filled from the adapter and
        // uiList.
        if (courses.isNullOrEmpty()) {
            ToastUtil.showToast("获取数据失败，请稍候重试~")
            return
        }
        // Holds the list's screen y in a Ref so the view listener, the delayed re-measure and the
        // root click listener all read and update one value.
        val location = Ref.IntRef()
        // Index 1 of a getLocationOnScreen array is the y coordinate; the same array is later
        // refilled in place, so the caller sees updated values.
        location.element = locationArray[1]
        courseFragment.changeLevelMenuStyle(true)
        val statusBarH: Ref.IntRef = Ref.IntRef()
        // Extra amount subtracted from the spacer height: 16dp when StatusBarHelper.isRedmi() is
        // true, otherwise 1dp.
        if (StatusBarHelper.isRedmi()) {
            statusBarH.element = DensityHelper.dp2px(16.0f)
        } else {
            statusBarH.element = DensityHelper.dp2px(1.0f)
        }

        // Sized to the full display with no dimming, and anchored to root_v with Gravity.LEFT and
        // offset 0.
        HtPopup.create()
            .setContentView(
                courseFragment.context,
                R.layout.pop_select_course_level
            )
            .setAnimationStyle(R.style.dialog_alphaAnimation)
            .setWidth(courseFragment.resources.displayMetrics.widthPixels)
            .setHeight(courseFragment.resources.displayMetrics.heightPixels)
            .setDimValue(0.0f)
            .setOnDismissListener {
                courseFragment.changeLevelMenuStyle(false)
            }
            .setOnViewListener { view, popup ->
                val params = view.findViewById<View>(R.id.v_transparent)
                    .layoutParams
                // A marginTopTotal of 0 means no height has been computed yet. If the stored y is
                // also 0, the list is re-measured after 300 ms before the height is set. Example:
                // y 400, status bar 60 and offset 3 give 400 − 60 − 3 = 337 px for the spacer.
                if (courseFragment.marginTopTotal == 0) {
                    if (location.element == 0) {
                        courseFragment.view!!
                            .findViewById<CustomerSwipeRefreshLayout>(R.id.swipe_layout_course)
                            .postDelayed({
                                courseFragment.view!!
                                    .findViewById<CustomerSwipeRefreshLayout>(R.id.swipe_layout_course)
                                    .getLocationOnScreen(locationArray)
                                location.element = locationArray[1]
                                courseFragment.marginTopTotal = location.element - StatusBarHelper.getStatusBarHeight(
                                        courseFragment.context
                                    ) - statusBarH.element
                                // abs keeps the layout height non-negative even when the
                                // subtraction goes below zero.
                                params.height = abs(courseFragment.marginTopTotal)
                                view.findViewById<View>(R.id.v_transparent)
                                    .layoutParams = params
                            }, 300)

                    } else {
                        courseFragment.marginTopTotal = location.element - StatusBarHelper.getStatusBarHeight(
                                courseFragment.context
                            ) - statusBarH.element
                        params.height = abs(courseFragment.marginTopTotal)
                        view.findViewById<View>(R.id.v_transparent)
                            .layoutParams = params
                    }
                } else {
                    // A cached positive height is reused as is; zero or negative values are
                    // recomputed from the current y.
                    if (courseFragment.marginTopTotal <= 0) {
                        courseFragment.marginTopTotal =
                            location.element - StatusBarHelper.getStatusBarHeight(
                                courseFragment.context
                            ) - statusBarH.element
                    }
                    params.height = abs(courseFragment.marginTopTotal)
                    view.findViewById<View>(R.id.v_transparent)
                        .layoutParams = params
                }
                view.findViewById<View>(R.id.ll_pop_root)
                    .setOnClickListener {
                        // While the y is still 0, each tap outside the grid re-reads the list
                        // position into the shared array before dismissing.
                        if (location.element == 0) {
                            courseFragment.view!!
                                .findViewById<CustomerSwipeRefreshLayout>(R.id.swipe_layout_course)
                                .getLocationOnScreen(locationArray)
                            location.element = locationArray[1]
                        }
                        if (popup != null) {
                            popup.dismiss()
                        }
                    }
                val recyclerView =
                    view.findViewById<RecyclerView>(R.id.rv_course_level)
                recyclerView.setLayoutManager(
                    GridLayoutManager(
                        courseFragment.context,
                        2
                    )
                )
                (recyclerView.getLayoutManager() as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {

                        // Items of itemType 0 and 2 fill both columns, itemType 1 takes one
                        // column, and any other type falls back to one column.
                        override fun getSpanSize(position: Int): Int {
                            val item: NewCourseItemBean = adapter.getItem(position)
                            when (item.itemType) {
                                0 ->
                                    return 2
                                1 ->
                                    return 1
                                2 ->
                                    return 2
                            }
                            return 1
                        }

                    }
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(CourseSelectLevelAdapter.FirstItemDecoration(
                        adapter
                    )
                )
                // Starts from the fragment's mSelectPos and overwrites it with the index of the
                // first item that is not itemType 2, has a nonzero level equal to selectLevel, and
                // has a template id equal to mSelectLevelTemplateId. For [type 0, type 1 level 1
                // template 5, type 1 level 2 template 7] with level 2 and template 7 selected, pos
                // becomes 2. If nothing matches, mSelectPos is kept.
                var i = 0
                val list = uiList.element
                var pos = courseFragment.mSelectPos
                val selectLevel = courseFragment.selectLevel
                val it = list.iterator()
                var i4 = 0
                // Preselect the item matching the current level and template
                while (it.hasNext()) {
                    val next = it.next()
                    i = i4 + 1
                    if (next.itemType != 2 && next.level != 0 && next.level == courseFragment.selectLevel && next.templateInfo != null && next.templateInfo!!.id == courseFragment.mSelectLevelTemplateId) {
                        pos = i4
                        break
                    }
                    i4 = i
                }

                adapter.setSelectPos(pos)
                // The popup is passed along so a successful selection can dismiss it.
                adapter.setOnItemClickListener(
                    CourseLevelItemClick(
                        uiList,
                        courseFragment,
                        popup
                    )
                )
            }.showAtAnchorView(
                courseFragment.view!!
                    .findViewById<View>(R.id.root_v),
                Gravity.LEFT,
                0
            )
    }
}
