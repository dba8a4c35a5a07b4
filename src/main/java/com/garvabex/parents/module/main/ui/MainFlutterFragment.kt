/*
 * Hosts the home screen as a Flutter page on a cached engine and links it to native code through
 * one method channel. onCreate gets the engine and installs the channel handler before
 * super.onCreate, and initView then registers with EventBus and embeds a FlutterFragment bound to
 * the same engine id. Flutter calls in to read user fields, send analytics events and open native
 * routes. The fragment calls out with visibility, refresh and user-info notices, and holds some of
 * them in flags until the page is shown again. The first data load runs a login prompt or update
 * check that ends in loading operation popups, and each resume refetches a banner link served to
 * Flutter.
 */
package com.garvabex.parents.module.main.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.dialog.OperateDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.module.main.FlutterEnginHolder
import com.garvabex.parents.module.main.FlutterMainContract
import com.garvabex.parents.module.main.FlutterMainPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CommInfo
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.UserInfoChangedEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.MonthStarData
import com.garvabex.parents.net.bean.response.NewUpdateBean
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.PopOptionHelper
import com.garvabex.parents.utils.VersionUtils
import com.qiniu.android.utils.Json
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * The presenter built by createPresenter serves getOperationInfo, and its result comes back
 * through onGetOperationInfo.
 */
class MainFlutterFragment : BaseMvpFragment<FlutterMainPresenter>(), FlutterMainContract.View {
    /**
     * Used both as the key passed to FlutterEnginHolder.engine and as the id that
     * FlutterFragment.withCachedEngine looks up in FlutterEngineCache, so the engine must be
     * cached under this same string before initView runs.
     */
    var entryPoint: String = "homePage"
    var flutterEngine: FlutterEngine? = null
    var channel: MethodChannel? = null
    /**
     * Persisted through the PreferenceHelper delegate, with 0 until written; checkUpdateState
     * stores the newest server version code here.
     */
    private var recentCode by PreferenceHelper("online_recent_version_code", 0)
    // 检查更新线程
    private var checkUpdateDisposable: Disposable? = null
    /**
     * Replaced on every onResume and disposed in onDestroyView, so at most one banner-link request
     * from this fragment stays subscribed.
     */
    private var channelDisposable: Disposable? = null
    /**
     * Set only after the login page is pushed, so checkLoginState shows that prompt at most once
     * per fragment instance.
     */
    private var isCheckedLogin = false // 是否检查登录状态
    /**
     * Set at the start of checkUpdateState, whether the request succeeds or not; onResume retries
     * the check only while this is still false.
     */
    private var isCheckedUpdate = false // 是否检查更新
    /**
     * Set by the course-company route and by login events; consumed and reset by
     * setViewVisible(true).
     */
    private var isPostFlutterRefreshPage =
        false // 是否跳转调用flutter刷新页面，在切换当前页到首页时

    /**
     * Null until initView runs; onPause dereferences it with !!, so onPause must not arrive before
     * initView.
     */
    private var flutterFragment: FlutterFragment? = null

    /**
     * Set by both EventBus handlers and cleared when setViewVisible(true) sends userInfoChanged.
     */
    private var isPostUserInfoChangedPage =
        false // 是否跳转调用flutter用户信息变化回调，在切换当前页到首页时

    /**
     * Records that the message centre was asked for while logged out, so a later successful login
     * event can open it. It is cleared by any new enterPage call, by hiding the page and once the
     * page has been opened.
     */
    private var isOpenMsgPage = false
    /**
     * True from onPause until the next onResume. It marks a return from the background and stops
     * login events from calling Flutter while the page is not in the foreground.
     */
    private var isPagePause = false
    /**
     * Written only by setViewVisible as the inverse of its argument; onResume and onPause skip
     * their Flutter notices while it is true.
     */
    var hidden = false
    /**
     * Answer to Flutter's getCourseLink. It is reset to "" on every successful channel response
     * and filled only when bizState is true and a bannerLink is present.
     */
    private var linkUrl = ""
    override fun createPresenter(): FlutterMainPresenter =  FlutterMainPresenter()

    /**
     * The engine is fetched and the channel handler installed before super.onCreate. initChannel
     * dereferences flutterEngine with !!, so FlutterEnginHolder.engine must return an engine here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        flutterEngine = FlutterEnginHolder.engine(requireActivity(), entryPoint)
        initChannel()
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId(): Int = R.layout.fragment_flutter_main

    /**
     * Builds a FlutterFragment that renders the cached engine into a texture and swaps it into
     * fragment_container. commit() is asynchronous, so the child fragment's own lifecycle starts
     * only after this returns.
     */
    fun initEngine() {
        flutterFragment = FlutterFragment.withCachedEngine(entryPoint)
            .renderMode(RenderMode.texture)
            .build<FlutterFragment>()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, flutterFragment!!)
            .commit()
    }

    /**
     * The channel name must match the one the Dart side opens on the same engine's messenger.
     * Every getter branch answers synchronously with result.success.
     */
    fun initChannel() {
        channel = MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger
            ,"parent/homePage")
        if(channel!=null){
            channel!!.setMethodCallHandler(  { call, result ->
                Log.e("ddddd", ">>>>>>:" +call.method + ",>>>>"+call.arguments.toString())
                // Null whenever the arguments are not a map. The track, tabChange and enterPage
                // branches dereference it with !!, so Dart must send a map for those calls.
                val argments = call.arguments as? HashMap<String, *>

                when (call.method) {
                    "getNickname" -> {
                        result.success(UserManager.getInstance().userInfo.nickname)
                    }
                    "getChildNickname" -> {
                        result.success(UserManager.getInstance().userInfo.childNickname)
                    }
                    "getAvatar" -> {
                        // A logged-in user gets the child avatar; otherwise the account avatar is
                        // returned.
                        if (LoginManager.getInstance().isLogin()) {
                            result.success(UserManager.getInstance().userInfo.childAvatar)
                        } else {
                            result.success(UserManager.getInstance().userInfo.avatar)
                        }
                    }
                    "getWxname" -> {
                        result.success(UserManager.getInstance().userInfo.wxname)
                    }
                    "getCourseLink" -> {
                        result.success(linkUrl)
                    }
                    "getUserId" -> {
                        // The id is sent as a string, so Dart receives text rather than a number.
                        result.success(UserManager.getInstance().userId.toString())
                    }
                    "isLogin" -> {
                        result.success(LoginManager.getInstance().isLogin())
                    }
                    "isDebug" -> {
                        // Always answered with false, whatever the build.
                        result.success(false)
                    }
                    "getChannel" -> {//flutter 获取渠道
                        var channel = AppParamsImpl.get().p.channel()
                        Log.e("dddd", "channel1111>>>>：$channel")
                        // A null, empty or literal "null" channel all map to "app_default". For
                        // example, channel() returning "null" makes Flutter receive app_default.
                        if(channel.isNullOrEmpty() || channel=="null"){
                            result.success("app_default")
                        }else{
                            result.success(channel)
                        }
                    }
                    "track" -> {
                        Log.e("ddddd", "track>>>>>>:" +call.method + ",>>>>"+call.arguments.toString())
                        // Kotlin's toString on a missing key gives the text "null", which then
                        // becomes the event name.
                        var eventName = argments!!["eventName"].toString()
                        val property = argments!!["property"] as? HashMap<String, Any>
                        // Without properties the event is tracked by name alone. Otherwise each
                        // map entry is copied into a JSONObject, so {"a":1} is tracked as the JSON
                        // object {"a":1} under eventName.
                        if (property == null || property.isEmpty()) {
                            // 方式1 之神策埋点
                            StatisticsUtil.track(eventName)
                        } else {
                            // 方式2：带通用属性的神策埋点
                            val jsonObj = JSONObject()
                            for (key in property.keys) {
                                jsonObj.put(key, property[key])
                            }
                            // This branch only writes resource_indexs to the debug log and does
                            // not change what is tracked.
                            if (eventName == "element_show") {
                                if (property["block_name"] == "首页轮播图") {
                                    Log.d("StatisticsUtil", "" + property["resource_indexs"])
                                }
                            }
                            StatisticsUtil.track(eventName, jsonObj)
                        }
                    }
                    "tabChange" ->{//flutter 切换tab
                        // The cast requires the host activity to be MainActivity; any other host
                        // throws ClassCastException here.
                        val routeUrl = argments!!["routeUrl"].toString()
                        (activity as MainActivity).pageStep(routeUrl)
                    }
                    "enterPage" ->{//页面跳转
                        // Clearing first means only the latest message-centre request can leave
                        // the flag set. Routes are matched by prefix in the order below, and the
                        // first match wins.
                        isOpenMsgPage = false
                        val routeUrl = argments!!["routeUrl"].toString()
                        // The "http" prefix also matches https URLs; their query parameters are
                        // parsed from the URL itself and passed to UrlStepRouter.
                        if(routeUrl.startsWith("http")){
                            UrlStepRouter.pageStep(RouterEnter(activity).build(routeUrl),
                                routeUrl,routeUrl.getQuerys()
                            )
                        }else if(routeUrl.startsWith("/course/video_list")){
                            // Builds a one-item list from flat arguments and opens it at position
                            // 0. Absent or wrongly typed fields fall back to 0 or "", so a string
                            // "5" for id becomes 0.
                            var videoPathList  = ArrayList<MonthStarData>()
                            var videoDataInfo = MonthStarData()
                            videoDataInfo.apply {
                                id = argments.get("id") as? Int?:0
                                videoPath = argments.get("videoPath") as? String?:""
                                videoCover = argments.get("videoCover") as? String?:""
                                videoName = argments.get("videoName") as? String?:""
                                nickName = argments.get("nickName") as? String?:""
                                realBrowse = argments.get("realBrowse") as? Int?:0
                                realPoint = argments.get("realPoint") as? Int?:0
                                headPortrait = argments.get("headPortrait") as? String?:""
                                pointStatus = argments.get("pointStatus") as? Int?:0
                                from = argments.get("from") as? String?:""
                            }
                            videoPathList.add(videoDataInfo)
                            RouterEnter(activity).build("/course/video_list").push(hashMapOf(
                                "videoPathList" to videoPathList,
                                "videoScrollPosition" to 0
                            ))
                        }else if(routeUrl.startsWith("/nativie/video")){
                            // The destination comes from the url argument, not from routeUrl.
                            // video_title_key is forwarded as the only extra and is "" when
                            // absent.
                            val open = RouterEnter(activity).build(argments.get("url").toString())
                            var hashData = argments.get("video_title_key")?:""
                            UrlStepRouter.pageStep(open,argments.get("url").toString(),
                                hashMapOf(Pair("video_title_key",hashData)))
                        }else if(routeUrl.startsWith("/course/video_parent_classroom")){
                            // Same flat-argument mapping as the video list, with courseType and
                            // courseDesc added and a single object passed instead of a list.
                            var parentClassData = ParentClassData()
                            parentClassData.apply {
                                id = argments.get("id") as? Int?:0
                                videoPath = argments.get("videoPath") as? String?:""
                                videoCover = argments.get("videoCover") as? String?:""
                                videoName = argments.get("videoName") as? String?:""
                                nickName = argments.get("nickName") as? String?:""
                                realBrowse = argments.get("realBrowse") as? Int?:0
                                realPoint = argments.get("realPoint") as? Int?:0
                                headPortrait = argments.get("headPortrait") as? String?:""
                                courseType = argments.get("courseType") as? String?:""
                                courseDesc = argments.get("courseDesc") as? String?:""
                                pointStatus = argments.get("pointStatus") as? Int?:0
                                from = argments.get("from") as? String?:""
                            }
                            RouterEnter(activity).build("/course/video_parent_classroom").push(hashMapOf(
                                "parentClassData" to parentClassData
                            ))
                        }else if(routeUrl.startsWith("/course/course_company")){
                            // Missing ids become 0. Setting the refresh flag makes the next
                            // setViewVisible(true) send refreshData after the course page is left.
                            val currentClassId = argments.get("currentClassId") as? Int
                            val currentSubjectId = argments.get("currentSubjectId") as? Int
                            val currentCourseId = argments.get("currentCourseId") as? Int
                            val currentUnitId = argments.get("currentUnitId") as? Int
                            isPostFlutterRefreshPage = true
                            jumpCourseCompany(currentClassId?:0, currentUnitId?:0, currentSubjectId?:0, currentCourseId?:0)
                        }else if(routeUrl.startsWith("/web/details")){
                            // The homework URL defaults to "" and the ids default to 0 before
                            // jumpHomeWork builds the web page parameters.
                            val currentClassId = argments.get("currentClassId") as? Int
                            val currentUnitId = argments.get("currentUnitId") as? Int
                            val currentSubjectId = argments.get("currentSubjectId") as? Int
                            val currentCourseId = argments.get("currentCourseId") as? Int
                            val homeworkUrl = argments.get("homeworkUrl") as? String
                            jumpHomeWork(homeworkUrl?:"",currentClassId?:0, currentUnitId?:0, currentSubjectId?:0, currentCourseId?:0)
                        }else if(routeUrl.startsWith("htp://user/message-center")){
                            // Logged out: the request is remembered and the login dialog opened,
                            // and onEvent(LoginStateEvent) finishes the job after a state-1 login.
                            // Logged in: Flutter is told first, then the route is opened.
                            if (!LoginManager.getInstance().isLogin()) {
                                isOpenMsgPage = true
                                RouterEnter(activity).build("/app/login_dialog").push(null)
                            }else{
                                callFlutterMethod("enterMessageListPage")
                                RouterEnter(activity).extBuild(routeUrl)
                            }
                        }else{
                            // Any route not matched above is handed to extBuild unchanged.
                            RouterEnter(activity).extBuild(routeUrl)
                        }
                    }
                }
            })
        }
    }

    //直接调用flutter方法
    fun callFlutterMethod(methodName: String, map: HashMap<String, Any>? = null){
        // Does nothing while channel is null. The Dart reply is not observed, and a null map sends
        // the call with no arguments.
        channel?.invokeMethod(methodName,map)
    }

    /**
     * The register here is balanced by the unregister in onDestroyView, so each view creation
     * pairs with one view destruction.
     */
    override fun initView(layout: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initEngine()//初始化engine
    }

    /**
     * The only first-load step; checkLoginState decides whether the update check also runs now.
     */
    override fun initData() {
        checkLoginState()
    }

    /**
     * Showing sends homePageShow and refreshMessage every time, then sends each pending notice
     * once and resets its flag. For example, a login event while hidden sets both flags, and the
     * next show sends homePageShow, refreshMessage, userInfoChanged and refreshData in that order.
     */
    fun setViewVisible(isVisisble : Boolean){
        hidden = !isVisisble
        if(isVisisble){
            //通知flutter 首页显示
            callFlutterMethod("homePageShow")

            callFlutterMethod("refreshMessage")
            // 判断是否需要用户信息改变回调
            if (isPostUserInfoChangedPage) {
                callFlutterMethod("userInfoChanged")
                isPostUserInfoChangedPage = false
            }
            // 判断是否需要刷新数据接口回调
            if (isPostFlutterRefreshPage) {
                callFlutterMethod("refreshData")
                isPostFlutterRefreshPage = false
            }

        }else{
            //通知flutter 首页隐藏
            callFlutterMethod("homePageHidden")
            // A message-centre request left over from a logged-out tap is dropped once the page is
            // hidden.
            isOpenMsgPage = false
        }
    }

    /**
     * Forwards the resume to the child Flutter fragment. The update check reruns only when
     * returning from a pause while no check has started yet, which is the case after the login
     * page was pushed.
     */
    override fun onResume() {
        super.onResume()
        flutterFragment?.onPostResume()

        // 如果页面从后台返回时，检查更新
        if (isPagePause && !isCheckedUpdate) {
            checkUpdateState()
        }
        isPagePause = false
        // A page that was shown before pausing is announced again, which also flushes any flags
        // set while paused.
        if(!hidden){
            setViewVisible(true)
        }

        // Disposing the previous request first stops an older response from overwriting linkUrl
        // after a newer resume.
        channelDisposable?.dispose()
        channelDisposable = SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getChannel()),
            { channelBean: Optional<Map<String, Any>> ->
                linkUrl = ""
                // The cast assumes the optional holds a map; bizState below is likewise cast
                // straight to Boolean.
                val data = channelBean.get() as Map<String, Any>
                val json = Json.object2Json(data)
                LogUtils.e("eventBus", json)
                if (data.containsKey("bizState")) {
                    val bizState = data["bizState"] as Boolean
                    if (bizState) {
                        // The suffix starts with "&", so it extends a link that already has a
                        // query. For example, a bannerLink ending in "?a=1" gains
                        // "&adAid=<package>&adUid=<user id>&adFrom=app&adDid=<Sensors distinct
                        // id>".
                        val urlPost = ("&adAid=" + context?.packageName
                                + "&adUid=" + UserManager.getInstance().userId
                                + "&adFrom=" + "app" + "&adDid="
                                + SensorsDataAPI.sharedInstance().distinctId)
                        var bannerLink = data["bannerLink"]?.toString()

                        // A null or empty bannerLink gets no suffix, so linkUrl stays "".
                        if (!TextUtils.isEmpty(bannerLink)) {
                            bannerLink += urlPost
                        }
                        linkUrl = bannerLink ?: ""

                        Log.e("===","==="+linkUrl)
                    }
                }
            }
        )

    }


    /**
     * Forwards onUserLeaveHint to the Flutter fragment and marks the pause. hidden is not changed,
     * so the next onResume announces the page again.
     */
    override fun onPause() {
        super.onPause()
        flutterFragment!!.onUserLeaveHint()
        isPagePause = true
        if(!hidden){
            callFlutterMethod("homePageHidden")
        }
    }


    /**
     * Disposes both pending requests and unregisters from EventBus, balancing initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (checkUpdateDisposable != null) {
            checkUpdateDisposable!!.dispose()
        }
        channelDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only sets the flag; Flutter hears userInfoChanged on the next setViewVisible(true).
     */
    @Subscribe
    fun onEvent(userInfoChangedEvent: UserInfoChangedEvent) {
        isPostUserInfoChangedPage = true
    }
    /**
     * State 1 fetches the phone via AppInit, opens a pending message centre and, if the page is
     * visible and in the foreground, notifies Flutter at once. Every login event, whatever its
     * state, then sets both flags, so the next show sends userInfoChanged and refreshData again
     * even if they were just sent.
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        LogUtils.e("eventBus", "eventbusonEvent" + loginStateEvent.loginState)
        if (loginStateEvent.loginState == 1) {
            AppInit.getUserPhone()

            if(isOpenMsgPage){
                callFlutterMethod("enterMessageListPage")
                RouterEnter(activity).build("/user/message-center").push(null)
                isOpenMsgPage = false
            }
            if(!isPagePause && !hidden){
                callFlutterMethod("userInfoChanged")
                callFlutterMethod("refreshData")
            }

        }
        LogUtils.e("eventBus", "loginStateEvent")
        isPostUserInfoChangedPage = true // 需要回调用户信息改变
        isPostFlutterRefreshPage = true // 需要回调flutter刷新首页和消息页面api接口
    }


    /**
     * 检查登录状态
     */
    private fun checkLoginState() {
        // 如果有推送事件，那么不弹登录提示框
        if (isCheckedLogin || CustomApplication.isHavePushMessage
        ) {
            // An earlier prompt or a pending push message returns early, and the update check is
            // also not started on this path.
            return
        }
        // With no activity, an already logged-in user or either CustomApplication flag set, the
        // login prompt is skipped and the update check runs at once.
        if (activity == null || LoginManager.getInstance().isLogin() || CustomApplication.tempClickAdviceFlag
            || CustomApplication.channelPageBackTag) {
            checkUpdateState()
            return
        }
        // The update check is not started on this path. If the pushed page pauses this fragment,
        // the next onResume runs it, because isCheckedUpdate is still false.
        val open = RouterEnter(activity).build("/app/login_push")
        open.push(null)
        isCheckedLogin = true
    }

    /**
     * 检查更新状态
     */
    private fun checkUpdateState() {
        // Set before the request, so a failed request still counts as checked and onResume will
        // not retry it.
        isCheckedUpdate = true
        // Every path ends by asking the presenter for operation popups, except the FORCE branch,
        // whose dialog callback is empty. Network errors also fall through to the popup request.
        val subscribeOn = SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getAppUpdateInfo()),
            { appUpdateBeanOptional: Optional<NewUpdateBean> ->
                // 如果需要更新，则弹窗提示
                if (!appUpdateBeanOptional.isEmpty()) {
                    LogUtils.e("检查更新----")
                    LogUtils.e(AppHelper.getVerCode(requireContext())
                    .toString())
                    val appUpdateBean = appUpdateBeanOptional.get()
                    // Update info is saved to AppUpdateManager only when appType is non-empty.
                    if (appUpdateBean != null && !TextUtils.isEmpty(appUpdateBean.appType)) {
                        AppUpdateManager.instance
                            .saveAppUpdateInfo(appUpdateBean)
                    }
                    // 最新版本号
                    recentCode = VersionUtils.getVersionCode(appUpdateBean.newestVersion)
                    // 开始版本号
                    val startCode = VersionUtils.getVersionCode(appUpdateBean.beginVersion)
                    // 结束版本号
                    val endCode = VersionUtils.getVersionCode(appUpdateBean.endVersion)
                    // 当前应用版本号
                    val currentCode = AppHelper.getVerCode(requireContext())

                    Log.d("versonCode===","$startCode---$endCode---$currentCode---$recentCode")
                    // 上次用户更新提醒所记录的版本 ： 上一次   稍后提醒    置为旧版本号
                    var notUpdateVersion by PreferenceHelper("UPDATE_LATER_KEY",0)
                    // 判断是否需要更新，当前版本不小于开始版本，不大于结束版本，且小于最新版本
                    if (currentCode in startCode..endCode && currentCode < recentCode) {
                        // Reached only when the current code is within startCode..endCode
                        // inclusive and below recentCode. For example, begin 100, end 120, newest
                        // 125 and current 110 reach this point, while current 121 goes straight to
                        // the popups. ORDINARY shows the dialog only if the stored later-reminder
                        // version is below recentCode; other unknown types skip the dialog.
                        when (appUpdateBean.updateType) {
                            "ORDINARY" -> {
                                //新版本大于 用户上次没有更新的版本 才弹框
                                if (notUpdateVersion < recentCode) {
                                    // The passed lambda loads the popups; when it runs depends on
                                    // showUpdateDialog.
                                    CustomApplication.showUpdateDialog(
                                        false,
                                        appUpdateBean
                                    ) {
                                        mPresenter?.getOperationInfo()
                                    }
                                } else {
                                    mPresenter?.getOperationInfo()
                                }
                            }
                            "FORCE" -> CustomApplication.showUpdateDialog(
                                true,
                                appUpdateBean
                            ) {
                            }
                            else -> mPresenter?.getOperationInfo()
                        }
                    } else {
                        mPresenter?.getOperationInfo()
                    }
                } else {
                    mPresenter?.getOperationInfo()
                }
            },
            { _: String, _: Int ->
                mPresenter?.getOperationInfo()
            }
        )
        // Kept so onDestroyView can cancel it; a second call overwrites the reference without
        // disposing the earlier request.
        checkUpdateDisposable = subscribeOn
    }

    /**
     * A null or empty list is ignored. Otherwise PopOptionHelper selects from the list for the
     * POP_APP_IN case, and any non-null bean it hands back is shown as an OperateDialog on the
     * current activity.
     */
    override fun onGetOperationInfo(popList: List<PopBean>?) {
        if (popList.isNullOrEmpty()) {
            return
        }
        PopOptionHelper.optionPopCommond(
            PopOptionHelper.POP_APP_IN,
            popList,
            { popBean: PopBean? ->
                if (popBean != null) {
                    val operateDialog =
                        OperateDialog(requireActivity(), popBean)
                    operateDialog.show()
                }
            }
        )
    }

    /**
     * Presenter network errors produce no UI response in this view.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }


    /**
     * Packs the four ids under snake_case keys into JSON for the statistics info, then opens
     * /web/details with fixed title, share icon and click event parameters. Ids that were missing
     * in the Flutter call arrive here as 0.
     */
    @Throws(JSONException::class)
    private fun jumpHomeWork(
        homeworkUrl: String,
        currentClassId: Int,
        currentUnitId: Int,
        currentSubjectId: Int,
        currentCourseId: Int
    ) {
        val paramsJson = JSONObject()
        paramsJson.put("class_id", currentClassId)
        paramsJson.put("unit_id", currentUnitId)
        paramsJson.put("subject_id", currentSubjectId)
        paramsJson.put("course_id", currentCourseId)
        val infoParams = WebModelInfo(homeworkUrl, paramsJson.toString())
        // replaceFirst strips only the leading slash, so the referer becomes "main/home".
        infoParams.referer_url = "/main/home".replaceFirst("/", "")
        RouterEnter(activity).build("/web/details").push(
            hashMapOf(
                "commonParams" to WebCommonParam(homeworkUrl, true, false, "学习报告"),
                "shareParams" to WebShareParams(R.mipmap.share_report, homeworkUrl),
                "statisticParams" to WebStatisticParams(
                    infoParams as CommInfo,
                    EventParamEnum.FAMILY_HOMEPAGE_LEARNINGSITUATION_CLASSREPORT_CLICK
                )
            )
        )
    }


    /**
     * 点击进入课程
     */
    private fun jumpCourseCompany(
        currentClassId: Int,
        currentUnitId: Int,
        currentSubjectId: Int,
        currentCourseId: Int
    ) {
        // Passes the four ids and the referer "main/home" to the course page; ids missing in the
        // Flutter call arrive as 0.
        RouterEnter(activity).build("/course/course_company").push(
            hashMapOf(
                "class_id" to currentClassId,
                "course_id" to currentCourseId,
                "subject_id" to currentSubjectId,
                "unit_id" to currentUnitId,
                "referContent" to "/main/home".replaceFirst("/", "")
            )
        )
    }



    companion object {
        private const val TAG_FLUTTER_FRAGMENT = "flutter_fragment"

        /**
         * Returns a new instance with no arguments bundle, so entryPoint keeps its default
         * "homePage".
         */
        fun newInstance(): MainFlutterFragment {
            return MainFlutterFragment()
        }
    }
}
