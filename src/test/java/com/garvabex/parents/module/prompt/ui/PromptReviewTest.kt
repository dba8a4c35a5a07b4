package com.garvabex.parents.module.prompt.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.module.course.ui.CourseScreens
import com.garvabex.parents.module.prompt.adapter.PromptHelper
import com.garvabex.parents.module.review.ui.ReviewActivity
import com.garvabex.parents.router.RouterEnter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The assist hints of a lesson's project (PromptHelper, as the lesson screen starts it): a hint without rules shows
 * at once, others after some clicks on start or some time in the lesson; the prompt page lists them, the review page
 * looks back at them, the online hints page shows them one at a time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PromptReviewTest {

    @Before
    fun setUp() {
        // the device can play the "hint arrived" sound
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        CourseScreens.login()
        PromptHelper.getAssitList(7001, 5001, 1002)
        AppHost.run(1000)
    }

    @After
    fun tearDown() {
        PromptHelper.promptKey = null
        PromptHelper.currentUnlockPrompts.clear()
        PromptHelper.listeners = null
        AppHost.newProcess()
    }

    @Test
    fun hintsUnlockByStartClicksAndByTimeAndOpenOnATap() {
        val prompts = CourseScreens.open(PromptActivity::class.java)
        assertEquals(listOf("文字提示 1"), CourseScreens.texts(prompts).filter { it.contains("提示") })
        PromptHelper.triggerUnlock(2)
        AppHost.run(300)
        assertTrue(CourseScreens.texts(prompts).toString(), CourseScreens.texts(prompts).contains("图片提示 2"))
        // a minute in the lesson
        PromptHelper.enterTimeInMillion -= 60_000
        PromptHelper.updateUnLockStatus()
        AppHost.run(300)
        // the hint meant for the computer only never shows
        assertEquals(listOf("文字提示 1", "图片提示 2", "文字提示 3"), CourseScreens.texts(prompts).filter { it.contains("提示") })

        val firstDot = prompts.findViewById<View>(R.id.prompt_red_dot)
        assertEquals(View.VISIBLE, firstDot.visibility)
        AppHost.tap(prompts, "文字提示 1")
        AppHost.run(300)
        assertTrue(CourseScreens.texts(prompts).containsAll(listOf("先让小猫动起来", "用“移动10步”积木，放进“重复执行”里")))
        assertEquals(View.GONE, prompts.findViewById<View>(R.id.prompt_red_dot).visibility)
    }

    /** The online hints page (/online/hint) labels the unlocked hints; a tapped label shows its hint and loses its dot. */
    @Test
    fun onlineHintsShowTheChosenHint() {
        PromptHelper.triggerUnlock(2)
        RouterEnter(CourseScreens.open(AppCompatActivity::class.java)).extBuild("htp://online/hint") {}
        val hints = CourseScreens.next(AssitHintActivity::class.java)
        val labels = hints.findViewById<RecyclerView>(R.id.rv_label)
        assertEquals(2, labels.childCount)
        labels.getChildAt(0).performClick()
        AppHost.run(300)
        assertTrue(CourseScreens.texts(hints).toString(), CourseScreens.texts(hints).contains("先让小猫动起来\n\n用“移动10步”积木，放进“重复执行”里"))
        assertEquals(View.GONE, labels.getChildAt(0).findViewById<View>(R.id.view_dot).visibility)
        assertEquals(View.VISIBLE, labels.getChildAt(1).findViewById<View>(R.id.view_dot).visibility)
        labels.getChildAt(1).performClick()
        AppHost.run(300)
        assertEquals(1, hints.findViewById<RecyclerView>(R.id.rv_assit).adapter!!.itemCount)
    }

    @Test
    fun theReviewOpensAtTheHintItWasAskedFor() {
        PromptHelper.triggerUnlock(2)
        val review = CourseScreens.open(ReviewActivity::class.java, Intent().putExtra("sequeue", 0))
        assertTrue(CourseScreens.texts(review).toString(), CourseScreens.texts(review).containsAll(listOf("文字提示 1", "图片提示 2", "先让小猫动起来")))
        AppHost.tap(review, "图片提示 2")
        AppHost.run(300)
        assertTrue(review.findViewById<View>(R.id.prompt_img).isShown)
        assertFalse(CourseScreens.texts(review).contains("先让小猫动起来"))
    }
}
