/*
 * Runs the app's main screen: a bottom bar of five Lottie tabs switches between fragments, each
 * created the first time its tab is shown, and the screen also does login-related startup work. A
 * tab click, a new intent, a resume or a network change all go through pageStep, which updates the
 * tab highlight and tracking in setTabState and then swaps fragments in showFragment. currentIndex
 * holds the active route and netConnState blocks fragment swaps while offline. Login changes
 * arrive as EventBus events and re-fetch purchase groups, the A/B group and the home-page flag,
 * which live in CustomApplication and the companion object. The Flutter home sits in home_content;
 * every other page shares frame_content.
 */
package com.garvabex.parents.module.main.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentTransaction

import com.garvabex.data_track.HTDataTrackKit
import com.garvabex.logan.HtLogan
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.extention.setVisibleOrGone
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.ChangeVersionDialog
import com.garvabex.parents.dialog.OpenNotificationDialog
import com.garvabex.parents.httpserver.HttpServer
import com.garvabex.parents.module.circle.ui.ParentCircleFragment
import com.garvabex.parents.module.course.ui.CourseMainFragment
import com.garvabex.parents.module.main.ChannelCourseHelper
import com.garvabex.parents.module.mine.ui.MineFragment
import com.garvabex.parents.module.web.WebDetailFragment
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.ParentCircleSuccessEvent
import com.garvabex.parents.net.bean.event.RefreshTokenEvent
import com.garvabex.parents.net.bean.event.ShopABTestEvent
import com.garvabex.parents.net.bean.event.TokenInvalidEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.SimpleRequest
import com.garvabex.parents.pattern.BaseNoStateActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.HotUpdateUtils
import com.garvabex.parents.widget.statusbar.StatusBarSetting
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.android.tpush.XGPushManager

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseNoStateActivity() {
    /**
     * Each fragment stays null until showFragment first adds it for its tab, and it is kept after
     * that. The null check is the only thing that stops a second copy being added.
     */
    private var mainFragment: MainFlutterFragment? = null
    private var mainNativeFragment: MainNativeFragment? = null
    private var mainCourseFragment: CourseMainFragment? = null
    private var mineFragment: MineFragment? = null
    private var netErrorFragment: NetErrorFragment? = null
    private var shopFragment: WebDetailFragment? = null
    private var webFragment: WebDetailFragment? = null
    private var circleFragment: ParentCircleFragment? = null
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because now minus 0 is well over 2000.
     */
    private var mExitTime: Long = 0
    /**
     * These three handles are kept only so onDestroy can dispose them.
     */
    private var disposable: Disposable? = null
    private var buyInfoDisposable: Disposable? = null
    private var changeTokenDisposable: Disposable? = null
    /**
     * While false, pageStep still updates currentIndex and the tabs but skips showFragment, so the
     * net-error page stays on screen.
     */
    var netConnState = true
    /**
     * Route of the last selected tab. onResume and onNetReConnected replay it, so it must always
     * be a route that pageStep accepts.
     */
    var currentIndex = "/main/home"

    override fun initView() {
        StatusBarSetting.setTransparentStatusBar(this)
        StatusBarSetting.setStatusBarMode(this, true)
        // The check keeps a second register call from throwing, since EventBus rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        HotUpdateUtils.copyAssetToSdcard()
        HotUpdateUtils.updateIdeVersion()
        changeToken()
        // Clears every tab highlight before setTabState picks exactly one.
        lottie_tab_1.unSelected()
        lottie_tab_2.unSelected()
        lottie_tab_3.unSelected()
        lottie_tab_4.unSelected()
        lottie_tab_4_circle.unSelected()
        setOnClickListener(lottie_tab_1, "/main/home")
        setOnClickListener(lottie_tab_2, "/main/course")
        setOnClickListener(lottie_tab_3, "/main/profile")
        setOnClickListener(lottie_tab_4, "/main/shop")
        setOnClickListener(lottie_tab_4_circle, "/main/circle")
        // Logged-out users get no experiment lookup; getGroupId's logged-out branch sets the
        // default group shiyanID for them.
        if (LoginManager.getInstance().isLogin()) {
            getABTestResult()
        }
        // Always highlights home here, whatever pagePath asked for; the later pageStep from
        // onResume corrects the highlight.
        setTabState("/main/home")
        // Only the first call does anything, because hasDecidedHomeOnLaunch blocks repeats.
        decideHomePageOnLaunch()
    }

    /**
     * Re-routing to currentIndex on every resume also fires the tab tracking events in setTabState
     * again.
     */
    override fun onResume() {
        super.onResume()
        ChannelCourseHelper.isFromLiveDetailsLogin = false
        pageStep(currentIndex)
    }

    /**
     * The push payload is JSON with optional jump_type, url and task_id; a missing key becomes -1
     * or "". For example, {"jump_type":3,"url":"x"} opens /web/details with the url after
     * checkScheme, and jump_type 2 routes to url itself with its query as parameters. Any other
     * type only tracks the click. An empty payload opens the message center. Malformed JSON throws
     * from the JSONObject constructor, and nothing here catches it.
     */
    private fun optionPushJump(pushParams: String) {
        var taskId = ""
        var url = ""
        if (TextUtils.isEmpty(pushParams)) {
            RouterEnter(this@MainActivity).build("/user/message-center").push(null)
        } else {
            val jsonObject = JSONObject(pushParams)
            val jumpType =
                if (!jsonObject.has("jump_type")) -1 else jsonObject.getInt("jump_type")
            url = if (!jsonObject.has("url")) "" else jsonObject.getString("url")
            taskId = if (!jsonObject.has("task_id")) "" else jsonObject.getString("task_id")
            LogUtils.e("收到推送 -- $jumpType  $jsonObject")
            when (jumpType) {
                3 -> {
                    RouterEnter(this@MainActivity).build("/web/details")
                        .push(
                            hashMapOf(
                                "commonParams" to WebCommonParam(
                                    url.checkScheme(),
                                    true
                                )
                            )
                        )
                }
                2 -> {
                    val enter: RouterEnter = RouterEnter(this@MainActivity)
                    enter.build(url).push(url.getQuerys())
                }
            }
        }
        // Runs for every branch; when the payload is empty, url and taskId stay "".
        StatisticsUtil.track(
            EventParamEnum.FAMILY_CLICK_REMOTE_NOTIFICATION.eventName,
            JSONObject().put("url", url).put("taskId", taskId)
        )
    }

    /**
     * A cold start from a push carries push_params here. A warm start delivers them through
     * onNewIntent instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getGroupId()
        CustomApplication.isJoinMainPage = true
        val pushParams = intent.getStringExtra("push_params")
        if (!TextUtils.isEmpty(pushParams)) {
            optionPushJump(pushParams!!)
        }
        getBuyInfo()
    }

    /**
     * Needs both a stored token and a logged-in state. On success the new token replaces the old
     * one and the tracking user id is set. Error 9450 clears the user with a toast but does not
     * open the login page; every other error is ignored.
     */
    private fun changeToken() {
        if (!TextUtils.isEmpty(LoginManager.getInstance().loginToken)) {
            if (LoginManager.getInstance().isLogin()) {
                changeTokenDisposable = SubscribeObserver.toSubscriber2(
                    DataTransformUtil.transformData(RetrofitManager.getService().changeToken()),
                    { response ->
                        HTDataTrackKit.getInstance().setUserId(UserManager.getInstance().userId)
                        LoginManager.getInstance().saveLoginToken(response.get().token)
                        StatisticsUtil.track(EventParamEnum.FAMILY_APP_LOGIN_SUCCESS)
                    },
                    { _, errorCode ->
                        // 如果是token已经失效
                        if (errorCode == 9450) {
                            clearUserInfo(true, false)
                        }
                    })
            }
        }
    }

    /**
     * Calls the purchase endpoint with a ".testing" suffix in debug builds; both the result and
     * any error are dropped.
     */
    private fun getBuyInfo() {
        if (LoginManager.getInstance().isLogin()) {
            buyInfoDisposable = SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(
                    RetrofitManager.getService().getBuyInfo(
                        if (Constants.ConfigConstant.isDebug) ".testing" else ""
                    )
                ),
                { },
                { _, _ -> }
            )
        }
    }

    /**
     * Uses the same purchase endpoint to build CustomApplication.group_ids. Orders with
     * course_type_id 3 and 5 give ["3","5"]. A non-empty response sets buyType true even when its
     * order list is empty, and then group_ids is "[]". An empty response or an error sets buyType
     * false and "[]".
     */
    private fun getGroupId() {
        if (LoginManager.getInstance().isLogin()) {
            disposable = SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(
                    RetrofitManager.getService().getBuyInfo(
                        if (Constants.ConfigConstant.isDebug) ".testing" else ""
                    )
                ),
                { response ->
                    val groupIds = JSONArray()
                    if (!response.isEmpty()) {
                        UserManager.getInstance().buyType = true
                        val orderList = response.get()
                        if (!orderList.isNullOrEmpty()) {
                            orderList.forEach {
                                // Each id is stored as a string, so the array holds quoted values.
                                groupIds.put(it.course_type_id.toString())
                            }
                        }
                        CustomApplication.group_ids = groupIds.toString()
                    } else {
                        UserManager.getInstance().buyType = false
                        CustomApplication.group_ids = "[]"
                    }
                },
                { _, _ ->
                    UserManager.getInstance().buyType = false
                    CustomApplication.group_ids = "[]"
                }
            )
        } else {
            // Logged-out users always fall back to the default shop group.
            CustomApplication.shopABTestId = shiyanID
            CustomApplication.group_ids = "[]"
        }
    }

    /**
     * Logs the user out locally: removes the push account, wipes the stored token and user info,
     * and resets the tracking id to -1. When both flags are true, isJumpLoginPage wins and shows
     * the relogin message and the login page. Posting LoginStateEvent(0) at the end reaches this
     * activity's own handler, which resets the home page.
     */
    private fun clearUserInfo(isShowToast: Boolean, isJumpLoginPage: Boolean) {
        isChangeEnvironment = false
        // The userId is read here, before the stored user info is cleared.
        XGPushManager.delAccount(this, "" + UserManager.getInstance().userId)
        PreferenceHelper.clearPreference(
            "user_login_token",
            "user_info_content"
        )
        LoginManager.getInstance().saveLoginToken("")
        HTDataTrackKit.getInstance().setUserId(-1)
        LogUtils.e("-----清除信息成功")
        if (isJumpLoginPage) {
            val msg = resources.getString(R.string.token_relogin_msg)
            ToastUtil.showToast(msg)
            RouterEnter(this).build("/app/login_push").push(null)
        } else if (isShowToast) {
            val msg = resources.getString(R.string.token_invalid_msg)
            ToastUtil.showToast(msg)
        }
        EventBus.getDefault().post(LoginStateEvent(0))
    }

    /**
     * With no push payload, the intent may name a pagePath to switch to. Logged-in users with
     * notifications turned off see the permission dialog at most once per app version name: if the
     * stored value is "" and the version is "2.1", the dialog shows and "2.1" is stored, so it
     * stays hidden until the version changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pushParams = intent.getStringExtra("push_params")
        if (TextUtils.isEmpty(pushParams)) {
            if (intent.hasExtra("pagePath")) {
                intent.getStringExtra("pagePath")?.let { pageStep(it) }
            }
            if (LoginManager.getInstance().isLogin()) {
                if ((AppHelper.getVerName(this) != pushPermissionCheckVersion)
                    and !NotificationManagerCompat.from(this).areNotificationsEnabled()
                ) {
                    OpenNotificationDialog(
                        this@MainActivity,
                        { },
                        { }
                    ).show()
                    pushPermissionCheckVersion = AppHelper.getVerName(this)
                }
            }
        } else {
            optionPushJump(pushParams!!)
        }
    }

    /**
     * The local HTTP server started here is stopped in onDestroy.
     */
    override fun initData() {
        HttpServer.getInstance().startServer()
        loadPage()
    }


    /**
     * Only sets currentIndex; nothing is drawn until pageStep runs. A missing pagePath and the
     * alias "/app/main" both become "/main/home".
     */
    private fun loadPage() {
        var page = intent.getStringExtra("pagePath")
        if (page == null)
            page = "/main/home"
        currentIndex = page!!
        if (currentIndex == "/app/main") {
            currentIndex = "/main/home"
        }
    }

    /**
     * Type codes: 1 home, 2 course, 3 profile, 4 net error, 5 shop, 6 poster web page, 7 circle.
     * Each branch uses one transaction: it adds the fragment if it is new, hides the others, shows
     * the target and commits with commitAllowingStateLoss, so calls from network or event
     * callbacks do not throw after state is saved. The visible container is then chosen.
     */
    fun showFragment(type: Int) {
        val f = supportFragmentManager.beginTransaction()
        when (type) {
            1 -> {
                // Native home lives in frame_content like the other tabs.
                if (shouldShowNewHome()) {
                    Log.d("hale", "showFragment: 展示新首页")
                    // The Flutter fragment sits in its own container that the transaction never
                    // hides, so it is told to hide its view directly.
                    mainFragment?.setViewVisible(false)
                    if (mainNativeFragment == null) {
                        mainNativeFragment = MainNativeFragment.newInstance()
                        f.add(R.id.container, mainNativeFragment!!)
                    }
                    // hideAllFragment also hides mainNativeFragment, so the show must come after
                    // it.
                    hideAllFragment(f)
                    f.show(mainNativeFragment!!)
                    f.commitAllowingStateLoss()
                    home_content.setVisibleOrGone(false)
                    frame_content.setVisibleOrGone(true)
                } else {
                    Log.d("hale", "showFragment: 展示老首页，mainFragment==null ${mainFragment == null}")
                    if (mainFragment == null) {
                        mainFragment = MainFlutterFragment.newInstance()
                        // hideAllFragment runs after show, which still works because it never
                        // hides mainFragment. It does hide both containers, so home_content is
                        // turned back on right after.
                        f.add(R.id.home_content, mainFragment!!)
                        f.show(mainFragment!!)
                        f.commitAllowingStateLoss()
                        hideAllFragment(f)
                        home_content.setVisibleOrGone(true)
                        frame_content.setVisibleOrGone(false)
                    } else {
                        // mainFragment is never hidden by a transaction, so going back to it only
                        // hides the other fragments and makes its own view visible again.
                        hideAllFragment(f)
                        f.commitAllowingStateLoss()
                        home_content.setVisibleOrGone(true)
                        frame_content.setVisibleOrGone(false)
                        mainFragment?.setViewVisible(true)
                    }
                }
            }
            2 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
                if (mainCourseFragment == null) {
                    mainCourseFragment = CourseMainFragment.newInstance()
                    f.add(R.id.container, mainCourseFragment!!)
                }
                hideAllFragment(f)
                f.show(mainCourseFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
            3 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance()
                    f.add(R.id.container, mineFragment!!)
                }
                hideAllFragment(f)
                f.show(mineFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
            4 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
                if (netErrorFragment == null) {
                    netErrorFragment = NetErrorFragment.newInstance()
                    f.add(R.id.container, netErrorFragment!!)
                }
                hideAllFragment(f)
                f.show(netErrorFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
            5 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }

                if (shopFragment == null) {
                    // The shop URL is built once, on first creation. For group 940 it ends
                    // "&testId=470&groupId=940". A later change to shopABTestId does not rebuild
                    // an existing shopFragment.
                    shopFragment = WebDetailFragment.newInstance(
                        WebCommonParam(
                            "${Constants.ConfigConstant.URL_TAB_SHOP}&testId=${testId}&groupId=${CustomApplication.shopABTestId}",
                            false,
                            false
                        )
                    )
                    f.add(R.id.container, shopFragment!!)
                }
                hideAllFragment(f)
                f.show(shopFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
            6 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
                // Only pageStep's "/main/web" route reaches this, and only for logged-in users.
                if (webFragment == null) {
                    webFragment =
                        WebDetailFragment.newInstance(
                            WebCommonParam(
                                Constants.ConfigConstant.URL_MINE_POSTER
                            )
                        )
                    f.add(R.id.container, webFragment!!)
                }
                hideAllFragment(f)
                f.show(webFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
            7 -> {
                mainFragment?.setViewVisible(false)
                mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
                if (circleFragment == null) {
                    circleFragment = ParentCircleFragment.newInstance()
                    f.add(R.id.container, circleFragment!!);
                }
                hideAllFragment(f)
                f.show(circleFragment!!)
                f.commitAllowingStateLoss()
                home_content.setVisibleOrGone(false)
                frame_content.setVisibleOrGone(true)
            }
        }
    }


    /**
     * Becomes true once the first home choice is made, so decideHomePageOnLaunch does nothing
     * after that.
     */
    var hasDecidedHomeOnLaunch = false
    /**
     * Defaults to native home. For logged-in users the server's bizState replaces it, and logout
     * sets it back to true.
     */
    var shouldShowNativeHome = true

    /**
     * Hides both containers and every fragment that exists except mainFragment. Each caller must
     * turn a container back on afterwards or the screen stays blank.
     */
    fun hideAllFragment(f: FragmentTransaction) {
        home_content.setVisibleOrGone(false)
        frame_content.setVisibleOrGone(false)
        mainCourseFragment?.apply { f.hide(mainCourseFragment!!) }
        mineFragment?.apply { f.hide(mineFragment!!) }
        netErrorFragment?.apply { f.hide(netErrorFragment!!) }
        webFragment?.apply { f.hide(webFragment!!) }
        shopFragment?.apply { f.hide(shopFragment!!) }
        circleFragment?.apply { f.hide(circleFragment!!) }
        mainNativeFragment?.apply { f.hide(mainNativeFragment!!) }
    }


    // 直接使用服务端下发的结果
    private fun shouldShowNewHome(): Boolean {
        return shouldShowNativeHome
    }

    /**
     * Logged-out users get native home at once, drawn only if home is the current route. Logged-in
     * users wait for requestBizState.
     */
    private fun decideHomePageOnLaunch() {
        if (hasDecidedHomeOnLaunch) return
        if(!LoginManager.getInstance().isLogin()){
            shouldShowNativeHome = true
            hasDecidedHomeOnLaunch = true
            if (currentIndex == "/main/home" || currentIndex == "/app/main")
                showFragment(1)
            return
        }
        requestBizState(markDecided = true)
    }

    /**
     * Reads bizState from the channel response. {"bizState":true} gives native home, and a missing
     * or non-boolean value gives the Flutter home. On failure the native default is forced only
     * when markDecided is true. The login handler passes false, so a failed refresh keeps the
     * previous choice.
     */
    private fun requestBizState(markDecided: Boolean) {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getChannel()),
            { response ->
                val map = response.get() as Map<String, Any>
                // The safe cast plus the default means an unexpected type cannot throw here.
                val bizState = map["bizState"] as? Boolean ?: false
                //如果是开启，则显示新版本；如果是关闭，则显示旧版本
                shouldShowNativeHome = bizState
                if (markDecided) {
                    hasDecidedHomeOnLaunch = true
                }
                // Redraws only when home is active, so a late response does not pull the user away
                // from another tab.
                if (currentIndex == "/main/home" || currentIndex == "/app/main") {
                    showFragment(1)
                }
            },
            { _, _ ->
                if (markDecided) {
                    shouldShowNativeHome = true
                    hasDecidedHomeOnLaunch = true
                }
                if (currentIndex == "/main/home") {
                    showFragment(1)
                }
            })
    }

    /**
     * Central router for every tab change. The tab highlight updates first, even while offline.
     * "/main/net_error" leaves currentIndex alone so reconnecting can restore the previous tab.
     * Unknown paths show home but also leave currentIndex unchanged.
     */
    fun pageStep(path: String, isTrack: Boolean = true) {
        setTabState(path)
        when (path) {
            "/main/home" -> {
                if (netConnState) showFragment(1)
                currentIndex = path
                lin_bottom.visibility = View.VISIBLE
            }
            "/main/course" -> {
                if (netConnState) showFragment(2)
                currentIndex = path
                lin_bottom.visibility = View.VISIBLE
            }
            "/main/profile" -> {
                if (netConnState) showFragment(3)
                currentIndex = path
                lin_bottom.visibility = View.VISIBLE
            }
            "/main/shop" -> {//商城
                if (netConnState) showFragment(5)
                currentIndex = path
                lin_bottom.visibility = View.VISIBLE

            }
            "/main/circle" -> { //亲子圈
                if (netConnState) showFragment(7)
                currentIndex = path
                lin_bottom.visibility = View.VISIBLE
            }
            "/main/net_error" -> {
                // Shown whatever netConnState is, since this page is the one meant for offline
                // use.
                showFragment(4)
                lin_bottom.visibility = View.VISIBLE
            }
            "/main/web" -> {
                // Logged-out users get no page change here, although setTabState has already run.
                if (LoginManager.getInstance().isLogin()) {
                    currentIndex = path
                    showFragment(6)
                    // The bottom bar is hidden only on this page; back press returns to profile,
                    // which shows it again.
                    lin_bottom.visibility = View.GONE
                }
            }
            else-> {
                showFragment(1)
                lin_bottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every tab click routes through pageStep. Shop clicks are also tracked, with the experiment
     * and purchase ids for logged-in users or an empty object otherwise.
     */
    private fun setOnClickListener(view: View, type: String) {
        view.setOnClickListener {
            pageStep(type)
            if (type == "/main/shop") { //商城点击
                val jsonObject = JSONObject()
                if (LoginManager.getInstance().isLogin()) {
                    jsonObject.put("abtest_testID", testId)
                    jsonObject.put(
                        "abtest_groupID",
                        CustomApplication.shopABTestId
                    )
                    jsonObject.put(
                        "group_ids",
                        CustomApplication.group_ids
                    )
                }
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_ENTER_PAGE_MALL.eventName,
                    jsonObject
                )
            }
        }
    }

    /**
     * Exactly one tab ends up selected for the five tab routes; other paths change nothing.
     */
    private fun setTabState(type: String) {
        when (type) {
            "/main/home", "/app/main" -> {
                lottie_tab_1.selected()
                lottie_tab_2.unSelected()
                lottie_tab_3.unSelected()
                lottie_tab_4.unSelected()
                lottie_tab_4_circle.unSelected()
                // The payload is built when the 2000 ms delay ends, so it uses the login state and
                // ids as they stand at that time, not at the click.
                lottie_tab_1.postDelayed({
                    val jsonObject = JSONObject()
                    jsonObject.put("loginState", if (LoginManager.getInstance().isLogin()) {
                        1
                    } else {
                        0
                    })
                    if (LoginManager.getInstance().isLogin()) {
                        jsonObject.put("abtest_testID", testId)
                        jsonObject.put("abtest_groupID", CustomApplication.shopABTestId)
                        jsonObject.put("group_ids", CustomApplication.group_ids)
                    }
                    StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_INDEX.eventName, jsonObject)
                }, 2000)
            }
            "/main/course" -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.selected()
                lottie_tab_3.unSelected()
                lottie_tab_4.unSelected()
                lottie_tab_4_circle.unSelected()
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE
                )
            }
            "/main/profile" -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.unSelected()
                lottie_tab_3.selected()
                lottie_tab_4.unSelected()
                lottie_tab_4_circle.unSelected()
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_ENTER_PAGE_MINE
                )
            }
            "/main/shop" -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.unSelected()
                lottie_tab_3.unSelected()
                lottie_tab_4.selected()
                lottie_tab_4_circle.unSelected()
            }
            "/main/circle" -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.unSelected()
                lottie_tab_3.unSelected()
                lottie_tab_4.unSelected()
                lottie_tab_4_circle.selected()
                // These stored values feed the ParentCircleSuccessEvent handler; once
                // isParentCircleClick is true, no shown code sets it back to false.
                parentCircleClickTime = System.currentTimeMillis()
                isParentCircleClick = true
                lottie_tab_4_circle.showRedPoint(false)
                StatisticsUtil.track((EventParamEnum.FAMILY_ENTER_COMMUNITY_PAGE))

            }
        }
    }

    override
    /**
     * Fetches the experiment group again, then replays the saved route so the page that was
     * offline comes back.
     */
    fun onNetReConnected(isReconnect: Boolean) {
        netConnState = true
        getABTestResult()
        pageStep(currentIndex)
    }

    override
    /**
     * Must be set before pageStep so the tab swaps stay blocked until reconnect.
     */
    fun onNetUnConnected() {
        netConnState = false
        pageStep("/main/net_error")
    }

    override
    fun getLayoutId() = R.layout.activity_main

    override
    fun getStatusBarColor(): Int {
        return 0
    }

    override
    /**
     * Resets the application flags and disposes the stored requests before unregistering and
     * stopping the server. requestBizState and getABTestResult keep no handle here.
     */
    fun onDestroy() {
        HtLogan.f()
        CustomApplication.isJoinMainPage = false
        CustomApplication.isHavePushMessage = false
        disposable?.dispose()
        changeTokenDisposable?.dispose()
        buyInfoDisposable?.dispose()

        EventBus.getDefault().unregister(this)
        HttpServer.getInstance().stopServer()
        super.onDestroy()
    }

    /**
     * No thread mode is set, so this runs on the posting thread and touches views; it must be
     * posted from the main thread. State 1 re-fetches everything tied to the user and refreshes
     * the home choice without marking it decided. Any other state is treated as logout and goes
     * back to native home.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun onEvent(event: LoginStateEvent) {
        if (event.loginState == 1) {
            getGroupId()
            getABTestResult()
            requestBizState(markDecided = false)
            ChannelCourseHelper.checkAfterLogin(this)
            XGPushManager.bindAccount(application, "" + UserManager.getInstance().userId)

            val jsonObject = JSONObject()
            // 注册公共属性
            jsonObject.put("appName", "parents_app")
            jsonObject.put("userId", UserManager.getInstance().userId)
            // Super properties are attached to every later Sensors event until the logout branch
            // removes userId.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
            getBuyInfo()
            // Re-enters the course route so its tab state and tracking repeat after login.
            if (currentIndex == "/main/course") {
                pageStep("/main/course")
            }
        } else {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty("userId")
            isChangeEnvironment = false
            shouldShowNativeHome = true
            if (currentIndex == "/main/home")
                showFragment(1)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TokenInvalidEvent) {
        // May open the login page; finishing afterwards is left to the event's flag.
        clearUserInfo(event.isShowToast, event.isJumpLoginPage)

        if (event.isFinishActivity) {
            finish();
        }
    }

    /**
     * Delegated to PreferenceHelper, so the value survives restarts under this key; it holds the
     * version name when the notification dialog was last shown.
     */
    private var pushPermissionCheckVersion: String by PreferenceHelper(
        "login_push_permission_check_version",
        ""
    )
    private var isChangeEnvironment: Boolean by PreferenceHelper(
        "change_environment",
        false
    )

    /**
     * Persisted circle values: click time, whether the circle tab was ever opened, and the newest
     * post time last seen.
     */
    private var parentCircleClickTime: Long by PreferenceHelper(
        "parent_circle_click_time",
        0L
    )
    private var isParentCircleClick: Boolean by PreferenceHelper(
        "is_parent_circle_click",
        false
    )
    private var lastNewestTime: Long by PreferenceHelper(
        "parent_circle_last_newest_time",
        0L
    )


    private val changeApiDialog by lazy { ChangeVersionDialog(this) }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ParentCircleSuccessEvent) {
        val newestTime = event.newsestPublishTime
        val currentTime = System.currentTimeMillis()
        if (!isParentCircleClick) {// 之前没有点击
            Log.d("redPonit==", "没有点击")
            if ((currentTime - newestTime) / 1000 < 7 * 24 * 60 * 60) { // 时间差小于7天
                lottie_tab_4_circle.showRedPoint(true)
                Log.d("redPonit==", "7天内")
            } else {
                lottie_tab_4_circle.showRedPoint(false)
                Log.d("redPonit==", "7天外")
            }
        } else {// 已经点击过
            if (newestTime > lastNewestTime && (currentTime - newestTime) / 1000 < 7 * 24 * 60 * 60) {
                lottie_tab_4_circle.showRedPoint(true)
            } else {
                lottie_tab_4_circle.showRedPoint(false)
            }
        }
        lastNewestTime = newestTime
    }

    /**
     * Re-runs the token exchange; changeToken itself skips logged-out users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTokenEvent) {
        changeToken()
        LogUtils.e("启动程序或后台到前台 RefreshTokenEvent")
    }

    override
    /**
     * Leaving the web page goes to profile instead of exiting. Elsewhere, a second press within
     * 2000 ms exits: presses at t and t+1500 exit, while t+2500 shows the toast again and restarts
     * the window.
     */
    fun onBackPressedSupport() {
        if (currentIndex == "/main/web") {
            pageStep("/main/profile")
        } else {//退出应用程序
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.showToast("再次点击退出")
                mExitTime = System.currentTimeMillis()
            } else {
                CustomApplication.exit()
            }
        }
    }

    /**
     * Results are passed only to webFragment, and only while logged in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (LoginManager.getInstance().isLogin()) {
            webFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * testId is the experiment id sent with the sampling request; shiyanID is the group used when
     * no group can be found.
     */
    companion object {
        var shiyanID = 940

        var testId = 470


        /**
         * Asks the sampling service which group the user is in and takes the groupId of the entry
         * whose experimentId equals testId, using shiyanID if that entry has no group. If no entry
         * matches, the old value is kept and the event is still posted. An empty response returns
         * before posting, while an error resets to shiyanID and posts.
         */
        fun getABTestResult() {
            val request = SimpleRequest(
                UserManager.getInstance().userId.toString()
            )
            SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(
                    RetrofitManager.getService().getSampling(
                        testId.toString(),
                        request
                    )
                ),
                { response ->
                    if (response.isEmpty()) {
                        return@toSubscriber2
                    }
                    response.get().forEach { data ->
                        if (data.experimentId == testId) {
                            val groupId = data.group?.groupId
                            CustomApplication.shopABTestId = groupId ?: shiyanID
                        }
                    }
                    EventBus.getDefault().post(ShopABTestEvent(CustomApplication.shopABTestId))
                },
                { _, _ ->
                    CustomApplication.shopABTestId = shiyanID
                    EventBus.getDefault().post(ShopABTestEvent(CustomApplication.shopABTestId))
                }
            )
        }
    }
}
