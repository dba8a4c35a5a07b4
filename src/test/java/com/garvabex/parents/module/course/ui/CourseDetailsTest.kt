/*
 * Drives lesson-detail screens under Robolectric: each test signs in through CourseScreens, opens
 * a lesson from a CourseLessonActivity host through the router, then clicks views and checks the
 * texts, toasts and intents that follow. A screen is reached by reading the last started intent
 * with CourseScreens.started and building that activity with CourseScreens.next, so the click must
 * come before the matching next call. The co-learning test swaps the computation scheduler for a
 * TestScheduler, so its timer moves only when the test advances it; tearDown resets the RxJava
 * hooks and AppHost so neither that swap nor a login carries into the next test.
 */
package com.garvabex.parents.module.course.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.module.course.adapter.ChapterListAdapter
import com.garvabex.parents.module.main.ui.LaunchActivity
import com.garvabex.parents.module.web.WebDetailActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.router.RouterEnter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** A lesson's detail (old and new routes), its report list and the parents' co-learning page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CourseDetailsTest {

    @After
    fun tearDown() {
        // Undoes the computation scheduler handler set in the co-learning test; the hook is
        // global, so without this reset later tests in the same JVM would get the TestScheduler,
        // which moves only when advanced.
        RxJavaPlugins.reset()
        AppHost.newProcess()
    }

    /** Opens a lesson the way the course cards do: /unit/profile through the white-list check. */
    private fun lesson(unitId: Int): CourseDetailsActivityOld {
        // The CourseLessonActivity is only the context the router starts from; the test reads
        // nothing from it.
        val host = Robolectric.buildActivity(CourseLessonActivity::class.java).setup().get()
        // Sends the same extras the course cards send; unit_id picks the lesson, 1001 being the
        // finished one and 1002 the unfinished one in the checks below.
        RouterEnter(host).build("/unit/profile").push(hashMapOf("is_white_user" to false, "subject_id" to 1, "courseCategoryId" to 1,
            "course_id" to 101, "unit_id" to unitId, "templateId" to 11, "levelId" to 101))
        // Fails unless the router started the old details activity, then builds that activity from
        // the router's intent and waits for it to load.
        return CourseScreens.next(CourseDetailsActivityOld::class.java)
    }

    /**
     * Reads the URL path from the WebCommonParam under commonParams in the last started intent;
     * the cast fails the test if that extra is missing or of another type.
     */
    private fun web(): String = (CourseScreens.started(WebDetailActivity::class.java).getSerializableExtra("commonParams") as WebCommonParam).urlPath

    @Test
    fun aFinishedLessonOpensItsPracticeAndItsReports() {
        CourseScreens.login()
        val detail = lesson(1001)
        // containsAll ignores order and any other texts, so only these four must be on screen,
        // here the title, the summary, the progress and the 4/4 count.
        assertTrue(CourseScreens.texts(detail).containsAll(listOf("第1课 小猫走迷宫", "本课学习顺序结构", "100%", "4/4")))
        detail.findViewById<View>(R.id.lin_practice).performClick()
        // Only the tail of the path is compared, so the host part of the URL is free to differ.
        assertTrue(web().endsWith("h5/exam/1001?unitId=1001"))

        // several works were handed in: the report list shows each work with its homeworks
        detail.findViewById<View>(R.id.lin_document).performClick()
        val reports = CourseScreens.next(CourseReportListActivity::class.java)
        assertTrue(CourseScreens.texts(reports).containsAll(listOf("学习报告", "作品一", "迷宫第一版", "作品二", "迷宫加了关卡", "迷宫加了音效")))
        // tapRow climbs from the matching text to its row in the AdapterView and fires the item
        // click, which opens the second work's report.
        CourseScreens.tapRow(reports, "迷宫加了音效")
        assertTrue(web().endsWith("h5/report/1001?work=2&from=familyApp"))
    }

    @Test
    fun anUnfinishedLessonSaysPracticeAndHomeworkAreNotHandedIn() {
        CourseScreens.login()
        val detail = lesson(1002)
        assertEquals("未提交", detail.findViewById<TextView>(R.id.tv_practice_flag).text)
        assertEquals("未提交作业", detail.findViewById<TextView>(R.id.tv_commit_homework_flag).text)
        detail.findViewById<View>(R.id.lin_practice).performClick()
        // The click on unfinished practice gives a toast and starts no web page;
        // CourseScreens.toast reads the text out of the toast's own view.
        assertEquals("练习还未完成", CourseScreens.toast())
        detail.findViewById<View>(R.id.lin_document).performClick()
        assertEquals("作业还未提交", CourseScreens.toast())
    }

    /**
     * With the app config's co-learning rule for the subject (kept by the launch screen from the back end's answer),
     * today's lesson offers 家长伴学, which reloads every 15 s.
     */
    @Test
    fun coLearningFollowsTheLessonEvery15Seconds() {
        CourseScreens.login()
        val app = RuntimeEnvironment.getApplication()
        // Starts LaunchActivity with the package's launcher intent, as a cold start would, so it
        // can fetch and keep the app config.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        AppHost.run(1500)
        AppHost.tap(launch.get(), "同意")
        AppHost.run(1000)
        launch.pause().stop().destroy()
        // Empties the queue of activities started so far, so the next started call sees the lesson
        // detail and not whatever the launch screen opened.
        shadowOf(app).clearNextStartedActivities()
        val clock = TestScheduler()
        // Set before the lesson opens, so an interval created later on the computation scheduler
        // runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val detail = lesson(1002)
        detail.findViewById<View>(R.id.lin_company).let {
            // The entry must be visible before the click, because it depends on the config the
            // launch screen kept above.
            assertEquals(View.VISIBLE, it.visibility)
            it.performClick()
        }
        val company = CourseScreens.next(CourseCompanyActivity::class.java)
        assertTrue(CourseScreens.texts(company).containsAll(listOf("L1接苹果大作战", "25%",
            "Video:循环是什么", "已完成", "代码练习:接住苹果", "学习中", "作业:课后作品", "未完成")))
        // Kept as a String, because the TextView may hand back the same CharSequence object after
        // the update.
        val learned = company.findViewById<TextView>(R.id.tv_time_learn).text.toString()
        // Moving the clock 15 s fires one reload; AppHost.run then gives the reply time to reach
        // the view before the two texts are compared.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        AppHost.run(1500)
        assertNotEquals(learned, company.findViewById<TextView>(R.id.tv_time_learn).text.toString())
    }

    /** A finished test that the server sends without its learning info still shows its row with the score title. */
    @Test
    fun aFinishedTestWithoutLearningInfoShowsItsRow() {
        val company = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The JSON has spentTime and currentType but no learning-info object, which is the case
        // the adapter has to handle.
        val exam = com.google.gson.Gson().fromJson(
            "{\"chapterId\":1,\"unitId\":1002,\"chapterType\":\"exam\",\"spentTime\":60,\"title\":\"单元测试\",\"currentType\":1}",
            Chapter::class.java)
        val adapter = ChapterListAdapter(company, listOf(exam))
        // viewType 0 and a bare FrameLayout parent are enough to create the row outside any
        // RecyclerView.
        val holder = adapter.onCreateViewHolder(FrameLayout(company), 0)
        adapter.onBindViewHolder(holder, 0)
        // The second child of the holder's group holds the row's detail texts, and the check scans
        // only its direct TextView children.
        val detail = holder.group.getChildAt(1) as ViewGroup
        assertTrue((0 until detail.childCount).any { (detail.getChildAt(it) as? TextView)?.text == "测试成绩" })
    }

    @Test
    fun theNewLessonRouteShowsTheLessonToo() {
        CourseScreens.login()
        val host = Robolectric.buildActivity(CourseLessonActivity::class.java).setup().get()
        // Uses the router directly with only the subject, course and unit ids, unlike lesson(),
        // and this route leads to the new CourseDetailsActivity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/unit/profile")
            .withInt("subject_id", 1).withInt("course_id", 101).withInt("unit_id", 1001).navigation(host)
        val detail = CourseScreens.next(CourseDetailsActivity::class.java)
        assertTrue(CourseScreens.texts(detail).containsAll(listOf("第1课 小猫走迷宫", "100%")))
    }
}
