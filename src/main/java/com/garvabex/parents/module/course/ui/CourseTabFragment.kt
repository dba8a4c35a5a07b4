/*
 * Shows one subject group's course list in a tab, with a level/template filter, missed-class and
 * activity-lesson entries, and two empty pages: one offers a purchase, the other asks the user to
 * add a class assistant. For main-course groups, loading is a chain: the teacher QR code, then
 * pool info, then getCourseMix; each step continues even when its request fails, through
 * onNetError. Other groups call getCourseMix directly. The list received in onGetCourses gets a
 * placeholder row for pool entries and teacher cards per class id, then goes to
 * CourseTabListAdapter, and the level menu is rebuilt from it. isLoadSuccess gates fetchData and
 * onGetCourses; refresh, resume and EventBus events reset or re-trigger it.
 */
package com.garvabex.parents.module.course.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.CourseUtil
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.commonShape
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.invisible
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.adapter.CourseSelectLevelAdapter
import com.garvabex.parents.module.course.adapter.CourseTabListAdapter
import com.garvabex.parents.module.course.contract.CourseTabContract
import com.garvabex.parents.module.course.presenter.CourseTabPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ClassModelInfo
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.ChangeCourseStatusEvent
import com.garvabex.parents.net.bean.event.CourseProgressChangedEvent
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.PayCourseEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.net.bean.response.NewTeacherInfo
import com.garvabex.parents.net.bean.response.NewUnit
import com.garvabex.parents.net.bean.response.SpesialSubject
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.TeacherQrCodeResponse
import com.garvabex.parents.net.bean.response.UserPoolInfoBean
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import kotlinx.android.synthetic.main.fragment_tab_course.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * MVP view for one tab; the presenter comes from createPresenter and answers through the
 * CourseTabContract.View callbacks below.
 */
class CourseTabFragment : BaseMvpFragment<CourseTabContract.Presenter>(), CourseTabContract.View {
    /**
     * Created lazily on the first setData and dropped in onDestroyView, so a new view gets a new
     * adapter bound to its own RecyclerView.
     */
    private var courseAdapter: CourseTabListAdapter? = null
    /**
     * Tracks whether the level dropdown is open; changeLevelMenuStyle keeps it in step with the
     * styling and reports it in the tracking event.
     */
    private var levelPopIsShow = false
    /**
     * Full course list behind the level filter; setData and setLevelData assign it before
     * refreshDataByLevel or getTargetList can read it.
     */
    private lateinit var allCourses: List<NewCourseItemBean>
    /**
     * Courses currently shown after the level/template filter, or the full list right after
     * setLevelData.
     */
    private var targetCourse: List<NewCourseItemBean>? = null
    internal var marginTopTotal = 0
    internal var mSelectLevelTemplateId = 0
    internal var selectLevel = 0
    internal var mSelectPos = 0
    /**
     * Main-thread handler shared with the adapter; onDestroyView clears every pending message on
     * it.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Backed by PreferenceHelper under the key shown; the login event resets it to 0.
     */
    private var lastCourseTabPosition by PreferenceHelper("last_course_tab_position", 0)

    /**
     * Exactly one of subject and spesialSubject is set in initView; the other stays null.
     */
    private var subject: Subject? = null

    private var spesialSubject: SpesialSubject? = null
    private var isMorton = false
    private var courseCategoryId = 0
    private var levelId = 0
    private var templeteId = 0

    private var subjectId = 0
    /**
     * Gate for loading: fetchData only requests while it is false, and onGetCourses only rebuilds
     * the list while it is false, then sets it true.
     */
    private var isLoadSuccess = false
    private var teacherQrCode: TeacherQrCodeResponse? = null
    /**
     * Distinguishes "QR code not fetched yet" from "fetched but null"; resolveUnassignedClassId
     * returns null until this is true.
     */
    private var teacherQrCodeLoaded = false
    /**
     * Pool entries from the last pool-info response, or empty after a failure; onGetCourses
     * filters them by subject.
     */
    private var userPoolList: List<UserPoolInfoBean> = emptyList()
    /**
     * Number of matching pool entries in the last build; reset to 0 whenever pool info arrives or
     * fails.
     */
    private var currentSubjectPoolSize = 0
    /**
     * Holds the teacher-info subscriptions; cleared, not disposed, in onDestroyView so it can be
     * reused by the next view.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun createPresenter(): CourseTabPresenter = CourseTabPresenter()

    override fun getLayoutId(): Int = R.layout.fragment_tab_course

    override fun initData() {
    }

    /**
     * Registers for EventBus here and unregisters in onDestroyView, so events reach the fragment
     * only while a view exists.
     */
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The tab's subject: the first plain subject of its group (the fields were never set).
        val groupSubjects = getSubjectGroupBean().toSubjectICommons()
        (groupSubjects.firstOrNull { !it.isMorton } ?: groupSubjects.firstOrNull())?.let {
            subjectId = it.id
            courseCategoryId = it.courseCategoryId
            isMorton = it.isMorton
            // When the chosen entry is a SpesialSubject, subject stays null, and the pool filter
            // in onGetCourses then looks up stuSubjectMap with a null key.
            if (it is SpesialSubject) spesialSubject = it else subject = it as? Subject
        }
        swipe_layout_course.setColorSchemeResources(R.color.color_FF8134)
        swipe_layout_course.setProgressBackgroundColorSchemeResource(android.R.color.white)
        // Clearing isLoadSuccess first is what lets fetchData pass its gate on a pull-to-refresh.
        swipe_layout_course.setOnRefreshListener {
            isLoadSuccess = false
            fetchData()
        }
        // Applies the closed style at startup; this call also sends one "fold" tracking event.
        changeLevelMenuStyle(false)
        DealDoubleClickHelper.click(tv_dai_buke) {
            // Opens the missed-sessions page with the whole subject group as the route argument.
            RouterEnter(requireActivity()).build("/course/missed_sessions").push(
                    hashMapOf(
                            "subjectGroupBean" to getSubjectGroupBean()
                    )
            )
            StatisticsUtil.track(
                EventParamEnum.LEARNING_COURSELIST_MISSEDCLASSES_CLICK, ClassModelInfo(subjectId.toString(), courseCategoryId.toString())
            )
        }
        DealDoubleClickHelper.click(tv_huodong_buke) {
            RouterEnter(requireActivity()).build("/coiurse/activity_lessons").push(
                hashMapOf(
                    "subjectId" to  subjectId
                )
            )
        }
    }

    /**
     * Each resume clears the level/template selection, so a later setData shows the full list;
     * fetchData itself refetches only if its gate allows.
     */
    override fun onResume() {
        super.onResume()
        selectLevel = 0
        mSelectLevelTemplateId = 0
        fetchData()
    }

    /**
     * Starts a load; results come back through the presenter callbacks below, not through a return
     * value.
     */
    private fun fetchData() {
        LogUtils.d(TAG,"fetchData: ${LoginManager.getInstance().isLogin()}")
        // && binds tighter than ||, so a visible empty page forces a reload even when the user is
        // logged out; otherwise it needs login and no finished load.
        if (LoginManager.getInstance().isLogin() && !isLoadSuccess || lin_no_subject_data.visibility == View.VISIBLE || lin_unassigned_subject_data.visibility == View.VISIBLE) {
            isLoadSuccess = false
            // Main-course groups go through the QR code and pool-info chain before getCourseMix;
            // other groups skip both.
            if (getSubjectGroupBean().isMainCourse) {
                if (getSubjectGroupBean().subjectIds.contains(1)) {
                    // Activity lessons are requested only when the group contains subject id 1;
                    // the result only drives the red dot in onGetActivityLesson.
                    mPresenter.getActivityLesson(1)
                }
                // Reset before the request so resolveUnassignedClassId cannot use a QR code from
                // an earlier load.
                teacherQrCodeLoaded = false
                teacherQrCode = null
                mPresenter.getTeacherQrCode()
            } else {
                mPresenter.getCourseMix(getSubjectGroupBean())
            }
        }
    }

    /**
     * Shows the activity-lesson dot only when at least one lesson has cardStatus "NEW"; null or
     * empty input hides it.
     */
    override fun onGetActivityLesson(lessons: List<ActivityClassBean>?) {
        if (lessons == null || lessons.isEmpty()) {
            v_huodong_class_point.visibility = View.GONE
            return
        }
        if (isNewActivityLesson(lessons)) {
            v_huodong_class_point.visibility = View.VISIBLE
        } else {
            v_huodong_class_point.visibility = View.GONE
        }
    }

    /**
     * Lessons with an empty cardStatus are skipped; the first exact "NEW" match ends the scan with
     * true.
     */
    private fun isNewActivityLesson(lessons: List<ActivityClassBean>): Boolean {
        for (activityClassBean in lessons) {
            if (TextUtils.isEmpty(activityClassBean.cardStatus)) {
                continue
            }
            if (TextUtils.equals(activityClassBean.cardStatus, "NEW")) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the displayed list once per load; later calls while isLoadSuccess is true only stop
     * the refresh spinner.
     */
    override fun onGetCourses(courses: List<NewCourseItemBean>?){
        if(!isLoadSuccess) {
            var courseDisplay: MutableList<NewCourseItemBean> = mutableListOf()
            if (courses?.isNotEmpty() == true) {
                // This is a cast, not a copy, so the placeholder row added below is inserted into
                // the list the presenter passed in.
                courseDisplay = courses as MutableList<NewCourseItemBean>
                ll_select.visible()
                checkMissLession(courseDisplay)
            } else {
                ll_select.gone()
            }
            ll_select_devider.visible()
            // An empty response picks an empty page instead of the list, and still marks the load
            // as finished so repeat callbacks are ignored.
            if (courses == null || courses.isEmpty()) {
                showEmptyState()
                isLoadSuccess = true
                swipe_layout_course.post { swipe_layout_course?.isRefreshing = false }
                return
            }

            // Keeps pool entries whose term is not courseGroup 7, whose subject code equals this
            // tab's subject code, and whose code is in CourseMainFragment.subjectLists.
            val subjectPool = if (userPoolList.isNotEmpty()) {
                userPoolList
                        .filter {
                            if (it.term.courseGroup == 7) {
                                false
                            } else {
                                val applyCodeStr = Constants.ConfigConstant.courseSubjectMap[it.term.courseSubject]
                                (applyCodeStr == Constants.ConfigConstant.stuSubjectMap[subject?.id]) && CourseMainFragment.subjectLists.contains(applyCodeStr)
                            }
                        }
            } else {
                emptyList()
            }

            // One locked placeholder unit per matching pool entry, in a single row at the top; for
            // example, 3 matching entries give a first row with 3 locked units.
            if (subjectPool.isNotEmpty()) {
                currentSubjectPoolSize = subjectPool.size
                // 为课程池中的每一项添加一个占位单元
                val units = mutableListOf<NewUnit>()
                val emptyCourse = NewCourseItemBean()
                subjectPool.forEach { _ ->
                    units.add(NewUnit(locked = true))
                }
                emptyCourse.units = units
                courseDisplay.add(0, emptyCourse)
            }
            // Courses are non-empty at this point because the empty case returned above, so the
            // else branch is the one that runs.
            if (currentSubjectPoolSize == 0 && (courses == null || courses.isEmpty())) {
                showBuyCoursePage()
            } else {
                // For categories 3 and 4 the list goes straight to teacher lookup; other
                // categories pass through checkActiveLession first.
                if (courseCategoryId == 3 || courseCategoryId == 4) {
                    fetchTeachersInfoToList(courseDisplay)
                } else {
                    val displayList = checkActiveLession(courseDisplay, subjectPool)
                    fetchTeachersInfoToList(displayList)
                }
            }
        }
        // Set even when the block was skipped, so any later callback in the same load changes
        // nothing until a refresh or event clears it.
        isLoadSuccess = true
        swipe_layout_course.post { swipe_layout_course?.isRefreshing = false }
    }

    /**
     * Shows the missed-class dot when any unit in any course is unlocked, incomplete and has
     * unitOrder above 0, and reports that flag in the list-enter event.
     */
    private fun checkMissLession(courseList: List<NewCourseItemBean>) {
        var displayCard = false
        for (courseItemBean in courseList) {
            val units = courseItemBean.units
            if (!units.isNullOrEmpty()) {
                // Example: units with (locked, complete, order) = (false, false, 2) count as
                // missed, while (false, false, 0) and (false, true, 3) do not.
                val b = units.filter {
                    !it.locked && !it.complete && it.unitOrder > 0
                }
                if (b.size > 0) {
                    displayCard = true
                }
            }
        }
        if (displayCard) {
            v_miss_class_point.visible()
        } else {
            v_miss_class_point.invisible()
        }
        // Categories 3 and 4 add the category id to the tracking model; other categories send only
        // the subject id.
        if (courseCategoryId == 3 || courseCategoryId == 4) {
            StatisticsUtil.track(
                EventParamEnum.LEARNING_COURSELIST_MAINLIST_ENTER.eventName,
                ClassModelInfo(subjectId.toString(), courseCategoryId.toString()), JSONObject().put(
                    "missedClasses", displayCard
                )
            )
        } else {
            StatisticsUtil.track(
                EventParamEnum.LEARNING_COURSELIST_MAINLIST_ENTER.eventName,
                ClassModelInfo(subjectId.toString()), JSONObject().put(
                    "missedClasses", displayCard
                )
            )
        }
    }

    /**
     * The pool parameter and both filters do not affect the result; callers get courseList back as
     * passed.
     */
    private fun checkActiveLession(courseList: List<NewCourseItemBean>, subjectPool: List<UserPoolInfoBean>?): List<NewCourseItemBean> {
        // 以下筛选结果未被使用，列表原样返回
        val firstActive = courseList.filter {
                it.level > 1
            }
        val firstCourse = courseList.filter {
                it.level == 1 && !it.units.isNullOrEmpty() && isAllUnLock(it.units)
            }
        if (!subjectPool.isNullOrEmpty()) {
            for (pool in subjectPool) {
                pool.term?.courseGroup
            }
        }

        return courseList
    }

    /**
     * True only for a non-empty list with no locked unit; null or empty gives false.
     */
    private fun isAllUnLock(units :List<NewUnit>?) : Boolean{
        if(units.isNullOrEmpty()) return false
        var isLock = true
        for (unit in units) {
            if (unit.locked) {
                isLock = false
            }
        }
        return isLock
    }


    /**
     * A successful pool-info response is the second step of the chain; it stores the entries and,
     * if logged in, asks for the course list.
     */
    override fun onGetUserPoolInfo(poolInfo: List<UserPoolInfoBean>?) {
        currentSubjectPoolSize = 0
        userPoolList = if (poolInfo != null && poolInfo.isNotEmpty()) {
            poolInfo
        } else {
            emptyList()
        }
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.getCourseMix(getSubjectGroupBean())
        }
    }

    /**
     * The first step of the main-course chain; it stores the QR code, which may be null, marks it
     * as loaded and moves on to pool info.
     */
    override fun onGetTeacherQrCode(teacherQrCode: TeacherQrCodeResponse?) {
        this.teacherQrCode = teacherQrCode
        teacherQrCodeLoaded = true
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.getUserPoolInfo()
        }
    }

    /**
     * Appends a teacher card to the first level-2 course and the first level-1 course, using the
     * classId of each course's first unit. setData runs once the lookups finish, whether they
     * succeed or fail.
     */
    private fun fetchTeachersInfoToList(courseList: List<NewCourseItemBean>) {
        var classId0 = 0
        var classId1 = 0
        var units0 = mutableListOf<NewUnit>()
        var units1 = mutableListOf<NewUnit>()

        //level为2的课程
        val firstCourse = courseList.filter {
            it.level == 2
        }.map {
            it
        }
        if (firstCourse.isNotEmpty()) {
            // Only the first level-2 course gets a card; its units list is mutated in place, so
            // the card shows up in courseList itself.
            val unitsVar = firstCourse[0].units
            if (!unitsVar.isNullOrEmpty()) {
                // Without units here, units0 stays a detached empty list and classId0 stays 0, so
                // no request is made for this level.
                units0 = unitsVar as MutableList<NewUnit>
                classId0 = unitsVar[0].classId
            }
        }
        //level为1的课程
        val tailCourse = courseList.filter {
            it.level == 1
        }.map {
            it
        }
        if (tailCourse.isNotEmpty()) {
            val unitsVar = tailCourse[0].units
            if (!unitsVar.isNullOrEmpty()) {
                units1 = unitsVar as MutableList<NewUnit>
                classId1 = unitsVar[0].classId
            }
        }
        // A request is built only for a positive classId.
        val request0 = if (classId0 > 0) {
            DataTransformUtil.transformData(RetrofitManager.getService().getTeacherInfoByClassId(classId0))
        } else {
            null
        }
        val request1 = if (classId1 > 0) {
            DataTransformUtil.transformData(RetrofitManager.getService().getTeacherInfoByClassId(classId1))
        } else {
            null
        }
        //两个classId都有效
        if (request0 != null && request1 != null) {
            // Both lookups run in parallel and are paired; an absent result becomes null in the
            // pair.
            compositeDisposable.add(Observable.zip<Optional<NewTeacherInfo>, Optional<NewTeacherInfo>, List<NewTeacherInfo?>>(
                request0,
                request1,
                BiFunction { t1, t2 ->
                    val list = mutableListOf<NewTeacherInfo?>()
                    list.add(if (!t1.isEmpty) t1.get() else null)
                    list.add(if (!t2.isEmpty) t2.get() else null)
                    // When both classes share a teacher id, the list shrinks to one entry, so only
                    // the level-2 course gets the card. Example: ids (7, 7) give [teacher 7], and
                    // getOrNull(1) is null.
                    list.distinctBy { it?.id }
                }
            ).compose(RxTransform.executor2main()).subscribe(
                { t: List<NewTeacherInfo?> ->
                    t.getOrNull(0)?.let { teacher ->
                        units0.add(
                            NewUnit(
                                id = teacher.id,
                                avatar = teacher.avatarUrl,
                                isTeacher = true,
                                classId = classId0,
                                teacherName = teacher.nickName
                            )
                        )
                    }
                    // Index 1 is the level-1 teacher unless deduplication removed it above.
                    t.getOrNull(1)?.let { teacher ->
                        units1.add(
                            NewUnit(
                                id = teacher.id,
                                avatar = teacher.avatarUrl,
                                isTeacher = true,
                                classId = classId1,
                                teacherName = teacher.nickName
                            )
                        )
                    }
                    // On both success and error setData runs, so a failed lookup only costs the
                    // teacher card.
                    setData(courseList)
                },
                {
                    setData(courseList)
                }
            ))
        } else if (request1 != null && classId0 == 0) {
            // Used only when classId0 is exactly 0; a negative classId0 with a valid classId1
            // falls through to the last branch and gets no lookup.
            compositeDisposable.add(request1.compose(RxTransform.executor2main()).subscribe(
                {
                    units1.add(
                        NewUnit(
                            id = it.get().id,
                            avatar = it.get().avatarUrl,
                            isTeacher = true,
                            classId = classId1,
                            teacherName = it.get().nickName
                        )
                    )
                    setData(courseList)
                },
                {
                    setData(courseList)
                }
            ))
        } else if (classId1 == 0 && request0 != null) {
            // The level-2-only lookup, likewise used only when classId1 is exactly 0.
            compositeDisposable.add(request0.compose(RxTransform.executor2main()).subscribe(
                {
                    units0.add(
                        NewUnit(
                            id = it.get().id,
                            avatar = it.get().avatarUrl,
                            isTeacher = true,
                            classId = classId0,
                            teacherName = it.get().nickName
                        )
                    )
                    setData(courseList)
                },
                {
                    setData(courseList)
                }
            ))
        } else {
            // No valid class ids: show the list without teacher cards.
            setData(courseList)
        }
    }

    /**
     * Hides both empty pages, then binds the list and rebuilds the level menu.
     */
    private fun setData(courseList: List<NewCourseItemBean>) {
        lin_no_subject_data.gone()
        lin_unassigned_subject_data.gone()
        // On the first call the adapter is built with the full list; a saved level selection is
        // not applied here.
        if (this.courseAdapter == null) {
            this.courseAdapter = CourseTabListAdapter(handler, requireActivity(), courseList)
            rv_tab_course_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rv_tab_course_list.adapter = courseAdapter
        } else {
            // Must be assigned before refreshDataByLevel, because getTargetList filters
            // allCourses; setLevelData reassigns the same list right after.
            allCourses = courseList
            when (selectLevel) {
                0 -> courseAdapter?.refreshData(courseList)
                else -> refreshDataByLevel(selectLevel, mSelectLevelTemplateId)
            }
        }
        LogUtils.e("@@fragment--tab setData--")
        // Runs on every bind so the dropdown always matches the latest list.
        setLevelData(courseList)
    }

    /**
     * Builds the dropdown entries: a "recent courses" entry with level 2, then, per template, a
     * header row followed by that template's courses sorted by CourseTabComparator.
     */
    private fun setLevelData(it: List<NewCourseItemBean>) {
        allCourses = it
        targetCourse = it
        LogUtils.e("setLevelData: $isMorton")
        // Grouping the reversed list into an insertion-ordered map puts the template of the last
        // course first. Example: [A(t1), B(t2), C(t1)] becomes t1:[C, A], t2:[B].
        val temp = it!!.reversed().toMutableList()
        val tempLastest = mutableListOf<NewCourseItemBean>()
        val map1: MutableMap<Int?, MutableList<NewCourseItemBean>> = mutableMapOf()
        temp.forEach { t -> map1.getOrPut(t!!.templateInfo?.id, { mutableListOf() })?.add(t) }
        map1.forEach {
            // Header row carrying only the template info; its name is non-empty, so the adapter
            // keeps it.
            tempLastest.add(NewCourseItemBean(name = "模版名", templateInfo = map1[it.key]?.get(0)?.templateInfo))
            tempLastest.addAll(map1[it.key]!!.sortedWith(CourseTabComparator()))
        }
        // The example above ends up as [recent, header t1, sorted(C, A), header t2, B].
        tempLastest.add(0, NewCourseItemBean(name = "最近课程", level = 2))
        // The adapter drops entries with null or empty names, while SetLevelDataClick still
        // receives the unfiltered tempLastest.
        val adapter = CourseSelectLevelAdapter(requireContext(), tempLastest.filterNot { it.name.isNullOrEmpty() }.toMutableList())

        //获取swipe_layout_course在屏幕上的位置
        val array = IntArray(2)
        // The position is read now, when the data is bound, and passed to the click handler; it is
        // not read again when the user taps.
        swipe_layout_course.getLocationOnScreen(array)

        // The click handler is replaced on each setData, so it always holds the current list and
        // adapter.
        DealDoubleClickHelper.click(
            tv_select_course_level,
            SetLevelDataClick(
                it,
                array,
                this@CourseTabFragment,
                adapter,
                tempLastest
            )
        )
    }

    /**
     * @param selectLevel 课程级数, 不大于0时显示全部课程
     */
    internal fun refreshDataByLevel(selectLevel: Int, templateId: Int) {
        // Also updates targetCourse, so it always reflects what the adapter shows.
        val target = getTargetList(selectLevel, templateId)
        targetCourse = target
        courseAdapter?.refreshData(target)
    }

    /**
     * 改变级数选择的下拉菜单的样式
     */
    internal fun changeLevelMenuStyle(isOpen: Boolean) {
        // Styles the dropdown trigger: orange text, up arrow and orange border when open; grey
        // text, down arrow and grey border when closed. Each call also tracks the new state.
        levelPopIsShow = isOpen
        if (isOpen) {
            tv_select_course_level?.setTextColor(Color.parseColor("#FE8133"))
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.mipmap.icon_select_level_yellow_up)
            tv_select_course_level?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            tv_select_course_level?.commonShape(
                Color.WHITE,
                DensityHelper.dp2px(8f).toFloat(),
                Color.parseColor("#FE8133"),
                DensityHelper.dp2px(0.5f)
            )
        } else {
            tv_select_course_level?.setTextColor(Color.parseColor("#333333"))
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.mipmap.icon_select_level_down)
            tv_select_course_level?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            tv_select_course_level?.commonShape(
                Color.WHITE,
                DensityHelper.dp2px(8f).toFloat(),
                Color.parseColor("#CECECE"),
                DensityHelper.dp2px(0.5f)
            )
        }

        // The event reports "unfold" or "fold" from levelPopIsShow, which was just set from
        // isOpen.
        if (courseCategoryId == 3 || courseCategoryId == 4) {
            StatisticsUtil.track(
                EventParamEnum.LEARNING_COURSELIST_LEVELSELECTION_CLICK.eventName,
                ClassModelInfo(subjectId.toString(), courseCategoryId.toString()), JSONObject().put(
                    "listStatus", if (levelPopIsShow) "unfold" else "fold"
                )
            )
        } else {
            StatisticsUtil.track(
                EventParamEnum.LEARNING_COURSELIST_LEVELSELECTION_CLICK.eventName,
                ClassModelInfo(subjectId.toString()), JSONObject().put(
                    "listStatus", if (levelPopIsShow) "unfold" else "fold"
                )
            )
        }
    }

    /**
     * 获取目标课程列表
     */
    private fun getTargetList(
        level: Int,
        templateId: Int
    ): List<NewCourseItemBean> {

        // templateId 0 means any template. Example: level 2 with templateId 5 keeps courses with
        // level 2 and template id 5; level 0 returns every course.
        if (level > 0) {
            return allCourses.filter {
                it.level == level && (templateId == 0 || it.templateInfo?.id == templateId)
            }
        } else {
            return allCourses
        }
    }


    /**
     * Failure handler for presenter requests; netType 1 and 3 continue the loading chain as if the
     * step had returned nothing.
     */
    override fun onNetError(
        netType: Int,
        erMsg: String,
        errCode: Int,
        response: String
    ) {
        // Other types show a toast and stop the spinner without touching the list or
        // isLoadSuccess.
        when (netType) {
            // Same effect as an empty pool-info response: clear the pool, then ask for courses if
            // logged in.
            1 -> {
                currentSubjectPoolSize = 0
                userPoolList = emptyList()
                if (LoginManager.getInstance().isLogin()) {
                    mPresenter.getCourseMix(getSubjectGroupBean())
                }
            }

            // Same effect as an empty QR-code response: mark it as loaded with no value, then go
            // on to pool info.
            3 -> {
                teacherQrCode = null
                teacherQrCodeLoaded = true
                if (LoginManager.getInstance().isLogin()) {
                    mPresenter.getUserPoolInfo()
                }
            }

            else -> {
                // Generic failure: a toast and the refresh spinner stopped.
                var errorMessage = resources.getString(R.string.hint_net_loading_fails)
                ToastUtil.showToast(errorMessage)
                swipe_layout_course.post { swipe_layout_course?.isRefreshing = false }
            }
        }
    }

    /**
     * With no courses, picks the assistant page when the QR code names a class for this subject
     * family, otherwise the purchase page.
     */
    private fun showEmptyState() {
        val unassignedClassId = resolveUnassignedClassId()
        if (unassignedClassId == null) {
            showBuyCoursePage()
        } else {
            showUnassignedPage(unassignedClassId)
        }
    }

    /**
     * Returns the tmpClassId of the first tmkList item in the same subject family as this group;
     * null when the QR code is not loaded, is null, or has no match.
     */
    private fun resolveUnassignedClassId(): Int? {
        // For non-main groups this flag is never set by fetchData, so it remains as the last
        // main-course load left it.
        if (!teacherQrCodeLoaded) {
            return null
        }
        return teacherQrCode
            ?.tmkList
            ?.firstOrNull { item ->
                val tempSubjectId = item.subjectId ?: return@firstOrNull false
                isSameSubjectFamily(getSubjectGroupBean().subjectIds, listOf(tempSubjectId))
            }
            ?.tmpClassId
    }

    /**
     * Two id lists match when their expanded family sets share at least one id.
     */
    private fun isSameSubjectFamily(subjectIds1: List<Int>, subjectIds2: List<Int>): Boolean {
        val normalized1 = normalizedSubjectIds(subjectIds1)
        val normalized2 = normalizedSubjectIds(subjectIds2)
        return normalized1.intersect(normalized2).isNotEmpty()
    }

    private fun normalizedSubjectIds(subjectIds: List<Int>): Set<Int> {
        return subjectIds.flatMap { subjectId ->
            relatedSubjectIds(subjectId)
        }.toSet()
    }

    /**
     * Pairs 1/17, 2/19 and 3/21 count as one family; any other id stands alone. Example: group ids
     * [17] and item id 1 both expand to {1, 17}, so they match.
     */
    private fun relatedSubjectIds(subjectId: Int): List<Int> {
        return when (subjectId) {
            1, 17 -> listOf(1, 17)
            2, 19 -> listOf(2, 19)
            3, 21 -> listOf(3, 21)
            else -> listOf(subjectId)
        }
    }

    /**
     * Shows the page that asks the user to add the class assistant; the button opens the QR-code
     * flow with this subject and the resolved class id.
     */
    private fun showUnassignedPage(classId: Int) {
        lin_no_subject_data.gone()
        lin_unassigned_subject_data.visible()
        tv_unassigned_title.text = buildUnassignedTitle()
        // Re-registered each time the page is shown, so the click uses the latest class id.
        DealDoubleClickHelper.click(btn_unassigned_add) {
            CourseUtil.addAssistantByQrCode(requireActivity(), subjectId, classId)
        }
    }

    /**
     * The title spans two lines and shows the two characters 微信 in bold.
     */
    private fun buildUnassignedTitle(): SpannableString {
        val title = "您已下单成功\n请添加班主任「微信」获取课程信息"
        return SpannableString(title).apply {
            // The span length of 2 matches the two characters searched for; the span is skipped if
            // they are missing.
            val bigTextStart = indexOf("微信")
            if (bigTextStart >= 0) {
                setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    bigTextStart,
                    bigTextStart + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Shows the purchase page; the details button opens the purchase web page and tracks both the
     * page load and the click.
     */
    private fun showBuyCoursePage() {
        lin_unassigned_subject_data.gone()
        lin_no_subject_data.visible()
        // For subject ids 2, 3 and 5 the button is hidden; nothing in this class shows it again.
        if(subjectId==3||subjectId==2||subjectId==5){
            btn_know_course_details.visibility = View.GONE
        }
        DealDoubleClickHelper.click(btn_know_course_details) {
            val eventParamEnum = EventParamEnum.FAMILY_CLICK_UNDERSTAND_COURSE_BUY
            StatisticsUtil.track(eventParamEnum)

            var webModelInfo = WebModelInfo(Constants.ConfigConstant.URL_BUY_NEW_DETAILS)
            // The leading slash is removed, so the referer becomes "main/course".
            webModelInfo.referer_url = "/main/course".replaceFirst("/", "")

            //跳转到购课
            RouterEnter(activity)
                .build("/web/details")
                .push(
                    hashMapOf(
                        "commonParams" to WebCommonParam(Constants.ConfigConstant.URL_BUY_NEW_DETAILS),
                        "statisticParams" to WebStatisticParams(
                            webModelInfo,
                            EventParamEnum.FAMILY_ORDER_COMMODITYDETAILS_PAGEONLOAD
                        )
                    )
                )

            // Categories 3 and 4 add the category id to the purchase-click event.
            if (courseCategoryId == 3 || courseCategoryId == 4) {
                StatisticsUtil.track(
                    EventParamEnum.LEARNING_COURSELIST_COURSEPURCHASE_CLICK, ClassModelInfo(
                        subjectId.toString(), courseCategoryId.toString()
                    )
                )
            } else {
                StatisticsUtil.track(
                    EventParamEnum.LEARNING_COURSELIST_COURSEPURCHASE_CLICK, ClassModelInfo(subjectId.toString())
                )
            }
        }
    }

    /**
     * Delivered on the posting thread, since no thread mode is set.
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        LogUtils.d(TAG, "登陆状态事件： ${loginStateEvent.loginState}")
        if (loginStateEvent.loginState == 1) {
            //重置上次课程学段索引
            lastCourseTabPosition = 0
            lin_no_subject_data.gone()
            lin_unassigned_subject_data.gone()
            isLoadSuccess = false
            this.fetchData()
        }
    }

    /**
     * Unlocks the unit with the same id in every course the adapter holds, then redraws the whole
     * list; nothing is refetched.
     */
    @Subscribe
    fun onEvent(changeCourseStatusEvent: ChangeCourseStatusEvent) {
        val item = changeCourseStatusEvent.item
        // Does nothing before the first setData, because courseAdapter is still null then.
        courseAdapter?.data?.forEach {
            it.units?.forEach { units ->
                if (units.id == item.id) {
                    units.locked = false
                }

            }

        }
        courseAdapter?.notifyDataSetChanged()
    }

    /**
     * A purchase with state 1 forces a full reload; other states are ignored.
     */
    @Subscribe
    fun onEvent(event: PayCourseEvent) {
        if (event.state == 1) {
            lin_no_subject_data.gone()
            lin_unassigned_subject_data.gone()
            isLoadSuccess = false
            this.fetchData()
        }
    }

    /**
     * Only progress changes for this tab's subject trigger a reload; this subscriber is delivered
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseProgressChangedEvent) {
        if (subjectId == event.subjectId) {
            isLoadSuccess = false
            this.fetchData()
        }
    }


    /**
     * Resets per-view state: a later view starts unregistered from EventBus, reloads, builds a new
     * adapter, and does not get results from old lookups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Without this reset, the next view would skip loading because the gate would still read
        // as finished.
        isLoadSuccess = false
        courseAdapter = null
        compositeDisposable.clear()
        // Pending unlock posts of the old list's cards; the next view's cards post their own.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The argument is required; when it is missing, the cast of null to a non-null type throws.
     */
    private fun getSubjectGroupBean(): SubjectGroupBean {
        return arguments?.getSerializable("subjectGroupBean") as SubjectGroupBean
    }

    companion object {
        const val TAG = "CourseTabFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(subjectGroupBean: SubjectGroupBean): CourseTabFragment {
            // The group goes into the arguments bundle, where getSubjectGroupBean reads it back.
            val fragment = CourseTabFragment()
            val args = Bundle()
            args.putSerializable("subjectGroupBean", subjectGroupBean)
            fragment.arguments = args
            return fragment
        }
    }

}
