/*
 * Drives the settings screen as it is reached from the Mine tab, the account page under it, and
 * the About screen. settingsOverMine opens main on /main/profile, drains what main starts on its
 * own, taps the gear and opens the recorded intent, so settings runs above a live main whose state
 * can be checked afterwards. Logout and withdrawn consent are checked through LoginManager,
 * CustomApplication and the finishing state of both screens. About is opened a second time after
 * an update record and a stored version code are written, to reach the newer-version path.
 */
package com.garvabex.parents.module.mine.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppSession
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.dialog.QrCodeDialog
import com.garvabex.parents.dialog.UpdateDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.module.account.ui.activity.ModLoginAccountActivity
import com.garvabex.parents.module.account.ui.activity.ModLoginPsdActivity
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.request.UnBindWeiChatRequest
import com.garvabex.parents.net.bean.response.NewUpdateBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** Settings under the Mine tab (WeChat state, logout, withdrawn consent, eye care, cache, the account page) and About (version, update, agreements). */
@RunWith(RobolectricTestRunner::class)
class SettingsAndAboutTest {

    private val app = RuntimeEnvironment.getApplication()
    private val built = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AppHost.backend()
        AppHost.online(app)
        AppHost.task(app)
        MineSession.consent()
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        AppHost.newProcess()
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        built.add(controller)
        AppHost.run(800)
        return controller.get()
    }

    /** Main on the Mine tab, then its gear: the settings screen as the router opens it. */
    private fun settingsOverMine(): Pair<MainActivity, SettingActivity> {
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("pagePath", "/main/profile"))
        // Each nextStarted call waits up to three seconds, so the drain ends after three seconds
        // with no new start.
        while (MineSession.nextStarted() != null) { }
        main.findViewById<View>(R.id.iv_setting).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The gear has to start SettingActivity, and that same recorded intent then opens it.
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        return main to open(SettingActivity::class.java, intent)
    }

    @Test
    fun settingsShowTheWeChatStateAndLogoutClearsTheUser() {
        AppSession.login()
        // Unbinding first makes the settings show 未绑定, whatever an earlier test bound.
        RetrofitManager.service.unBindWeiChat(UnBindWeiChatRequest()).blockingFirst()
        val (main, settings) = settingsOverMine()
        assertEquals("未绑定", MineSession.awaitText(settings, R.id.tv_bind_state, "未绑定"))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.lin_logout).visibility)

        AppHost.tap(settings, "退出登录")
        // The first tap opens the confirmation and the second confirms it.
        AppHost.tap(settings, "确定")
        assertFalse(LoginManager.getInstance().isLogin())
        assertTrue(settings.isFinishing)
        // Main stays open underneath, and its tab falls back to the login prompt.
        assertEquals("点击登录", MineSession.awaitText(main, R.id.tv_name, "点击登录"))
    }

    @Test
    fun withdrawingConsentLogsOutAndLeaves() {
        AppSession.login()
        val (main, settings) = settingsOverMine()
        AppHost.tap(settings, "撤回隐私授权")
        AppHost.tap(settings, "确定")
        // Withdrawing consent clears the agreement flag, logs the user out and finishes both
        // settings and main.
        assertFalse(CustomApplication.agreement)
        assertFalse(LoginManager.getInstance().isLogin())
        assertTrue(settings.isFinishing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun eyeCareTogglesAndClearingTheCacheShowsZero() {
        val settings = settingsOverMine().second
        val toggle = settings.findViewById<ImageView>(R.id.iv_toggle)
        // The resource id the toggle's drawable was built from stands for the eye-care state, and
        // tapping has to change it.
        val before = shadowOf(toggle.drawable).createdFromResId
        AppHost.tap(settings, "护眼模式")
        assertNotEquals(before, shadowOf(toggle.drawable).createdFromResId)
        AppHost.tap(settings, "清除缓存")
        assertEquals("缓存已清除", MineSession.toast())
        assertEquals("0M", MineSession.text(settings, R.id.tv_cache_memory))
    }

    /** 账号管理 shows the login phone; its rows change the phone or the password, or open the closing page. */
    @Test
    fun theAccountPageShowsThePhoneAndOpensItsRows() {
        AppSession.login()
        val settings = settingsOverMine().second
        AppHost.tap(settings, "账号管理")
        val account = open(AccountActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("13800000000", MineSession.awaitText(account, R.id.tv_phone, "13800000000"))
        AppHost.tap(account, "修改手机号")
        assertEquals(ModLoginAccountActivity::class.java.name, MineSession.nextStarted())
        AppHost.tap(account, "修改登录密码")
        assertEquals(ModLoginPsdActivity::class.java.name, MineSession.nextStarted())
        AppHost.tap(account, "注销账号")
        // 注销账号 opens a web page whose WebCommonParam extra carries the address.
        val web = shadowOf(app).nextStartedActivity.getSerializableExtra("commonParams") as WebCommonParam
        // The address has to carry the user id and the current login token as query parameters; on
        // failure, the message shows the full path.
        assertTrue(web.urlPath, web.urlPath.contains("userId=10001&token=" + LoginManager.getInstance().getLoginToken()))
    }

    /** About offers 会员协议 once the user has agreements; the list names each company once, above its agreements. */
    @Test
    fun aboutListsTheMembershipAgreements() {
        AppSession.login()
        val about = open(AboutUsActivity::class.java, Intent(app, AboutUsActivity::class.java))
        AppHost.tap(about, "会员协议")
        val agreements = open(ProtocolActivity::class.java, shadowOf(app).nextStartedActivity).findViewById<RecyclerView>(R.id.recycleView)
        // Three agreements are expected. Rows 0 and 1 share a company, so only the first of them
        // shows its name, and row 2 starts another company.
        assertEquals(3, agreements.childCount)
        val company = { row: Int -> agreements.getChildAt(row).findViewById<View>(R.id.tv_company_name) }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), (0..2).map { company(it).visibility })
        assertEquals("《自动续费服务协议》", (agreements.getChildAt(1).findViewById<View>(R.id.tv_protocol_name) as TextView).text.toString())
    }

    @Test
    fun aboutShowsTheVersionAndOffersOnlyANewerOne() {
        val about = open(AboutUsActivity::class.java, Intent(app, AboutUsActivity::class.java))
        assertEquals("版本号 1.0.0", MineSession.text(about, R.id.tv_version_code))
        assertEquals("1.0.0当前是最新版", MineSession.text(about, R.id.tv_new_version_state))
        AppHost.tap(about, "1.0.0当前是最新版")
        // Tapping the up-to-date label only shows a toast.
        assertEquals(about.getString(R.string.hint_current_version_is_new), MineSession.toast())
        AppHost.tap(about, "官方微信公众号")
        assertTrue(ShadowDialog.getLatestDialog() is QrCodeDialog)
        AppHost.tap(about, "复制公众号名称")
        assertEquals("复制成功", MineSession.toast())

        // what the home tab keeps from the back end's update check when a newer version is out
        AppUpdateManager.instance.saveAppUpdateInfo(NewUpdateBean(AppHost.backend() + "static/app-1.1.0.apk", "ANDROID", "1.1.0", "0.0.1", "1.0.0", "ORDINARY"))
        // The delegate reads and writes the preference under that key, so assigning 110 stores it
        // for the next About screen.
        var recentCode by PreferenceHelper("online_recent_version_code", 0)
        recentCode = 110
        val newer = open(AboutUsActivity::class.java, Intent(app, AboutUsActivity::class.java))
        // With a newer version recorded, the label changes, and tapping it shows UpdateDialog.
        AppHost.tap(newer, "有新版 立即体验")
        assertTrue(ShadowDialog.getLatestDialog() is UpdateDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
