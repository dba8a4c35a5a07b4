/*
 * Covers the main screen's course tab. Most tests sign in first; courseTab then builds
 * MainActivity, switches to the tab and waits for its pages, and taps find their views by visible
 * text. The last test drives CourseTabListAdapter directly with two locked units on the main
 * looper, and registers the test instance on EventBus so that onUnlocked stores the unlock event
 * in unlocked for the final check.
 */
package com.garvabex.parents.module.course.ui

import android.view.View
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.module.course.adapter.CourseTabListAdapter
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.module.web.WebDetailActivity
import com.garvabex.parents.net.bean.event.ChangeCourseStatusEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.net.bean.response.NewUnit
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The course tab of the main screen, one page per subject group, with its cards, level filter and empty pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CourseTabTest {

    @After
    fun tearDown() = AppHost.newProcess()

    /**
     * Unlike the helper in CourseListsTest, this one does not log in, so
     * loggedOutTheTabAsksToLogIn can reach the tab while signed out.
     */
    private fun courseTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(1000)
        AppHost.tap(main, "课程")
        AppHost.run(2500)
        return main
    }

    @Test
    fun showsTheSubjectTabsAndTheCardsOfEachCourseThenOpensALesson() {
        CourseScreens.login()
        val main = courseTab()
        val shown = CourseScreens.texts(main)
        // These are the page titles of the subject groups.
        assertTrue(shown.toString(), shown.containsAll(listOf("图形化编程", "Python", "C++", "孩童编程")))
        // L1's three lessons and its class teacher, L2's locked lesson and its teacher
        assertTrue(shown.containsAll(listOf("第1课", "第2课", "第3课", "陈老师", "第1课 太空射击", "李老师", "添加辅导老师微信")))
        assertTrue(shown.contains("开课时间：19:00"))

        AppHost.tap(main, "第1课")
        AppHost.run(800)
        // A card tap opens the old details activity with the lesson's unit and course ids.
        val lesson = CourseScreens.started(CourseDetailsActivityOld::class.java)
        assertEquals(1001, lesson.getIntExtra("unit_id", 0))
        assertEquals(101, lesson.getIntExtra("course_id", 0))
    }

    @Test
    fun theLevelFilterShowsOnlyThePickedLevel() {
        CourseScreens.login()
        val main = courseTab()
        // Opens the level picker; the short wait lets it show before its entries are read.
        AppHost.tap(main, "选择级别")
        AppHost.run(300)
        assertTrue(CourseScreens.texts(main).toString(), CourseScreens.texts(main).containsAll(listOf("最近课程", "图形化编程 L1", "图形化编程 L2")))
        // Picking L1 keeps its three lessons and its teacher and drops the L2 lesson.
        AppHost.tap(main, "图形化编程 L1")
        AppHost.run(300)
        val shown = CourseScreens.texts(main)
        assertTrue(shown.containsAll(listOf("第1课", "第2课", "第3课", "陈老师")))
        assertFalse(shown.contains("第1课 太空射击"))
    }

    @Test
    fun aGroupWithoutCoursesAsksToAddTheClassTeacherOrToBuy() {
        CourseScreens.login()
        val main = courseTab()
        // Switching to another subject page loads that group's data, which needs the longer wait.
        AppHost.tap(main, "C++")
        AppHost.run(2000)
        // The expected text must match as one string, line break included.
        assertTrue(CourseScreens.texts(main).contains("您已下单成功\n请添加班主任「微信」获取课程信息"))
        AppHost.tap(main, "添加班主任微信")
        AppHost.run(500)
        val web = CourseScreens.started(WebDetailActivity::class.java).getSerializableExtra("commonParams") as WebCommonParam
        // Only the tail of the path is checked, which carries the class and subject ids passed on
        // by the empty page.
        assertTrue(web.urlPath.endsWith("teacher?classId=5003&subjectId=3"))

        AppHost.tap(main, "孩童编程")
        AppHost.run(2000)
        assertTrue(CourseScreens.texts(main).contains("还没有购买这门课程"))
        // This empty page must not offer the course-details link.
        assertFalse(CourseScreens.texts(main).contains("了解课程详情"))
    }

    @Test
    fun loggedOutTheTabAsksToLogIn() {
        // start() sets up the network and toasts but saves no login, so the tab shows its
        // logged-out state.
        CourseScreens.start()
        val main = courseTab()
        AppHost.tap(main, "去登录")
        AppHost.run(300)
        // The login prompt is a dialog, so the test finds it through ShadowDialog and not in the
        // activity's texts.
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
    }

    /**
     * Set by onUnlocked, and only while this instance is registered on EventBus.
     */
    private var unlocked: NewUnit? = null

    @Subscribe
    fun onUnlocked(event: ChangeCourseStatusEvent) {
        unlocked = event.item
    }

    /** A locked card answers with a toast; one opening within a minute unlocks at once, a later one a minute before it opens. */
    @Test
    fun lockedLessonsUnlockAMinuteBeforeTheyOpen() {
        CourseScreens.login()
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val now = System.currentTimeMillis()
        // soon opens in 30 s and later opens in 5 min, one case on each side of the one-minute
        // rule.
        val soon = NewUnit(id = 1, locked = true, openTime = now + 30_000)
        val later = NewUnit(id = 2, locked = true, openTime = now + 5 * 60_000)
        val adapter = CourseTabListAdapter(Handler(Looper.getMainLooper()), activity, listOf(NewCourseItemBean(id = 9, units = listOf(soon, later))))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Binding alone clears the lock on soon, because it opens within a minute, while later
        // stays locked.
        adapter.onBindViewHolder(holder, 0)
        assertFalse(soon.locked)
        assertTrue(later.locked)

        // Clicks the second child of the card's container, a locked unit, which gives the not-open
        // toast.
        holder.itemView.findViewById<android.view.ViewGroup>(R.id.item_container).getChildAt(1).performClick()
        AppHost.run(100)
        assertEquals("还未开课，请耐心等待~", CourseScreens.toast())

        EventBus.getDefault().register(this)
        // Idling for 4 minutes runs the main-looper tasks due by then; later opens at 5 min, so
        // its unlock at 5 − 1 = 4 min falls inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        // Unregistering before the asserts keeps a failed check from leaving this instance
        // subscribed.
        EventBus.getDefault().unregister(this)
        assertFalse(later.locked)
        assertEquals(later, unlocked)
    }
}
