/*
 * Shows the chapter list and progress for one course unit, and keeps it refreshed while the user
 * is logged in. initData asks the presenter for all chapters, and onGetAllChapter fills in the
 * header, progress and spent time. It then requests the chapter now being learned, and
 * onGetLearningChapter handles that result. That handler assigns each chapter a currentType, where
 * 1 counts as completed and 0, 2 and 3 are states the list scrolls to. The companyBean from the
 * first callback is shared state, so onGetAllChapter must run before onGetLearningChapter.
 */
package com.garvabex.parents.module.course.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.dialog.ChapterPracticeDescDialog
import com.garvabex.parents.module.course.adapter.ChapterListAdapter
import com.garvabex.parents.module.course.contract.CourseCompanyContract
import com.garvabex.parents.module.course.presenter.CourseCompanyPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.net.bean.response.CompanyBean
import com.garvabex.parents.pattern.BaseMvpActivityNoTitle
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.TimeFormatHelper
import com.garvabex.parents.widget.statusbar.StatusBarSetting

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.util.Timer

import org.jetbrains.anko.append
import org.json.JSONObject

class CourseCompanyActivity : BaseMvpActivityNoTitle<CourseCompanyContract.Presenter>(), CourseCompanyContract.View {

    /**
     * Holds the refresh timer subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Set only in onGetAllChapter; reading it earlier throws because it is lateinit.
     */
    private lateinit var companyBean: CompanyBean
    private var currentChapter: Chapter? = null
    /**
     * Guards against starting a second refresh timer, since every timer tick leads back into
     * onGetAllChapter.
     */
    private var isStartInterval = false
    private var isUploadStatistic = false
    /**
     * Exposed as plain fields; these ids are sent to the presenter on every chapter request and to
     * statistics.
     */
    @JvmField
    var classId = 0
    @JvmField
    var courseId = 0
    @JvmField
    var subjectId = 0
    @JvmField
    var unitId = 0
    @JvmField
    var referContent = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_course_conpany
    }

    override fun createPresenter(): CourseCompanyContract.Presenter = CourseCompanyPresenter()

    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun initView() {
        StatusBarSetting.setTransparentStatusBar(this)
        StatusBarSetting.setStatusBarMode(this, false)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        DealDoubleClickHelper.click(findViewById<ImageView>(R.id.iv_time_question)) {
            ChapterPracticeDescDialog(this).show()
        }
        DealDoubleClickHelper.click(findViewById<ImageView>(R.id.iv_number_question)) {
            ChapterPracticeDescDialog(this).show()
        }
    }

    override fun initData() {
        mPresenter.onGetAllChapter(classId, subjectId, courseId, unitId)
    }

    /**
     * 关卡章节列表
     */
    override fun onGetAllChapter(companyBean: CompanyBean) {
        // Uses the same view state as onNetError, so the page leaves its loading state on success
        // or failure.
        setViewState(2)
        this.companyBean = companyBean
        var unit = companyBean.unit
        findViewById<TextView>(R.id.tv_course_name).text = ("L${unit.level}${unit.title}")
        // A finished unit is drawn as 100 of 100 whatever its chapter counts are.
        if (unit.hasFinished()) {
            findViewById<ProgressBar>(R.id.progressBar).max = 100
            findViewById<ProgressBar>(R.id.progressBar).progress = 100
        } else {
            findViewById<ProgressBar>(R.id.progressBar).max = unit.totalChapter
            findViewById<ProgressBar>(R.id.progressBar).progress = unit.completeChapter
        }
        // Formats the completed fraction as a whole percent, e.g. 3 of 8 chapters gives 0.375,
        // shown as "38%". A totalChapter of 0 is divided as 1, giving "0%" instead of a divide by
        // zero.
        val format = DecimalFormat("##%").format(
            if (unit.hasFinished()) 1.0f else unit.completeChapter / if (unit.totalChapter == 0) 1f else unit.totalChapter.toFloat()
        )
        findViewById<TextView>(R.id.tv_progress).typeface = Typeface.createFromAsset(assets, "fonts/BebasBold.ttf")
        findViewById<TextView>(R.id.tv_progress).text = format

        val chapters = companyBean.chapters
        if (!chapters.isNullOrEmpty()) {
            chapterViewStateController(false)
            // Spent time and the learning refresh are shown only once the unit has some time or
            // some completed chapters. A fresh unit shows the empty layout and sends the
            // page-enter event instead.
            if (companyBean.totalSpendTime != 0 || companyBean.unit.completeChapter != 0) {
                // Indices 0, 1 and 2 of the result are paired with the hour, minute and second
                // labels, and parts equal to 0 are dropped. For example [0, 5, 30] becomes "5 分30
                // 秒", with the numbers in BoldSizeSpan.
                val result = TimeFormatHelper.formatTime(companyBean.totalSpendTime)
                val hourStr = if (result[0] != 0) "${result[0]} " else ""
                val minuteStr = if (result[1] != 0) "${result[1]} " else ""
                val secondStr = if (result[2] != 0) "${result[2]} " else ""
                val spSputTime = SpannableStringBuilder()
                if (!TextUtils.isEmpty(hourStr)) {
                    spSputTime.append(SpannableString(hourStr), BoldSizeSpan(this))
                    spSputTime.append("小时")
                }
                if (!TextUtils.isEmpty(minuteStr)) {
                    spSputTime.append(SpannableString(minuteStr), BoldSizeSpan(this))
                    spSputTime.append("分")
                }
                if (!TextUtils.isEmpty(secondStr)) {
                    spSputTime.append(SpannableString(secondStr), BoldSizeSpan(this))
                    spSputTime.append("秒")
                }
                // If every part was zero, an explicit "0 秒" is shown so the text is never blank.
                if (TextUtils.isEmpty(spSputTime)) {
                    spSputTime.append(SpannableString("0 "), BoldSizeSpan(this))
                    spSputTime.append("秒")
                }
                findViewById<TextView>(R.id.tv_time_learn).text = spSputTime

                if (mPresenter != null) {
                    mPresenter.getLearningChapter()
                }
                // The timer is started only once, but isStartInterval stays false while logged
                // out, so each refresh tries again.
                if (!isStartInterval) {
                    startGetLearningChapter()
                }
            } else {
                chapterViewStateController(true)
                isUploadStatistic = true
                val json = JSONObject()
                json.put("subjectId", subjectId)
                json.put("levelNum", companyBean.unit.level)
                json.put("unitNum", unitId)
                json.put("refererUrl", referContent)
                StatisticsUtil.track(EventParamEnum.FAMILY_COMPANIONLEARNING_ENTER_PAGE.eventName, json)
            }
        } else {
            chapterViewStateController(true)
        }
    }

    /**
     * Switches between the empty layout and the list plus bottom bar; the two are never visible
     * together.
     */
    private fun chapterViewStateController(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<LinearLayout>(R.id.lin_empty).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lin_bottom_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.lv_chapter).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lin_empty).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_bottom_view).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.lv_chapter).visibility = View.VISIBLE
        }
    }

    private fun startGetLearningChapter() {
        if (LoginManager.getInstance().isLogin()) {
            isStartInterval = true
            // On each tick the full chapter list is requested again, so the header, time and
            // chapter states are rebuilt from fresh data.
            val disposable = Timer().timerObservable(15) {
                if (mPresenter != null) {
                    mPresenter.onGetAllChapter(classId, subjectId, courseId, unitId)
                    LogUtils.e("timer get learning chapter")
                }
            }
            compositeDisposable.add(disposable)
        }

    }

    /**
     * 关卡学习中章节
     */
    override fun onGetLearningChapter(chapter: Chapter) {
        currentChapter = chapter
        // The per-chapter learning states are used only when the chapter being learned belongs to
        // this course and unit. Otherwise the page is treated as review.
        if (courseId == chapter.courseId && unitId == chapter.unitId) {
            onLearningChapter(chapter)
        } else {
            onReviewChapter()
        }
        // The order matters here. The base states come first, then the gaps before the last
        // completed chapter are filled, then the unit-complete override, and the count uses the
        // final states.
        borderDataOperation()
        // A unit with totalChapter 0 never counts as complete here.
        var isUnitComplete = if (companyBean.unit.totalChapter > 0) companyBean.unit.totalChapter == companyBean.unit.completeChapter else false
        // 赋值currentType
        var currentNum = 0 // 已完成的练习章节数
        companyBean.chapters.forEach {
            // 单元全部完成时，未完成的章节也按完成处理
            if (isUnitComplete && it.currentType == 0) {
                it.currentType = 1
            }
            val isPracticeType = it.chapterType != "video"
            // Only chapters that are not video and are in state 1 are counted as practice; a
            // current chapter in state 3 is not counted.
            if (it.currentType == 1 && isPracticeType) {
                currentNum++
            }
        }

        val spChaptersNum = SpannableStringBuilder()
        val currentSpChapterNums = SpannableString("$currentNum ")
        currentSpChapterNums.setSpan(BoldSizeSpan(this), 0, currentSpChapterNums.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spChaptersNum.append(currentSpChapterNums)
        spChaptersNum.append("次")
        findViewById<TextView>(R.id.tv_number_practice).text = spChaptersNum

        // The layout manager and adapter are recreated on every learning-chapter result, so each
        // refresh redraws the list from the updated companyBean.
        findViewById<RecyclerView>(R.id.lv_chapter).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.lv_chapter).adapter = ChapterListAdapter(this, companyBean.chapters)
        scrollToSelected()
    }

    /**
     * 最后一个完成状态的数据之前的数据都应该是完成状态
     */
    private fun borderDataOperation() {
        // Only state 0 entries before the last state 1 are changed, and 2 or 3 are left alone. For
        // example [1, 0, 1, 0] becomes [1, 1, 1, 0].
        val lastCompleteIndex = companyBean.chapters.indexOfLast { it.currentType == 1 }
        if (lastCompleteIndex != -1) {
            for (index in 0 until lastCompleteIndex) {
                if (companyBean.chapters[index].currentType == 0) {
                    companyBean.chapters[index].currentType = 1
                }
            }
        }
    }

    /**
     * 复习关卡：根据下一章节的听课时间判断每个章节的状态
     */
    private fun onReviewChapter() {
        findViewById<ImageView>(R.id.iv_current_state).setImageResource(R.mipmap.review)

        // Each chapter counts as done when the chapter after it has spentTime above 0. The last
        // chapter is done only when the unit's completed count equals its total. For example,
        // spent times [10, 5, 0, 0] in an unfinished unit give [1, 0, 0, 0].
        companyBean.chapters.forEachIndexed { index, chapter ->
            val nextIndex = index + 1
            if (nextIndex < companyBean.chapters.size) {
                if (companyBean.chapters[nextIndex].spentTime <= 0) {
                    chapter.currentType = 0
                } else {
                    chapter.currentType = 1
                }
            } else {
                if (companyBean.unit.totalChapter == companyBean.unit.completeChapter) {
                    chapter.currentType = 1
                } else {
                    chapter.currentType = 0
                }
            }
        }
    }

    /**
     * 关卡学习中：每一个关卡根据听课时间进行状态判断
     */
    private fun onLearningChapter(chapter: Chapter) {
        findViewById<ImageView>(R.id.iv_current_state).setImageResource(R.mipmap.listening)

        // This uses the same next-chapter rule as onReviewChapter, but the chapter being learned
        // gets 2 or 3 where the others get 0 or 1.
        companyBean.chapters.forEachIndexed { index, c ->
            val nextIndex = index + 1
            if (c.chapterId == chapter.chapterId) {
                if (nextIndex < companyBean.chapters.size) {
                    if (companyBean.chapters[nextIndex].spentTime <= 0) {
                        c.currentType = 2
                    } else {
                        c.currentType = 3
                    }
                } else {
                    if (companyBean.unit.totalChapter == companyBean.unit.completeChapter) {
                        c.currentType = 3
                    } else {
                        c.currentType = 2
                    }
                }
            } else {
                if (nextIndex < companyBean.chapters.size) {
                    if (companyBean.chapters[nextIndex].spentTime <= 0) {
                        c.currentType = 0
                    } else {
                        c.currentType = 1
                    }
                } else {
                    if (companyBean.unit.totalChapter == companyBean.unit.completeChapter) {
                        c.currentType = 1
                    } else {
                        c.currentType = 0
                    }
                }
            }
        }
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setViewState(2)
    }

    /**
     * Draws the number parts of the time and practice texts at 20dip in the bundled bold font and
     * color_333333. The font is loaded from assets on each draw-state update.
     */
    inner class BoldSizeSpan(val context: Context) : AbsoluteSizeSpan(20, true) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.typeface = Typeface.createFromAsset(context.assets, "fonts/BebasBold.ttf")
            ds.color = ContextCompat.getColor(context, R.color.color_333333)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the refresh timer so its callback stops calling the presenter after the screen
        // is gone.
        compositeDisposable.clear()
    }

    override fun isDefaultLoading(): Boolean = true

    /**
     * 滚动到第一个未完成或学习中的章节，找不到时滚动到最后一个章节
     */
    private fun scrollToSelected() {
        // If nothing is in state 0, 2 or 3, every chapter is complete and the list scrolls to the
        // last one.
        var selectedIndex = companyBean.chapters.indexOfFirst { it.currentType == 0 || it.currentType == 2 || it.currentType == 3 }
        if (selectedIndex == -1) {
            selectedIndex = companyBean.chapters.size - 1
        } else {
            // Moves the target back by 2 so that earlier chapters stay in view, except near the
            // end of the list. With 10 chapters, index 5 scrolls to 3, while index 7 stays 7.
            if (selectedIndex < companyBean.chapters.size - 3) {
                selectedIndex -= 2
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.lv_chapter)
        recyclerView.scrollToPosition(selectedIndex)
    }
}
