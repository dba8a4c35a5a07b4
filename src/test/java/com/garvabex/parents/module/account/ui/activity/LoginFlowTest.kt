/*
 * Walks LoginActivity's fragments by always acting on the last visible one through
 * AccountScreens.page. A test re-reads the page after each step that switches fragments. Back end
 * state is prepared and checked directly through RetrofitManager.service with blocking calls:
 * setPassword before a test, passwordLogin after it, with phone and password encoded by xor 101.
 * Success is observed through a LoginStateEvent subscription that records into loginState, plus
 * LoginManager and UserManager state. Every wait is a poll through awaitEquals, or a fixed
 * AppHost.run for fragment changes.
 */
package com.garvabex.parents.module.account.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.R
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.extention.xor
import com.garvabex.parents.module.account.ui.activity.AccountScreens.awaitEquals
import com.garvabex.parents.module.account.ui.activity.AccountScreens.click
import com.garvabex.parents.module.account.ui.activity.AccountScreens.page
import com.garvabex.parents.module.account.ui.activity.AccountScreens.password
import com.garvabex.parents.module.account.ui.activity.AccountScreens.toast
import com.garvabex.parents.module.account.ui.activity.AccountScreens.type
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login screen's pages (phone, code, password, forgotten and first password), the bottom login's dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays 0 until a LoginStateEvent arrives, so awaitEquals(1) fails on timeout if the app never
     * posts a login.
     */
    private var loginState = 0

    @Before
    fun setUp() {
        AccountScreens.device(app)
        // The default EventBus is one shared instance, so tearDown unregisters this test object
        // before AppHost.newProcess to keep it from receiving events meant for the next test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        AppHost.newProcess()
    }

    @Subscribe
    fun onLoginState(event: LoginStateEvent) {
        loginState = event.loginState
    }

    /** Phone, captcha, code (a wrong one first): logged in, LoginStateEvent(1) posted. */
    @Test
    fun phoneAndCodeLogIn() {
        // Gives the account a password first, unlike firstLoginSetsAPassword, where a code login
        // without one leads to the set-password page.
        setPassword("abc123")
        val login = open()
        var page = login.page()
        page.type(R.id.et_input, PHONE)
        page.findViewById<CheckBox>(R.id.cb_login).isChecked = true
        // The next button enables a moment after input, hence the poll instead of a direct check.
        awaitEquals(true) { page.findViewById<View>(R.id.btn).isEnabled }
        page.click(R.id.btn)
        awaitEquals("验证码已发送") { toast() }

        // Re-read because the code page has replaced the phone page.
        page = login.page()
        // The wrong code is rejected without any button tap; typing the code alone gets a
        // response.
        page.type(R.id.et_input_regex, "000000")
        awaitEquals("验证码错误") { toast() }
        page.type(R.id.et_input_regex, "123456")
        awaitEquals(1) { loginState }
        assertTrue(LoginManager.getInstance().isLogin())
        assertEquals(PHONE, UserManager.getInstance().userInfo.phoneNumber)
        assertTrue(login.isFinishing)
    }

    @Test
    fun nextNeedsAPhoneTheAgreementAndTheCountryRule() {
        val login = open()
        val page = login.page()
        val error = page.findViewById<TextView>(R.id.tv_error_hint)
        // Checks the disabled state only after the page has had 1200 ms to settle.
        AppHost.run(1200)
        assertFalse(page.findViewById<View>(R.id.btn).isEnabled)
        // Seven digits are enough to enable the button, yet they fail the +86 format rule below.
        page.type(R.id.et_input, "1380013")
        awaitEquals(true) { page.findViewById<View>(R.id.btn).isEnabled }
        page.click(R.id.btn)
        // Read without polling, because click already waited 600 ms after the tap.
        assertEquals("请先勾选协议", toast())
        page.findViewById<CheckBox>(R.id.cb_login).isChecked = true
        page.click(R.id.btn)
        assertEquals("手机号格式不正确", error.text.toString())
        // The format error is shown inline, not as a toast.
        assertEquals(View.VISIBLE, error.visibility)

        page.click(R.id.lyt_area_code)
        // The area code dialog lists regions by name and code.
        AppHost.tap(login, "中国香港 +852")
        awaitEquals("+852") { page.findViewById<TextView>(R.id.area_code).text.toString() }
        // Under +852 the eight digits pass, and the error hint becomes INVISIBLE rather than GONE.
        page.type(R.id.et_input, "13800138")
        page.click(R.id.btn)
        assertEquals(View.INVISIBLE, error.visibility)
        // takeLast(13) keeps "+852 " (5 characters) plus the 8 digits, ignoring whatever text
        // comes before them in the subtitle.
        awaitEquals("+852 13800138") { login.page().findViewById<TextView>(R.id.tv_sub_title).text.takeLast(13).toString() }
    }

    @Test
    fun passwordLoginShowsAWrongPasswordInline() {
        setPassword("abc123")
        val login = open()
        // The login-method link switches the phone page to the password page.
        login.page().click(R.id.tv_login_method)
        val page = login.page()
        page.type(R.id.et_input, PHONE)
        page.password("abc999")
        page.findViewById<CheckBox>(R.id.cb_login).isChecked = true
        awaitEquals(true) { page.findViewById<View>(R.id.btn).isEnabled }
        page.click(R.id.btn)
        // A wrong password is shown in the page's own error line, not as a toast.
        awaitEquals("账号或密码错误") { page.findViewById<TextView>(R.id.tv_error_msg_hint).text.toString() }

        // The retry stays on the same page and only replaces the password.
        page.password("abc123")
        page.click(R.id.btn)
        awaitEquals(1) { loginState }
        assertTrue(LoginManager.getInstance().isLogin())
    }

    @Test
    fun forgottenPasswordIsResetByCodeAndLogsIn() {
        val login = open()
        login.page().click(R.id.tv_login_method)
        // The forgotten-password page is reached from the password page, not from the phone page.
        login.page().click(R.id.tv_find_psd)
        val page = login.page()
        page.type(R.id.et_input, PHONE)
        page.click(R.id.tv_count_down)
        awaitEquals("验证码已发送") { toast() }
        page.type(R.id.et_input_regex, "123456")
        // The code is sent before the agreement box is checked. The box only matters for the final
        // button.
        page.password("new")
        page.findViewById<CheckBox>(R.id.cb_login).isChecked = true
        awaitEquals(true) { page.findViewById<View>(R.id.btn).isEnabled }
        page.click(R.id.btn)
        // Checked right after the tap without polling: "new" is rejected while "new456" below
        // passes.
        assertEquals("密码格式不正确", page.findViewById<TextView>(R.id.tv_error_msg_hint).text.toString())

        page.password("new456")
        page.click(R.id.btn)
        awaitEquals(1) { loginState }
        // Logging in directly on the service with the new password gives response code 0, the same
        // result the other password checks expect.
        assertEquals(0, passwordLogin("new456"))
    }

    /** After a first code login without a password, the set-password page (4) keeps the session and sets one. */
    @Test
    fun firstLoginSetsAPassword() {
        // A code login made straight on the service. It supplies a token and user info without
        // going through the UI pages.
        val auth = RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, PHONE xor 101, "123456")).blockingFirst().data()
        val login = open()
        // Hands the session to the activity and jumps straight to fragment 4. The 300 ms run lets
        // that fragment become the shown page.
        login.flushUserInfo(auth.userInfo, auth.token)
        login.changeFragment(4)
        AppHost.run(300)
        val page = login.page()
        page.password("abc")
        page.click(R.id.btn_confirm)
        // This page reports its error in tv_error_hint, where the reset page uses
        // tv_error_msg_hint.
        assertEquals("密码格式不正确", page.findViewById<TextView>(R.id.tv_error_hint).text.toString())
        page.password("set789")
        page.click(R.id.btn_confirm)
        awaitEquals(1) { loginState }
        // The saved login now records that a password is set.
        assertTrue(LoginManager.getInstance().isSetPassword)
        assertEquals(0, passwordLogin("set789"))
    }

    /** WeChat sign-in binds a phone: 1107 (WeChat has another phone) and 1108 (both registered, with the reason page). */
    @Test
    fun bindingAPhoneToWeChatShowsTheConflicts() {
        val login = open("wechat")
        val page = login.page()
        // In the wechat enter type, the phone page hides the switch to password login.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_login_method).visibility)
        page.findViewById<CheckBox>(R.id.cb_login).isChecked = true
        // The last four digits choose the back end's answer, as the comment above the test
        // describes.
        page.type(R.id.et_input, "13900001107")
        awaitEquals(true) { page.findViewById<View>(R.id.btn).isEnabled }
        page.click(R.id.btn)
        awaitEquals(true) { AppHost.find(AppHost.windows(login), "该微信已绑定其他手机号") != null }
        // The dialog is dismissed so the same page can take the second number.
        AppHost.tap(login, "确定")

        page.type(R.id.et_input, "13900001108")
        page.click(R.id.btn)
        awaitEquals(true) { AppHost.find(AppHost.windows(login), "该微信已注册账号，请更换微信") != null }
        AppHost.tap(login, "查看原因")
        // The reason page is only recorded as started, so the test builds it from that intent to
        // read what it shows.
        val info = shadowOf(app).nextStartedActivity
        assertEquals(AccountRegistInfoActivity::class.java.name, info.component!!.className)
        val registInfo = Robolectric.buildActivity(AccountRegistInfoActivity::class.java, info).setup().get()
        assertEquals("手机号 13900001108", registInfo.findViewById<TextView>(R.id.tv_info_first).text.toString())
        assertTrue(registInfo.findViewById<TextView>(R.id.tv_phone_regist_time).text.startsWith("注册时间：20"))
    }

    /** The bottom login (/app/login_push) shows the login dialog; WeChat sign-in of an account with a phone logs in. */
    @Test
    fun weChatLoginFromTheBottomLogin() {
        // The result is dropped. The call logs PHONE in by code before the WeChat sign-in, whose
        // account must then carry PHONE.
        RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, PHONE xor 101, "123456")).blockingFirst()
        val bottom = Robolectric.buildActivity(BottomEnterLoginActivity::class.java).setup().get()
        AppHost.run(300)
        AppHost.tap(bottom, "微信登录")
        awaitEquals(1) { loginState }
        // The login type is stored as "wechat", not "phone".
        assertEquals("wechat", LoginManager.getInstance().getLoginType())
        assertEquals(PHONE, UserManager.getInstance().userInfo.phoneNumber)
        assertTrue(bottom.isFinishing)
    }

    @Test
    fun bottomLoginOpensTheLoginScreenByPhone() {
        val bottom = Robolectric.buildActivity(BottomEnterLoginActivity::class.java).setup().get()
        AppHost.run(300)
        AppHost.tap(bottom, "手机号登录")
        AppHost.run(300)
        // Opened alone in its task, it also opens the main screen as it closes (BaseActivity.finish).
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className != MainActivity::class.java.name }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is asked to open on its phone page.
        assertEquals("phone", next.getStringExtra("enterType"))
        assertTrue(bottom.isFinishing)
    }

    private fun open(type: String = "phone"): LoginActivity {
        // An empty accountPhone extra starts the page with no phone filled in.
        val intent = Intent(app, LoginActivity::class.java).putExtra("enterType", type).putExtra("accountPhone", "")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        AppHost.run(300)
        return login
    }

    private fun setPassword(password: String) {
        // Sets the password with the code the back end accepts in these tests, 123456 (000000 is
        // refused above). Both phone and password are encoded the way the login pages send them.
        RetrofitManager.service.setLoginPsd("setByPhoneNumberWithVerifyCode",
            SetLoginPsdRequest(phoneNumber = PHONE xor 101, verifyCode = "123456", password = password xor 101)).blockingFirst()
    }

    private fun passwordLogin(password: String): Int =
        RetrofitManager.service.phonePsdAuth(PhoneAuthRequest(PHONE xor 101, password xor 101)).blockingFirst().code()

    companion object {
        const val PHONE = "13800000000"
    }
}
