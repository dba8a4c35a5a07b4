/*
 * Exercises the purchased-course screens. allCourses fetches purchased courses and pool orders
 * through the app's Retrofit service, joins them into one ICommon list and routes it to
 * /course/all_course. Each test then taps rows with CourseScreens.tapRow and checks toasts,
 * clipboard text or the next screen, while the teacher pages are reached through router paths that
 * carry class ids.
 */
package com.garvabex.parents.module.course.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.ICommon
import com.garvabex.parents.router.RouterEnter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Purchased courses, their levels and units, the official account for a pending order, the class teacher, lessons left. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TeacherCoursesTest {

    @After
    fun tearDown() = AppHost.newProcess()

    /**
     * Reads the first item of the primary clip; the !! fails the test if nothing was copied.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /** The purchased subjects and pending orders, as the course page hands them to /course/all_course. */
    private fun allCourses(): AllCourseActivity {
        val service = RetrofitManager.service
        // blockingFirst waits on the test thread for the first response, and data()!! fails the
        // test if the body carries no data.
        val courses = ArrayList<ICommon>(service.getPurchaseCourse().blockingFirst().data()!!)
        // Pool orders are added after the purchases in the same list, so the one screen shows both
        // kinds.
        courses.addAll(service.getPoolOrders().blockingFirst().data()!!)
        val host = Robolectric.buildActivity(CourseLessonActivity::class.java).setup().get()
        // The joined list goes into the router extras under allCourseList.
        RouterEnter(host).build("/course/all_course").push(hashMapOf("allCourseList" to courses))
        return CourseScreens.next(AllCourseActivity::class.java)
    }

    /** Level 1 always opens; a later level stays shut until the level before it has all its units open. */
    @Test
    fun aSubjectOpensItsLevelsAndALevelItsUnits() {
        CourseScreens.login()
        val all = allCourses()
        assertTrue(CourseScreens.texts(all).containsAll(listOf("图形化编程", "Python", "C++ 算法入门", "陈老师")))
        CourseScreens.tapRow(all, "图形化编程")
        val levels = CourseScreens.next(CourseLevelActivity::class.java)
        assertTrue(CourseScreens.texts(levels).containsAll(listOf("图形化编程", "L1", "42%", "L2")))
        CourseScreens.tapRow(levels, "L2")
        // L1 is at 42% with its third unit still closed, so tapping L2 gives a toast and starts
        // nothing.
        assertEquals("该级别课程暂未开放", CourseScreens.toast())
        CourseScreens.tapRow(levels, "L1")
        val units = CourseScreens.next(CourseUnitActivity::class.java)
        assertTrue(CourseScreens.texts(units).containsAll(listOf("图形化编程 L1", "第1课", "100%", "第2课", "25%", "第3课")))
        CourseScreens.tapRow(units, "第3课")
        // A closed unit also answers with a toast and opens nothing.
        assertEquals("该单元暂未开放", CourseScreens.toast())

        // The all-courses screen is still alive behind the others, so its rows can be tapped
        // again.
        CourseScreens.tapRow(all, "Python")
        val python = CourseScreens.next(CourseLevelActivity::class.java)
        CourseScreens.tapRow(python, "L2")
        // Python's L2 does start, and only its title extra is checked, which joins the course name
        // and the level.
        assertEquals("Python 入门 L2", CourseScreens.started(CourseUnitActivity::class.java).getStringExtra("title"))
    }

    @Test
    fun aPendingOrderAsksToFollowTheOfficialAccount() {
        CourseScreens.login()
        val all = allCourses()
        CourseScreens.tapRow(all, "C++ 算法入门")
        val official = CourseScreens.next(AddOfficialWechatActivity::class.java)
        assertTrue(CourseScreens.texts(official).containsAll(listOf("您已购买C++ 算法入门", "上课时间：每周六 10:00")))
        // The copy button puts the account name on the clipboard before it tries to open the
        // messenger.
        official.findViewById<View>(R.id.lin_copy_add_official_wx).performClick()
        assertEquals("示例公众号", clipboard())
        // then it opens WeChat, which this device lacks
        assertEquals("请先安装微信", CourseScreens.toast())
    }

    @Test
    fun theTeacherPagesShowTheClassTeacher() {
        CourseScreens.login()
        val host = Robolectric.buildActivity(CourseLessonActivity::class.java).setup().get()
        // class_id picks which teacher's card comes back.
        RouterEnter(host).build("/teacher/profile").push(hashMapOf("subject_id" to 1, "course_id" to 101, "class_id" to 5001))
        val teacher = CourseScreens.next(AddTeacherActivity::class.java)
        assertTrue(CourseScreens.texts(teacher).containsAll(listOf("老师微信", "陈老师")))
        teacher.findViewById<View>(R.id.lin_copy_wei_number).performClick()
        // The copy button puts the teacher's handle on the clipboard.
        assertEquals("teacher_chen", clipboard())

        // The same host starts the second teacher page through /teacher/info, passing classId.
        RouterEnter(host).build("/teacher/info").push(hashMapOf("classId" to 5011))
        assertTrue(CourseScreens.texts(CourseScreens.next(NewTeacherInfoActivity::class.java)).contains("李老师"))
    }

    @Test
    fun unfinishedLessonsAreListed() {
        CourseScreens.login()
        // Opened directly with an empty intent, since this screen needs no extras to load its
        // list.
        val left = CourseScreens.open(UnCompletedCourseActivity::class.java, Intent())
        assertTrue(CourseScreens.texts(left).containsAll(listOf("未完成课程", "Python·Python 入门 L1", "第1课：海龟画图")))
    }
}
