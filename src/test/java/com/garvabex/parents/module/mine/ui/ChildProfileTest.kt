/*
 * Exercises the child profile and child account screens against the back end, with consent given
 * and a phone login made before each test. Screens open through open, which records each
 * controller so tearDown can pause, stop and destroy them before AppHost.newProcess. Each edit
 * goes through the real screens, and its result is checked by the toast, by the text on a freshly
 * opened screen, or by the value the back end returns through RetrofitManager. The name test
 * restores the original nickname in a finally block, because MineSession.user() reads the shared
 * back-end user that later tests see.
 */
package com.garvabex.parents.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppSession
import com.garvabex.parents.R
import com.garvabex.parents.dialog.ResetAccountDialog
import com.garvabex.parents.net.RetrofitManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The child profile with its name edit, and the child's login account (phone, password). */
@RunWith(RobolectricTestRunner::class)
class ChildProfileTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of every screen the current test opened, torn down in order after it.
     */
    private val built = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AppHost.backend()
        AppHost.online(app)
        AppHost.task(app)
        MineSession.consent()
        AppSession.login()
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        AppHost.newProcess()
    }

    /**
     * Defaults to a plain intent for type; callers pass the intent recorded from the previous
     * screen when its extras matter.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        built.add(controller)
        AppHost.run(800)
        return controller.get()
    }

    /**
     * Sets the text directly instead of typing key events.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun aChildNameEditedIsSavedAndReadsBack() {
        // The current nickname, read from the back end, is both the expected first label and the
        // value written back at the end.
        val before = MineSession.user().nickname
        val child = open(MyChildActivity::class.java)
        assertEquals(before, MineSession.awaitText(child, R.id.tv_name, before))
        child.findViewById<View>(R.id.lin_name).performClick()
        // The profile starts the name editor for a result, so its intent comes from the for-result
        // queue and is answered later with receiveResult.
        val edit = shadowOf(child).nextStartedActivityForResult
        assertEquals(ModNameActivity::class.java.name, edit.intent.component!!.className)
        val modName = open(ModNameActivity::class.java, edit.intent)
        assertEquals(before, MineSession.text(modName, R.id.et_input))
        type(modName, R.id.et_input, "林星星")
        AppHost.tap(modName, "确定")
        assertTrue(modName.isFinishing)
        // The editor's result is handed back by hand, using its resultCode and resultIntent, so
        // the profile acts on the new name.
        shadowOf(child).receiveResult(edit.intent, shadowOf(modName).resultCode, shadowOf(modName).resultIntent)
        // Polls up to 30 times, waiting 100 each time, for the success toast; once the toast
        // appears, the remaining passes skip the wait.
        for (i in 0 until 30) if (MineSession.toast() != "修改成功") AppHost.run(100)
        assertEquals("修改成功", MineSession.toast())

        try {
            assertEquals("林星星", MineSession.awaitText(open(MyChildActivity::class.java), R.id.tv_name, "林星星"))
        } finally {
            // Writes the old nickname back so later tests start from the same user; this runs even
            // when the reread assertion fails.
            val body = RequestBody.create(MediaType.parse("application/json"), """{"nickname":"$before"}""")
            RetrofitManager.service.modUseInfo(requestBody = body).blockingFirst()
        }
    }

    /** The sex dialog hands on the word of the button tapped; the profile shows it and the back end keeps it. */
    @Test
    fun theSexChosenIsShownAndSaved() {
        val child = open(MyChildActivity::class.java)
        // Picks 女生 and then 男生, each paired with the childGender the back end should then hold: 0
        // and 1.
        for ((sex, gender) in listOf("女生" to 0, "男生" to 1)) {
            child.findViewById<View>(R.id.lin_sex).performClick()
            AppHost.tap(child, sex)
            AppHost.run(800)
            assertEquals(sex, MineSession.text(child, R.id.tv_sex))
            assertEquals(gender, MineSession.user().childGender)
        }
    }

    @Test
    fun childPhoneAndPasswordChangesReachTheServer() {
        // The phone extra is empty; the account shown after the change is checked on a new page
        // and against the back end.
        val account = open(ChildAccountActivity::class.java, Intent(app, ChildAccountActivity::class.java).putExtra("phone", ""))
        account.findViewById<View>(R.id.lin_account).performClick()
        val modAccount = open(ModChildAccountActivity::class.java, shadowOf(app).nextStartedActivity)
        type(modAccount, R.id.et_phone_input, "13900002222")
        // Asks for a verification code for the typed phone before the code field is filled.
        modAccount.findViewById<View>(R.id.tv_count_down).performClick()
        AppHost.run(800)
        assertEquals("验证码已发送", MineSession.toast())
        // A code of spaces sends nothing.
        type(modAccount, R.id.et_input_regex, "  ")
        AppHost.run(600)
        modAccount.findViewById<View>(R.id.lin_save_msg).performClick()
        AppHost.run(800)
        // The screen still being open means the blank code was refused.
        assertFalse(modAccount.isFinishing)
        type(modAccount, R.id.et_input_regex, "1234")
        AppHost.run(600)
        modAccount.findViewById<View>(R.id.lin_save_msg).performClick()
        AppHost.run(800)
        assertEquals("修改账号成功", MineSession.toast())
        assertTrue(modAccount.isFinishing)
        // The back end now reports the new phone, and a freshly opened account page shows it as
        // well.
        assertEquals("13900002222", RetrofitManager.service.getChildLoginAccount().blockingFirst().data()!!.phoneNumber)
        val reopened = open(ChildAccountActivity::class.java, Intent(app, ChildAccountActivity::class.java).putExtra("phone", ""))
        assertEquals("13900002222", MineSession.awaitText(reopened, R.id.tv_account, "13900002222"))

        // The first account page is still alive, so it also opens the password editor.
        account.findViewById<View>(R.id.lin_psd).performClick()
        val modPsd = open(ModChildPsdActivity::class.java, shadowOf(app).nextStartedActivity)
        type(modPsd, R.id.et_psd_input1, "abc12345")
        type(modPsd, R.id.et_input_regex, "  ")
        AppHost.run(600)
        modPsd.findViewById<View>(R.id.lin_save_msg).performClick()
        AppHost.run(800)
        assertFalse(modPsd.isFinishing)
        type(modPsd, R.id.et_input_regex, "1234")
        AppHost.run(600)
        modPsd.findViewById<View>(R.id.lin_save_msg).performClick()
        AppHost.run(800)
        assertEquals("密码修改成功", MineSession.toast())
        assertTrue(modPsd.isFinishing)
    }

    @Test
    fun aPhoneBoundToAnotherChildOffersToUnbindIt() {
        val account = open(ChildAccountActivity::class.java, Intent(app, ChildAccountActivity::class.java).putExtra("phone", ""))
        account.findViewById<View>(R.id.lin_account).performClick()
        val modAccount = open(ModChildAccountActivity::class.java, shadowOf(app).nextStartedActivity)
        // The test expects this phone to count as bound to another child, so saving brings up
        // ResetAccountDialog.
        type(modAccount, R.id.et_phone_input, "13900001017")
        type(modAccount, R.id.et_input_regex, "1234")
        AppHost.run(600)
        modAccount.findViewById<View>(R.id.lin_save_msg).performClick()
        AppHost.run(800)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ResetAccountDialog && dialog.isShowing)
        // Confirming moves the app on to SetAccountActivity, and the back end then reports an
        // empty phone for this child.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        AppHost.run(800)
        assertEquals(SetAccountActivity::class.java.name, MineSession.nextStarted())
        assertEquals("", RetrofitManager.service.getChildLoginAccount().blockingFirst().data()!!.phoneNumber)
    }
}
