/*
 * Builds one course row per NewCourseItemBean by filling its item container with a MainCourseItem
 * card for each unit, and gives each card a click action. Each card's look is chosen by the first
 * unit flag that matches, in this order: order pool, un-activated, teacher, then a normal lesson
 * card. Normal locked lessons whose open time is more than a minute away get a delayed Runnable on
 * the shared Handler, keyed by the unit. That Runnable unlocks the unit and posts a
 * ChangeCourseStatusEvent. Clicks read the unit's flags again when they happen, so they route to a
 * page or dialog and send a statistics event based on the unit's state at click time.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.widget.LinearLayout
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.gone
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.ClassPoolDialog
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ClassModelInfo
import com.garvabex.parents.net.bean.event.ChangeCourseStatusEvent
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.net.bean.response.NewUnit
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.widget.course.MainCourseItem
import io.reactivex.functions.Action
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The handler is shared by all rows and holds the pending unlock timers. Each timer uses its unit
 * object as the token, so it can be found and replaced on a later bind.
 */
class CourseTabListAdapter(
    val handler: Handler,
    val context: Context,
    val data: List<NewCourseItemBean>
) : RecycleCommonAdapter<NewCourseItemBean>(context, R.layout.item_main_course, data) {
    /**
     * Called for each bound row. It rebuilds every card from scratch, so all per-unit display
     * state comes from the unit and item fields at bind time.
     */
    override fun convert(holder: ViewHolder, item: NewCourseItemBean, position: Int) {
        val itemContainer = holder.getView<LinearLayout>(R.id.item_container)
        // Recycled holders still carry the cards of the row they showed before. Without this,
        // cards from earlier binds would pile up in the container.
        itemContainer.removeAllViews()
        // A null or empty unit list leaves the container empty, with no cards and no click
        // handlers.
        if (item.units.isNullOrEmpty()) return
        item.units?.forEach { unit ->
            val courseItem = MainCourseItem(context)
            // Only the first matching branch applies. A unit that is both un-activated and a
            // teacher is shown as un-activated.
            when {
                // This branch is checked first, so the order-pool card wins over every other flag
                // the unit may have.
                unit.isOrderPool -> {
                    //等待接单中！接单是最高优先级
                    courseItem.loadClassesPoolImg()
                    courseItem.mainTitleContent("工程师分配中，请耐心等待…")
                    courseItem.subTitleContent("关注微信公众号")
                    courseItem.setDescInfo("获得实时信息")
                    courseItem.setOpenTime(0L)
                }
                unit.isUnActived -> {

                    when (unit.courseCategoryId) {
                        // Units in categories 3 and 4 get a hidden card. The card is still added
                        // at the end of the loop and keeps its click handler.
                        3, 4 -> {
                            courseItem.gone()
                        }
                        else -> {
                            // The other categories show the un-activated image and clear all three
                            // text fields. Open time 0 is passed just as in the order-pool and
                            // teacher cards.
                            courseItem.loadUnActiveImg()
                            courseItem.mainTitleContent("")
                            courseItem.subTitleContent("")
                            courseItem.setDescInfo("")
                            courseItem.setOpenTime(0L)

                        }
                    }
                }
                // Teacher cards always show as unlocked, whatever unit.locked holds. The avatar
                // goes through checkScheme before it is loaded.
                unit.isTeacher -> {
                    courseItem.lockStatus(unit.avatar.checkScheme(), false)
                    courseItem.mainTitleContent(unit.teacherName)
                    courseItem.subTitleContent("添加辅导老师微信")
                    courseItem.setDescInfo("获得专属服务")
                    courseItem.setOpenTime(0L)
                }
                else -> {
                    courseItem.setOpenTime(unit.openTime)
                    // The "levelUnitList" entry of unitShowName takes precedence. Without it, the
                    // title is built from order and name: unitOrder 3 with name "Intro" gives "第3课
                    // Intro".
                    courseItem.mainTitleContent(unit.unitShowName?.get("levelUnitList")
                        ?: String.format("第%d课 %s", unit.unitOrder, unit.name))
                    // The template line is only set when templateInfo is present, so a recycled
                    // card never keeps an old value because each bind builds a new card.
                    item.templateInfo?.let {
                        courseItem.setTemplateInfo(it.combinationName)
                    }
                    courseItem.setLevelInfo(item.level)

                    courseItem.setItemLiveTag(unit.isLive, unit.unitShowType)
                    courseItem.setItemHardwareTag(
                        NewUnit.isHardWareCourse(
                            unit.unitContentType,
                            unit.isHardWare
                        )
                    )
                    // Locked lessons show their open time in the description. Unlocked ones show
                    // study progress instead.
                    if (unit.locked) {
                        //误差一分钟
                        val currentTimeMillis =
                            System.currentTimeMillis() - CustomApplication.deltaMillisTime
                        // The current time is the system clock minus
                        // CustomApplication.deltaMillisTime. Example: an open time 600,000 ms
                        // ahead is more than 60,000, so a timer is scheduled. At 30,000 ms ahead,
                        // the second branch unlocks at once. A negative difference, meaning the
                        // open time has passed, matches neither branch, so locked is left as it
                        // is.
                        if (unit.openTime - currentTimeMillis > 60 * 1000) {
                            // Removing earlier callbacks with this unit as token keeps rebinds
                            // from stacking several timers for the same unit.
                            handler.removeCallbacksAndMessages(unit)
                            // The delay is the time to open minus one minute, measured on the
                            // uptime clock that postAtTime uses. In the 600,000 ms example it
                            // fires 540,000 ms from now. It only flips the flag and posts the
                            // event, so it does not redraw this card itself.
                            handler.postAtTime({
                                unit.locked = false
                                EventBus.getDefault().post(ChangeCourseStatusEvent(unit))
                            }, unit, SystemClock.uptimeMillis() + unit.openTime - currentTimeMillis - (60 * 1000))
                        } else if (unit.openTime - currentTimeMillis in 0..60 * 1000) {
                            // Inside the last minute the unit is unlocked during this bind. The
                            // lockStatus call below then shows it as open.
                            unit.locked = false
                        }
                        // Only hour and minute are shown, in the device's default time zone, so an
                        // open time on another day shows without its date. This text is set even
                        // when the line above has just unlocked the unit.
                        val sdf = SimpleDateFormat("HH:mm")
                        val timeStr = sdf.format(Date(unit.openTime))
                        courseItem.setDescInfo(timeStr.let { "开课时间：$it" })
                    } else {
                        //已解锁
                        courseItem.studyProgress(unit)

                    }
                    // This call runs after the timer logic, so it sees any unlock made during this
                    // bind.
                    courseItem.lockStatus(unit.avatar.checkScheme(), unit.locked)
                }
            }
            //双击防抖动
            DealDoubleClickHelper.click(courseItem) {
                // unit.locked is read when the click happens, not when the card was bound. So a
                // unit unlocked later by the timer takes the unlocked path without being rebound.
                // The locked check comes before every flag branch.
                if (unit.locked) {
                    ToastUtil.showToast("还未开课，请耐心等待~")
                    val properties = JSONObject()
                    properties.put("unitStatus", "lock")
                    // The tracked event is the same for all categories. Categories 3 and 4 also
                    // pass their category id to ClassModelInfo.
                    when (unit.courseCategoryId) {
                        3, 4 -> {
                            StatisticsUtil.track(
                                EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                ClassModelInfo(
                                    unit.subjectId.toString(),
                                    unit.courseCategoryId.toString()
                                ),
                                properties
                            )
                        }
                        else -> {
                            StatisticsUtil.track(
                                EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                ClassModelInfo(unit.subjectId.toString()),
                                properties
                            )
                        }
                    }
                } else {
                    // The click order differs from the display order above, but order pool units
                    // skip the first two branches, so they open the pool dialog like their card
                    // suggests.
                    when {
                        // Build and step both use URL_NEXT_COURSE_INFO. The title extra comes from
                        // R.string.title_sign_up_success.
                        unit.isUnActived && !unit.isOrderPool -> {
                            //跳转到支付页面
                            UrlStepRouter.pageStep(
                                RouterEnter().build(Constants.ConfigConstant.URL_NEXT_COURSE_INFO),
                                Constants.ConfigConstant.URL_NEXT_COURSE_INFO,
                                hashMapOf(
                                    "video_title_key" to context.resources.getString(R.string.title_sign_up_success)
                                )
                            )

                            // Both outcomes of this condition put the same "secondLevelPayment"
                            // status.
                            val properties = JSONObject()
                            properties.put(
                                "unitStatus",
                                if (unit.courseCategoryId == 3 || unit.courseCategoryId == 4) {
                                    "secondLevelPayment"
                                } else {
                                    "secondLevelPayment"
                                }
                            )
                            // Unlike the locked path, this uses the two-argument ClassModelInfo
                            // for every category. The category id is given for 3 and 4, and an
                            // empty string for the others.
                            StatisticsUtil.track(
                                EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                ClassModelInfo(
                                    unit.subjectId.toString(),
                                    when (unit.courseCategoryId) {
                                        3, 4 -> {
                                            unit.courseCategoryId.toString()
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                ),
                                properties
                            )

                        }

                        // This route also passes the sign-up title extra. The teacher URL gets the
                        // class id as a query parameter.
                        unit.isTeacher && !unit.isOrderPool -> {
                            UrlStepRouter.pageStep(
                                RouterEnter().build(Constants.ConfigConstant.URL_NEXT_COURSE_INFO),
                                Constants.ConfigConstant.URL_TEACHER_WX + "?classId=${unit.classId}",
                                hashMapOf(
                                    "video_title_key" to context.resources.getString(R.string.title_sign_up_success)
                                )
                            )

                            // JSONObject.put returns the same object, so both fields end up in one
                            // properties object. The teacher id comes from unit.id.
                            val properties = JSONObject().put("classId", unit.classId)
                                .put("teacherId", unit.id)
                            StatisticsUtil.track(
                                EventParamEnum.LEARNING_COURSELIST_TEACHERCARD_CLICK.eventName,
                                ClassModelInfo(
                                    unit.subjectId.toString(), when (unit.courseCategoryId) {
                                        3, 4 -> {
                                            unit.courseCategoryId.toString()

                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                ),
                                properties
                            )
                        }

                        // This branch shows the class-pool dialog. Its tracking call passes the
                        // enum value itself rather than its eventName, and it sends no properties
                        // object.
                        unit.isOrderPool -> {
                            //直接唤起接单弹窗
                            ClassPoolDialog(context).show()

                            // Categories 3 and 4 add their category id to ClassModelInfo. Other
                            // categories pass only the subject id.
                            when (unit.courseCategoryId) {
                                3, 4 -> {
                                    StatisticsUtil.track(
                                        EventParamEnum.LEARNING_COURSELIST_NOCLASSCARD_CLICK,
                                        ClassModelInfo(
                                            unit.subjectId.toString(),
                                            unit.courseCategoryId.toString()
                                        )
                                    )

                                }
                                else -> {
                                    StatisticsUtil.track(
                                        EventParamEnum.LEARNING_COURSELIST_NOCLASSCARD_CLICK,
                                        ClassModelInfo(unit.subjectId.toString())
                                    )
                                }
                            }
                        }
                        else -> {

                            // Two Actions are given to getWhiteList. The first pushes the unit
                            // profile with is_white_user true and the second with false. Which one
                            // runs is decided inside getWhiteList. Apart from that flag, the route
                            // extras and tracking are the same in both.
                            AppInit.getWhiteList(Action {
                                // The adapter's context must be a BaseActivity. Otherwise this
                                // cast throws when the card is clicked, not when the adapter is
                                // built.
                                RouterEnter(context as BaseActivity)
                                    .build("/unit/profile")
                                    .push(
                                        hashMapOf(
                                            "is_white_user" to true,
                                            "is_Morton_course" to SubjectICommons.isMorton(unit.subjectId),
                                            "subject_id" to unit.subjectId,
                                            "templateId" to unit.templateId,
                                            "courseCategoryId" to unit.courseCategoryId,
                                            "course_id" to item.id,
                                            "unit_id" to unit.id,
                                            "unit_type" to unit.unitType,
                                            "levelId" to item.id
                                        )
                                    )
                                // The properties are built inside the Action, so they are only
                                // sent on the route that actually runs. course_id and levelId both
                                // carry item.id.
                                val properties = JSONObject()
                                properties.put("unitStatus", "unlock")
                                properties.put("courseId", item.id)
                                properties.put("unitId", unit.id)
                                properties.put("classId", unit.classId)
                                when (unit.courseCategoryId) {
                                    3, 4 -> {
                                        StatisticsUtil.track(
                                            EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                            ClassModelInfo(
                                                unit.subjectId.toString(),
                                                unit.courseCategoryId.toString()
                                            ),
                                            properties
                                        )

                                    }
                                    else -> {
                                        StatisticsUtil.track(
                                            EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                            ClassModelInfo(
                                                unit.subjectId.toString()
                                            ),
                                            properties
                                        )

                                    }
                                }
                            }, Action {
                                // The same context cast as in the white-list route applies here.
                                // Both calls build the same "/unit/profile" route.
                                RouterEnter(context as BaseActivity)
                                    .build("/unit/profile")
                                    .push(
                                        hashMapOf(
                                            "is_white_user" to false,
                                            "subject_id" to unit.subjectId,
                                            "is_Morton_course" to SubjectICommons.isMorton(unit.subjectId),
                                            "courseCategoryId" to unit.courseCategoryId,
                                            "course_id" to item.id,
                                            "unit_id" to unit.id,
                                            "unit_type" to unit.unitType,
                                            "levelId" to item.id,
                                            "templateId" to unit.templateId
                                        )
                                    )
                                // These are the same properties as the white-list route, so the
                                // two routes' analytics can only be told apart by other data the
                                // tracker collects.
                                val properties = JSONObject()
                                properties.put("unitStatus", "unlock")
                                properties.put("courseId", item.id)
                                properties.put("unitId", unit.id)
                                properties.put("classId", unit.classId)
                                when (unit.courseCategoryId) {
                                    3, 4 -> {
                                        StatisticsUtil.track(
                                            EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                            ClassModelInfo(
                                                unit.subjectId.toString(),
                                                unit.courseCategoryId.toString()
                                            ),
                                            properties
                                        )

                                    }
                                    else -> {
                                        StatisticsUtil.track(
                                            EventParamEnum.LEARNING_COURSELIST_UNITCARD_CLICK.eventName,
                                            ClassModelInfo(
                                                unit.subjectId.toString()
                                            ),
                                            properties
                                        )

                                    }
                                }
                            })


                        }

                    }
                }
            }
            // Every unit adds exactly one card, hidden ones included. So the container's child
            // count always equals the unit count.
            itemContainer.addView(courseItem)
        }
    }
}
