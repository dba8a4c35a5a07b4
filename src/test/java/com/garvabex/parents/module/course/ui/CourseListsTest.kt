/*
 * Checks the screens reached from the course tab: courseTab signs in, builds MainActivity,
 * switches to the tab and waits for its lists, and each test then taps by visible text through
 * AppHost. Every step follows the same order: tap, read the started intent, then build the next
 * screen from it. Expected dates come from the device clock at run time, a week ahead for a locked
 * lesson and a week back for a marked calendar day.
 */
package com.garvabex.parents.module.course.ui

import android.view.View
import com.garvabex.calendarview.CalendarView
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.module.webide.WebLessonIDEActivity
import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.pattern.TitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** What the course tab opens: missed lessons, activity lessons, the list of all courses, a level's lessons and the calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CourseListsTest {

    /**
     * Only AppHost is reset here, since these tests change no Rx scheduler.
     */
    @After
    fun tearDown() = AppHost.newProcess()

    private fun courseTab(): MainActivity {
        CourseScreens.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits first for the main screen and then, after the tab switch, for the tab's lists, so
        // later taps can find their texts.
        AppHost.run(1000)
        AppHost.tap(main, "课程")
        AppHost.run(2500)
        return main
    }

    @Test
    fun missedLessonsListTheLessonsLeftToCatchUpOn() {
        val main = courseTab()
        AppHost.tap(main, "待补课")
        // Fails unless the tap started MissedLessionsActivity, which open then builds and waits
        // on.
        val missed = CourseScreens.next(MissedLessionsActivity::class.java)
        assertTrue(CourseScreens.texts(missed).containsAll(listOf("待补课", "第2课", "L1")))
        AppHost.tap(missed, "第2课")
        AppHost.run(800)
        // A missed lesson opens the old details activity; only unit_id is checked, and it reads as
        // 0 when absent.
        assertEquals(1002, CourseScreens.started(CourseDetailsActivityOld::class.java).getIntExtra("unit_id", 0))
    }

    /** A new activity lesson marks the tab; opening one goes on at the first chapter not learned yet (ChapterInfos.assembleData). */
    @Test
    fun activityLessonsOpenAtTheirCurrentChapter() {
        val main = courseTab()
        // The mark must already be visible on the main screen before any activity lesson is
        // opened.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.v_huodong_class_point).visibility)
        AppHost.tap(main, "活动补课")
        val lessons = CourseScreens.next(CourseLessonActivity::class.java)
        // The texts passed as the message show what was on screen if the check fails.
        assertTrue(CourseScreens.texts(lessons).toString(), CourseScreens.texts(lessons).containsAll(listOf("新年贺卡", "春节灯笼")))
        AppHost.tap(lessons, "春节灯笼")
        // A lesson that has not opened yet answers with a toast and starts nothing.
        assertEquals("还未开课，请耐心等待~", CourseScreens.toast())
        AppHost.tap(lessons, "新年贺卡")
        AppHost.run(1500)
        // An activity lesson goes straight to the web IDE, not to a details page.
        val ide = CourseScreens.started(WebLessonIDEActivity::class.java)
        // the opening transition is skipped and the video is learned: the project chapter comes next
        assertEquals(80012, (ide.getSerializableExtra("chapter") as ChapterInfo).id)
        // The extra tells the IDE that the chapter belongs to an activity lesson.
        assertTrue(ide.getBooleanExtra("isActivityLesson", false))
    }

    @Test
    fun allCoursesOpenALevelsLessonsAndTheCalendar() {
        val main = courseTab()
        AppHost.tap(main, "所有课程")
        val all = CourseScreens.next(CourseAllListActivity::class.java)
        assertTrue(CourseScreens.texts(all).containsAll(listOf("图形化编程", "图形化编程系统课", "图形化编程 L1", "图形化编程 L2")))
        AppHost.tap(all, "图形化编程 L2")
        // A locked level answers with a toast and starts nothing, so the next started call finds
        // only the intent of the L1 tap.
        assertEquals("还未解锁，请耐心等待~", CourseScreens.toast())

        AppHost.tap(all, "图形化编程 L1")
        val level = CourseScreens.next(ChapterListActivity::class.java)
        // Now plus 7 × 86,400,000 ms, formatted as MM/dd, which is the day the locked third lesson
        // is expected to show.
        val lockedDay = SimpleDateFormat("MM/dd").format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        assertTrue(CourseScreens.texts(level).toString(), CourseScreens.texts(level).containsAll(listOf("图形化编程 L1", "第1课", "100%", "第2课", "25%", "第3课", lockedDay + "日开课")))
        AppHost.tap(level, "第3课")
        assertEquals("还未开课，请耐心等待~", CourseScreens.toast())
        AppHost.tap(level, "第2课")
        AppHost.run(800)
        assertEquals(1002, CourseScreens.started(CourseDetailsActivityOld::class.java).getIntExtra("unit_id", 0))

        // The right view of the title bar opens the calendar; the !! fails the test if the title
        // has no right view.
        all.findViewById<TitleView>(R.id.titleView).rightView!!.performClick()
        val calendar = CourseScreens.next(CalendarActivity::class.java)
        assertTrue(CourseScreens.texts(calendar).containsAll(listOf("今日有课", "已完课", "待开课")))
        var card = AppHost.find(AppHost.windows(calendar), "今日有课")
        // Climbs from the card's text to its first clickable ancestor, because the text itself
        // does not take the click.
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        assertEquals(1002, CourseScreens.started(CourseDetailsActivityOld::class.java).getIntExtra("unit_id", 0))
    }

    /** The month shows a mark on each day with a lesson; paging past the months scheduled so far says so. */
    @Test
    fun theCalendarMarksLessonDaysAndStopsAtTheLastScheduledMonth() {
        CourseScreens.login()
        val calendar = CourseScreens.open(CalendarActivity::class.java)
        val view = calendar.findViewById<CalendarView>(R.id.calendarView)
        // Reads the view's private schemes map by reflection; its keys are day strings in yyyyMMdd
        // form.
        val marks = CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(view) as Map<*, *>
        val day = SimpleDateFormat("yyyyMMdd")
        val now = System.currentTimeMillis()
        // Today and the day a week back must be marked and yesterday must not, so the marks follow
        // lesson days and not every day.
        assertTrue(marks.keys.containsAll(listOf(day.format(Date(now)), day.format(Date(now - 7 * 86_400_000L)))))
        assertFalse(marks.containsKey(day.format(Date(now - 86_400_000L))))
        // Pages right at most three times and stops once any toast appears, so the check passes
        // wherever the schedule ends within those three months.
        for (i in 0 until 3) if (CourseScreens.toast() == null) calendar.findViewById<View>(R.id.arr_right).performClick()
        assertEquals("课程表暂时只排到这里", CourseScreens.toast())
    }
}
