/*
 * Tests the account screens of a parent who is already logged in. setUp saves a phone login
 * obtained directly from the service, so each activity opens with that session. The two tests
 * drive the phone-change and password-change screens through the AccountScreens helpers. Each test
 * then confirms the change on the back end itself: it reads the account info for the new phone,
 * and it logs in with the new password for the password change.
 */
package com.garvabex.parents.module.account.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.extention.xor
import com.garvabex.parents.module.account.ui.activity.AccountScreens.awaitEquals
import com.garvabex.parents.module.account.ui.activity.AccountScreens.click
import com.garvabex.parents.module.account.ui.activity.AccountScreens.page
import com.garvabex.parents.module.account.ui.activity.AccountScreens.toast
import com.garvabex.parents.module.account.ui.activity.AccountScreens.type
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A logged-in parent changes the login phone (old phone's code, then the new phone) and the login password. */
@RunWith(RobolectricTestRunner::class)
class ModLoginTest {

    @Before
    fun setUp() {
        AccountScreens.device(RuntimeEnvironment.getApplication())
        // The same code login as in LoginFlowTest, with the phone encoded by xor 101. Its token
        // and user info are stored as a phone login.
        val auth = RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, PHONE xor 101, "123456")).blockingFirst().data()
        LoginManager.getInstance().saveLoginInfo(auth.token, "phone", auth.userInfo)
    }

    @After
    fun tearDown() {
        AppHost.newProcess()
    }

    /** Step 1 checks a code sent to the old phone; step 2 refuses a bound phone, then saves the new one. */
    @Test
    fun changePhoneThroughTheOldPhonesCode() {
        val mod = Robolectric.buildActivity(ModLoginAccountActivity::class.java).setup().get()
        var page = mod.page()
        // The label is filled after the account loads, so it is polled. It shows the +86 area code
        // before the number.
        awaitEquals("当前手机号: +86 $PHONE") { page.findViewById<TextView>(R.id.tv_phone).text.toString() }
        page.click(R.id.tv_count_down)
        awaitEquals("验证码已发送") { toast() }
        page.type(R.id.et_input, "123456")
        awaitEquals(true) { page.findViewById<View>(R.id.lin_next).isEnabled }
        page.click(R.id.lin_next)
        // Step 2 is recognised by its password_input field, the field that later takes step 2's
        // code.
        awaitEquals(true) { mod.page().findViewById<View>(R.id.password_input) != null }

        page = mod.page()
        page.type(R.id.et_input, PHONE)
        page.click(R.id.tv_count_down)
        // PHONE is the account's own number, so asking for a code for it brings up the "already
        // bound" dialog.
        awaitEquals(true) { AppHost.find(AppHost.windows(mod), "该手机号已绑定") != null }
        // That dialog's confirm button is clicked directly by its ID on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        page.type(R.id.et_input, NEW_PHONE)
        page.click(R.id.tv_count_down)
        // This step has no toast to wait for. The send button disabling itself during the
        // countdown shows that the code went out.
        awaitEquals(false) { page.findViewById<View>(R.id.tv_count_down).isEnabled }
        page.type(R.id.password_input, "123456")
        awaitEquals(true) { page.findViewById<View>(R.id.lin_save_msg).isEnabled }
        page.click(R.id.lin_save_msg)
        awaitEquals("账号修改成功") { toast() }
        assertTrue(mod.isFinishing)
        // The account info returns the new number unencoded.
        assertEquals(NEW_PHONE, RetrofitManager.service.getLoginAccountInfo().blockingFirst().data().phoneNumber)
    }

    /** A code to the account's phone and a new password; a password outside the rule shows the hint. */
    @Test
    fun changePasswordByCode() {
        val mod = Robolectric.buildActivity(ModLoginPsdActivity::class.java).setup().get()
        // This screen's views live in the activity itself, so its decor view serves as the page
        // for the click and type helpers.
        val page = mod.window.decorView
        awaitEquals("当前手机号：$PHONE") { mod.findViewById<TextView>(R.id.tv_phone).text.toString() }
        page.click(R.id.tv_count_down)
        awaitEquals("验证码已发送") { toast() }
        page.type(R.id.et_input_regex, "123456")
        page.type(R.id.et_psd_input1, "abc")
        page.click(R.id.lin_save_msg)
        // The rule is checked on the tap itself, so the hint is visible without polling.
        assertEquals(View.VISIBLE, mod.findViewById<View>(R.id.tv_error_hint).visibility)
        mod.findViewById<EditText>(R.id.et_psd_input1).setText("mod456")
        page.click(R.id.lin_save_msg)
        awaitEquals("密码修改成功") { toast() }
        assertTrue(mod.isFinishing)
        // The service accepts the new password with code 0.
        assertEquals(0, RetrofitManager.service.phonePsdAuth(PhoneAuthRequest(PHONE xor 101, "mod456" xor 101)).blockingFirst().code())
    }

    companion object {
        const val PHONE = "13800000000"
        const val NEW_PHONE = "13912345678"
    }
}
