/*
 * Runs the poster flow under Robolectric with native graphics. The flow opens the poster list,
 * creates a poster from a picked photo, then saves and shares it from the share screen. Every
 * screen is opened through open(), which records its controller so that tearDown can pause, stop
 * and destroy each one before starting a new process. setUp prepares the back end, consent, login,
 * purchase flag and storage permissions that the screens expect.
 */
package com.garvabex.parents.module.poster.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppSession
import com.garvabex.parents.R
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.mine.ui.MineSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The poster list, a poster made from a photo and a template, and sharing or saving it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo and the poster file show through ImageView.setImageURI, which decodes natively
class PosterFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller that open() builds, so that tearDown can take each one down.
     */
    private val built = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AppHost.backend()
        AppHost.online(app)
        AppHost.task(app)
        MineSession.consent()
        AppSession.login()
        UserManager.getInstance().buyType = true // what main keeps from the back end's order check
        // Storage permissions are granted up front, so saving the poster never asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        AppHost.newProcess()
    }

    /**
     * Runs the screen through setup, records its controller, then runs AppHost for 800 before
     * returning it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        built.add(controller)
        AppHost.run(800)
        return controller.get()
    }

    /** The poster list from the Mine tab's poster item, then its create button. */
    private fun createScreen(): CreatePosterActivity {
        val list = open(PosterListActivity::class.java, Intent(app, PosterListActivity::class.java).putExtra("entrance", "app_special_block"))
        assertEquals("邀请好友一起学编程", MineSession.text(list, R.id.tv_sub_title))
        list.findViewById<View>(R.id.create_poster).performClick()
        // The create button starts the create screen, and that queued start is checked before it
        // is opened.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreatePosterActivity::class.java.name, intent.component!!.className)
        return open(CreatePosterActivity::class.java, intent)
    }

    private fun photo(): Uri {
        val file = File(app.cacheDir, "child.png")
        // A plain 120×160 bitmap in one colour, saved as PNG in the cache directory and returned
        // as a file URI.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 160, 220)) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aPosterMadeFromAPhotoIsSavedAndShared() {
        val create = createScreen()
        AppHost.tap(create, "从相册选择")
        // The album choice starts a pick request for a result. The request's own intent is used to
        // deliver the reply.
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers RESULT_OK with the photo's URI as the data, as a gallery app would.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        AppHost.run(500)
        assertEquals("更换照片", MineSession.text(create, R.id.tv_change_photo))

        create.findViewById<TextView>(R.id.tv_save).performClick()
        val shareIntent = shadowOf(app).nextStartedActivity
        assertEquals(SharePosterActivity::class.java.name, shareIntent.component!!.className)
        // The save click writes the poster to the path in "image_path". A non-empty file there
        // proves it was drawn.
        assertTrue(File(shareIntent.getStringExtra("image_path")!!).length() > 0)

        val saveScreen = open(SharePosterActivity::class.java, shareIntent)
        AppHost.tap(saveScreen, "保存图片")
        assertEquals("保存成功", MineSession.toast())

        // Installs a package under this name. A second share screen is then opened after the
        // install for the share path.
        val wechat = PackageInfo().apply { packageName = "com.tencent.mm" }
        shadowOf(app.packageManager).installPackage(wechat)
        val share = open(SharePosterActivity::class.java, shareIntent)
        share.findViewById<View>(R.id.iv_share_friend).performClick()
        // The share dialog's button copies the text and shows the toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_share).performClick()
        assertEquals("复制成功，去宝妈群粘贴分享", MineSession.toast())
        // Reads back the first clipboard item to check the exact text that was copied.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("孩子在这里学会了编程，推荐给你", clip.toString())
    }

    @Test
    fun withoutAPhotoThePosterIsNotSaved() {
        val create = createScreen()
        // Closes the photo chooser without picking, so no photo is set.
        AppHost.tap(create, "取消")
        create.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals("请上传图片", MineSession.toast())
        // Null here means the save click started no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
