/*
 * Lists the activity lessons of one subject and sends the user from a tapped lesson into its
 * current chapter. The presenter loads the lessons into onGetActivityLesson. A tap on an unlocked
 * lesson stores it in the lesson field and asks for chapters and learned chapters.
 * onGetChaptersAndLearnedChapter splits that mixed list, builds the shared
 * ChapterInfos.currentChapterInfo, and then jumpNext routes by chapter type. The tap must come
 * before jumpNext, because jumpNext reads lesson with !!.
 */
package com.garvabex.parents.module.course.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.garvabex.parents.R
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.commondata.ChapterInfos
import com.garvabex.parents.module.course.adapter.CourseLessonsAdapter
import com.garvabex.parents.module.course.contract.ActivityLessonsContract
import com.garvabex.parents.module.course.presenter.CourseActivityLessonPresenter
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.net.bean.response.ChapterLearnedBean
import com.garvabex.parents.net.bean.response.ICommons
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import kotlinx.android.synthetic.main.activity_course_lesson.*

/*活动课列表*/
class CourseLessonActivity : BaseMvpActivity<ActivityLessonsContract.Presenter>(), ActivityLessonsContract.View {

    override fun createPresenter(): CourseActivityLessonPresenter {
        return CourseActivityLessonPresenter()
    }

    private var adapter: CourseLessonsAdapter? = null
    private var lesson: ActivityClassBean? = null
    // Both lists are reused and cleared on each chapter response, so a second tap does not add to
    // the first lesson's chapters.
    private var chapterDetailList = ArrayList<ChapterInfo>()
    private var chapterLearnedList = ArrayList<ChapterLearnedBean>()

    // Exposed as a plain Java field; it stays 1 if nothing sets it before initData runs.
    @JvmField
    var subjectId: Int = 1

    override fun initView() {
        rv_lessons.layoutManager = LinearLayoutManager(this@CourseLessonActivity)
    }

    override fun initData() {
        mPresenter.getActivityLesson(subjectId)
    }

    // Hides the spinner that a lesson tap made visible, so a failed chapter request does not leave
    // it showing.
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        loading_view.gone()
        ToastUtil.showToast(erMsg)
    }

    override fun getLayoutId(): Int = R.layout.activity_course_lesson

    override fun getTitleContent(): String {
        return "活动课"
    }

    override fun onGetActivityLesson(lessons: MutableList<ActivityClassBean>?) {
        // A null or empty result only shows the empty view and sets no adapter or click listener.
        if (lessons != null && lessons.size > 0) {
            rl_no_lessons.gone()
            adapter = CourseLessonsAdapter(this@CourseLessonActivity, lessons)
            rv_lessons.adapter = adapter
            adapter?.setOnItemClickListener { _, _, position ->
                lesson = lessons[position]
                lesson?.run {
                    // A lesson whose cardStatus is exactly "LOCKED" only shows a toast; any other
                    // status goes on to record and load chapters.
                    if (cardStatus == "LOCKED") {
                        ToastUtil.showToast("还未开课，请耐心等待~")
                    } else {
                        loading_view.visible()
                        // The visit record and the chapter request are sent together; only the
                        // chapter result comes back here, in onGetChaptersAndLearnedChapter.
                        mPresenter.saveActivityLessonRecord(categoryId, id)
                        mPresenter.getAllChaptersAndLearnedChapters(
                            this@CourseLessonActivity.subjectId,
                            unitId
                        )
                    }
                }
            }
        } else {
            rl_no_lessons.visible()
        }
    }

    override fun onGetChaptersAndLearnedChapter(data: List<ICommons>) {
        loading_view.gone()
        chapterDetailList.clear()
        chapterLearnedList.clear()
        // Items with dataType 0 are chapter details and items with dataType 1 are learned records;
        // any other dataType is dropped.
        data.forEach {
            if (it.dataType == 0) {
                chapterDetailList.add(it as ChapterInfo)
            } else if (it.dataType == 1) {
                chapterLearnedList.add(it as ChapterLearnedBean)
            }
        }
        // With no chapter details the spinner is hidden but there is no navigation and
        // ChapterInfos is left as it was.
        if (chapterDetailList.size > 0) {
            ChapterInfos.currentChapterInfo = ChapterInfos.assembleData(chapterDetailList, chapterLearnedList)
            jumpNext()
        }
    }

    private fun jumpNext() {
        // 没有当前章节时取第一个章节并标记
        val chapterInfo: ChapterInfo = ChapterInfos.getCurrentChapter() ?: run {
            // With no current chapter, the first assembled entry is cast to ChapterInfo and marked
            // through maskRecurrentChapterInfo before it is used.
            val currentChapter = ChapterInfos.currentChapterInfo?.get(0) as ChapterInfo
            ChapterInfos.maskRecurrentChapterInfo(currentChapter)
            currentChapter
        }

        when {
            chapterInfo.itemType == "VIDEO" -> {
                RouterEnter(this).build("/video/screen").push(HashMap<String, Any>().apply {
                    put("chapter", chapterInfo)
                    put("subjectId", subjectId)
                    put("lesson", lesson!!)
                    put("isActivityLesson", true)
                })
            }
            chapterInfo.itemType == "PROJECT" || chapterInfo.itemType == "EXAM" -> {
                RouterEnter(this).build("/web/lesson_ide").push(HashMap<String, Any>().apply {
                    put("chapter", chapterInfo)
                    put("subjectId", subjectId)
                    put("lesson", lesson!!)
                    put("isActivityLesson", true)
                })
            }
        }
    }
}
