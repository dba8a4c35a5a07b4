/*
 * Shows the chapter list of one course. initData checks the injected subject and course, casts
 * them according to the subject's isMorton flag, asks the presenter for chapter data and logs an
 * entry event. The presenter answers through onGetMortonChapterInfo or onGetChapterInfo, which
 * binds the items to a ChapterAllListAdapter and wires item clicks. Tapping an unlocked item lets
 * AppInit.getWhiteList pick a branch, then routes to "/unit/profile" with parameters from
 * collectRouterParam, and every tap logs lock state and progress. isMorton decides the concrete
 * course and item types used by every later cast, so initData must set it before getChapterInfo
 * runs.
 */
package com.garvabex.parents.module.course.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.AppInit
import com.garvabex.parents.R
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.adapter.ChapterAllListAdapter
import com.garvabex.parents.module.course.contract.ChapterAllContract
import com.garvabex.parents.module.course.presenter.ChapterAllPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ClassModelInfo
import com.garvabex.parents.net.bean.response.ChapterInfoBean
import com.garvabex.parents.net.bean.response.CourseExpendCourseItemBean
import com.garvabex.parents.net.bean.response.CourseItemBase
import com.garvabex.parents.net.bean.response.LevelCourseItem
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.LevelUnitItem
import com.garvabex.parents.net.bean.response.MortonChapterInfoBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import kotlinx.android.synthetic.main.activity_chapter_all_list.*
import java.io.Serializable
import java.text.DecimalFormat
import java.util.HashMap
import org.json.JSONObject

/**
 * 单个课程下所有章节列表入口
 */
class ChapterListActivity : BaseMvpActivity<ChapterAllContract.Presenter>(), ChapterAllContract.View {

    /**
     * Exposed as a plain Java field; initData expects it to hold a SubjectICommons.
     */
    @JvmField
    var subject: Serializable? = null
    @JvmField
    var course: Serializable? = null
    /**
     * Copied from the subject in initData. When true, course is a LevelCourseItem and list items
     * are LevelUnitItem; when false, they are CourseExpendCourseItemBean and ChapterInfoBean.
     */
    var isMorton: Boolean = false
    @JvmField
    var levelId = 0
    /**
     * Sent to the presenter and router only for Morton subjects; the other path passes 0 in its
     * place.
     */
    @JvmField
    var templateId = 0

    var subjectLocal: SubjectICommons? = null
    var courseLocal: CourseItemBase? = null

    /**
     * 设置 title
     */
    override fun getTitleContent() = ""

    override fun initView() {

    }

    override fun initData() {
        // Both must be set, or a toast is shown and nothing is requested, so the list stays empty.
        if (course == null || subject == null) {
            ToastUtil.showToast("数据错误，请稍候重试")
            return
        }

        rv_chapter_all_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        subject?.let {
            this.subjectLocal = it as SubjectICommons
            // This must come before the course cast below, which picks its target type from this
            // flag.
            isMorton = subjectLocal!!.isMorton
        }

        course?.let {
            courseLocal = if (isMorton) it as LevelCourseItem else it as CourseExpendCourseItemBean
        }

        getChapterInfo()
        // Replaces the empty title from getTitleContent with the course name.
        setTitleContent(courseLocal!!.name)


        //埋点
        val commInfo = ClassModelInfo(subjectLocal?.id?.toString(), "${subjectLocal?.courseCategoryId}")
        StatisticsUtil.track(EventParamEnum.LEARNING_COURSELIST_SINGLELEVELCOURSELISTPAGE_ENTER.eventName, commInfo, JSONObject().put("courseId", courseLocal!!.id))
    }



    private fun getChapterInfo() {
        if (isMorton) {
            mPresenter.onGetChapterInfo(subjectLocal as SubjectICommons, courseLocal!!.id, templateId, (course as LevelCourseItem).id)
        } else {
            mPresenter.onGetChapterInfo(subjectLocal as SubjectICommons, courseLocal!!.id, 0, (course as CourseExpendCourseItemBean).id)
        }
    }

    override fun createPresenter() = ChapterAllPresenter()

    override fun getLayoutId() = R.layout.activity_chapter_all_list

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }

    override fun isDefaultLoading() = false


    override fun onGetMortonChapterInfo(mortonChapterInfoBean: MortonChapterInfoBean) {
        // setLevelUnitId runs on the bean before its userLevelUnitItems reach the shared handler
        // below.
        mortonChapterInfoBean.setLevelUnitId()
        onGetChapterInfo(mortonChapterInfoBean.userLevelUnitItems)

    }

    override fun onGetChapterInfo(courContents: List<LevelUnitBaseItem>) {
        // Morton items hold their state in lock; copying it into locked lets the click handler
        // read locked for both item types.
        if (isMorton) {
            courContents.forEach {
                val item = it as LevelUnitItem
                item.locked = item.lock
            }
        }

        // A new adapter is built on each callback, replacing any earlier one.
        val chapterAllListAdapter = ChapterAllListAdapter(this@ChapterListActivity, courContents, isMorton)
        rv_chapter_all_list.adapter = chapterAllListAdapter

        chapterAllListAdapter.setOnItemClickListener { _, _, position ->
            var mItemClick: LevelUnitBaseItem
            // content and mItemClick refer to the same item; content is kept for the progress
            // calculation further down.
            val content = (if (isMorton) {
                mItemClick = courContents[position] as LevelUnitItem
                mItemClick
            } else {
                mItemClick = courContents[position] as ChapterInfoBean
                mItemClick
            })


            //章节是否锁住
            if (mItemClick.locked) {
                ToastUtil.showToast("还未开课，请耐心等待~")
            } else {
                // getWhiteList takes two callbacks: the first routes with is_white_user true, the
                // second with false.
                AppInit.getWhiteList({
                    RouterEnter(this@ChapterListActivity)
                        .build("/unit/profile")
                        .push(collectRouterParam(true, mItemClick))
                }, {
                    RouterEnter(this@ChapterListActivity)
                        .build("/unit/profile")
                        .push(collectRouterParam(false, mItemClick))
                })
            }

            //埋点
            var courseProgress =
                if (isMorton) DecimalFormat("##").format((content as LevelUnitItem).completePercent)
                else DecimalFormat("##").format(
                    (content as ChapterInfoBean).completeChapter * 100f / (if (content.totalChapter.toFloat() == 0f) 1f else content.totalChapter.toFloat())
                )
            // For Morton items, progress is completePercent. Otherwise it is
            // completeChapter*100/totalChapter, with a totalChapter of 0 treated as 1. The "##"
            // pattern rounds it to a whole number: 3 of 8 chapters gives 37.5, logged as "38".
            StatisticsUtil.track(
                EventParamEnum.LEARNING_UNITCONTENT_CLICK.eventName,
                ClassModelInfo(this.subjectLocal!!.id.toString(), this.subjectLocal!!.courseCategoryId.toString()),
                JSONObject()
                    .put("lockStatus", if (mItemClick.locked) "locked" else "unlocked")
                    .put("unitId", mItemClick.id)
                    .put("progress", courseProgress)
            )
        }
    }

    /**
     * router 参数收集
     */
    fun collectRouterParam(isWhiteUser: Boolean, unitInfo: LevelUnitBaseItem): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        param["is_white_user"] = isWhiteUser
        // Morton routes carry templateId; others always send 0.
        param["templateId"] = if (isMorton) templateId else 0
        param["subject_id"] = subjectLocal!!.id
        param["courseCategoryId"] = subjectLocal!!.courseCategoryId
        param["course_id"] = courseLocal!!.id
        // unit_id comes from unitId for Morton items but from id for ChapterInfoBean. Only Morton
        // items add levelId.
        param["unit_id"] = (if (isMorton) (unitInfo as LevelUnitItem).unitId else (unitInfo as ChapterInfoBean).id)
        if (isMorton) param["levelId"] = (unitInfo as LevelUnitItem).levelId
        return param
    }

    /**
     * Logged whenever the activity is destroyed, not only when the user leaves by going back.
     */
    override fun onDestroy() {
        super.onDestroy()
        //埋点
        StatisticsUtil.track(
            EventParamEnum.LEARNING_COURSELIST_RETURN_CLICK.eventName,
            JSONObject().put("pageName", PAGE_NAME)
        )
    }

    companion object {
        const val PAGE_NAME = "ChapterListActivity"
    }
}
