/*
 * Splash screen that runs first-launch consent, a once-per-version notification prompt and an
 * optional timed launch advert before routing to the main page. The path runs onCreate to a
 * delayed handler message, then the consent dialogs or the server protocol check, then
 * getNotification, then canEnterApp, which starts the config and pop requests. Every path ends in
 * enterApp, which finishes this activity and pushes "/app/main" unless the main page is already
 * joined. Shared flags (isShowAdvertiseImg, isToOpenNotification, countDown) and two timer
 * disposables decide which of the competing timers, clicks and callbacks actually leave the
 * screen.
 */
package com.garvabex.parents.module.main.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.checkWWW
import com.garvabex.parents.extention.countDownObservable
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.DeclareDialog
import com.garvabex.parents.dialog.DoubleButtonDialog
import com.garvabex.parents.dialog.OpenNotificationDialog
import com.garvabex.parents.module.main.ChannelCourseHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.DeclareBean
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.NetworkHelper
import com.garvabex.parents.utils.PopOptionHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_launch.*
import kotlinx.coroutines.launch
import org.json.JSONObject

class LaunchActivity : AppCompatActivity() {
    /**
     * Ticker for the visible skip countdown; disposed on skip, at zero, and in finish.
     */
    private var advertiseSubscribe: Disposable? = null
    /**
     * Fallback timer from getPopInfo that enters the app when no advert is being shown.
     */
    private var enterAppSubscribe: Disposable? = null
    /**
     * Set true as soon as the pop response holds any item, which stops the fallback timer from
     * entering the app.
     */
    private var isShowAdvertiseImg = false
    /**
     * Set when the user chooses to open notification settings, so onResume continues the flow on
     * return.
     */
    private var isToOpenNotification = false
    /**
     * Id of the chosen launch pop, reported with the skip click; stays 0 until a pop is chosen.
     */
    var popId = 0
    /**
     * Skip seconds left; it is never reset, so the countdown runs once per activity instance.
     */
    private var countDown = 5
    /**
     * Persisted app version name at which the notification prompt was last shown, so the prompt
     * appears at most once per version.
     */
    private var pushPermissionCheckVersion by PreferenceHelper("login_push_permission_check_version", "")
    /**
     * Holds the declare and pop requests so onDestroy can dispose them together.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch that only brings an existing task to the front closes the splash instead of
        // replaying it.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // Offline launches skip consent, notification and advert steps entirely and go straight to
        // enterApp.
        if (!NetworkHelper.isNetworkAvailable(CustomApplication.context)) { //无网络
            ToastUtil.showToast(getString(R.string.error_net_exception_check))
            enterApp()
            return
        }
        // Everything else waits one second in mHandler before the layout is even set.
        mHandler.sendEmptyMessageDelayed(1, 1000)

    }

    /**
     * Starts the config and pop requests and wires the skip button, which stops the countdown,
     * reports the click with popId and enters the app.
     */
    private fun canEnterApp() {
        getConfigInfo()
        getPopInfo()
        tv_step?.setOnClickListener {
            tv_step.visibility = View.GONE
            advertiseSubscribe?.dispose()
            val json = JSONObject().put("popupsId", popId)
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_FLASH_SCREEN_SKIP.eventName, json)
            val elementjson = JSONObject()
                .put("page_name", "flash_page")
                .put("block_name", "跳过按钮")
                .put("element_name", "跳过按钮")
                .put("resources_type", "启动图")
                .put("resources_items", popId)
                .put("bannerId", popId)
            StatisticsUtil.track(EventParamEnum.ELEMENT_CLICK.eventName, elementjson)
            enterApp()
        }
    }

    /**
     * Message 1 is the only handled message; it is removed in onDestroy so it cannot run on a
     * destroyed activity.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // When a push message is pending, the splash closes without animation and
                    // shows nothing.
                    if (CustomApplication.isHavePushMessage) {
                        overridePendingTransition(0, 0)
                        finish()
                    } else {
                        // The front-flag check is repeated here because the message runs one
                        // second after onCreate.
                        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                            finish();return
                        }
                        // Views such as tv_step and iv_advertise only exist after this call, so
                        // every later step depends on it.
                        setContentView(R.layout.activity_launch)
                        getUserDeclareInfo()
                    }
                }
            }
        }
    }

    /**
     * 三个协议文件展示
     */
    private fun getUserDeclareInfo() {
        // Read here to pass the stored version to getDeclareInfo; the same key is written after
        // the first-launch dialog is accepted.
        var userProtocolVersion by PreferenceHelper("user_protocol_version", "")
        // First launch shows the embedded protocol; later launches ask the server whether a newer
        // protocol must be shown.
        if (!CustomApplication.agreement) {
            //弹窗隐私&用户协议
            val declareBean = Gson().fromJson(protocol_init_json, DeclareBean::class.java)
            // The callback runs on acceptance only; it stores the embedded version before the age
            // check.
            DeclareDialog(this, declareBean) {
                userProtocolVersion = declareBean.version
                // The age question is skipped once agree has recorded the check.
                if (!CustomApplication.private_14_check) {
                    DoubleButtonDialog(
                        this,
                        "青少年保护",
                        "我们重视未成年人的信息保护，为了向您提供更好的个人信息保护服务，请您确认是否满足14岁？",
                        "是", "否", false,
                        {
                            it.dismiss()
                            agree()
                        },
                        {
                            it.dismiss()
                            // Under-14 answer: the guardian dialog either continues through agree
                            // or finishes the activity.
                            DoubleButtonDialog(
                                this,
                                "征求监护人意见",
                                "由于您未满14岁，请确保您已获得监护人的同意，再使用App内功能",
                                "家长同意", "退出APP", false,
                                {
                                    it.dismiss()
                                    agree()
                                },
                                {
                                    it.dismiss()
                                    finish()
                                },
                            ).show()
                        }
                    ).show()

                } else {
                    agree()
                }
            }.show()
        } else {
            // Accepted users skip local dialogs and let the server-returned policy decide.
            getDeclareInfo(userProtocolVersion)
        }
    }

    /**
     * Embedded first-launch protocol parsed into DeclareBean; its version field is what
     * getUserDeclareInfo stores after acceptance.
     */
    val protocol_init_json = "{\"title\":\"用户隐私政策及权限说明\",\"content\":\"欢迎您使用星河学堂家长端！星河学堂家长端是由星河学堂教育科技有限公司研发和运营，我们通过《用户服务协议》、《隐私政策协议》、《儿童隐私政策协议》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\\n\\n您可以通过阅读%s、%s、%s了解详细信息。\\n\\n如您同意，请点击“同意”开始接受我们的服务。\\n\\n星河学堂家长端需要申请使用读写权限，用于存放App缓存及便于您上传、下载图片和作业等文件。\",\"agreements\":[{\"title\":\"《用户服务协议》\",\"url\":\"https://static.example/protocol/service.html\"},{\"title\":\"《隐私政策协议》\",\"url\":\"https://static.example/protocol/privacy.html\"},{\"title\":\"《儿童隐私政策协议》\",\"url\":\"https://static.example/protocol/childrenPrivacy.html\"}],\"disagree\":{\"title\":\"使用提示\",\"content\":\"星河学堂仅会将您的信息用于提供服务和改善体验，我们将全力保障您的信息安全，请同意后使用。\"},\"version\":\"2020.12.25\",\"policy\":1}"
    /**
     * 按后台返回的协议策略展示
     */
    private fun getDeclareInfo(userProtocolVersion: String) {
        // Same preference key as in getUserDeclareInfo, defaulting to the passed version when
        // nothing is stored.
        var tempProtocolVersion by PreferenceHelper("user_protocol_version", userProtocolVersion)
        // Request failure falls through to getNotification, so the launch never blocks on this
        // call.
        val subscriber = SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(
                RetrofitManager.getService().getDeclareInfo(
                    protocolVersion = tempProtocolVersion
                )
            ),
            onSuccessAction = {
                val declareBean = it.get()
                LogUtils.e("declareBean  $declareBean")
                when (declareBean.policy) {
                    // Policies 0 and 1 need no dialog.
                    0, 1 -> {
                        getNotification()
                    }
                    // Policy 2 re-shows the protocol and saves the returned version only after
                    // acceptance, so a declined dialog is asked again next launch.
                    2 -> {
                        DeclareDialog(this, declareBean) {
                            tempProtocolVersion = declareBean.version
                            getNotification()
                        }.show()
                    }
                }
            },
            onFailsAction = { _, _ ->
                getNotification()
            },
        )
        // Tracked so onDestroy disposes it if the activity closes mid-request.
        compositeDisposable.add(subscriber)
    }

    /**
     * Suspends until the channel-course helper decides; true lets enterApp route on to the main
     * page.
     */
    suspend fun obtainChannelCourse(): Boolean {
        return ChannelCourseHelper.shouldEnterAppOnLaunch(this)
    }

    /**
     * Records consent and age check, runs the deferred app initialisation, reports the install
     * with the channel code, then continues the flow.
     */
    fun agree() {
        CustomApplication.agreement = true
        CustomApplication.private_14_check = true
        // Called only after consent, so initialisation that depends on agreement happens here and
        // not before.
        AppInit.init()
        val json = JSONObject()
        json.put(
            "channelCode",
            AppParamsImpl.get().p.channel()
        )
        SensorsDataAPI.sharedInstance().trackAppInstall(json)
        getNotification()
    }

    /**
     * Return path from notification settings; the flag is cleared after the call so later resumes
     * do nothing.
     */
    override fun onResume() {
        super.onResume()
        if (isToOpenNotification) {
            canEnterApp()
            isToOpenNotification = false
        }
    }

    /**
     * Shows the notification prompt only when the version name differs from the stored one and
     * notifications are disabled; every other case goes straight to canEnterApp.
     */
    fun getNotification() {
        if (AppHelper.getVerName(this) != pushPermissionCheckVersion) {
            if (!(NotificationManagerCompat.from(this).areNotificationsEnabled())) {
                OpenNotificationDialog(this, {
                    // Choosing to open settings only sets the flag; the flow resumes in onResume
                    // rather than here.
                    isToOpenNotification = true
                }, {
                    canEnterApp()
                }).show()
                // Written when the dialog opens, not on its result, so dismissing still suppresses
                // the prompt until the next version.
                pushPermissionCheckVersion = AppHelper.getVerName(this)
            } else {
                canEnterApp()
            }
        } else {
            canEnterApp()
        }
    }

    /**
     * 获取应用配置信息
     */
    private fun getConfigInfo() {
        // Fire-and-forget: only a non-empty result replaces CustomApplication.appConfig, and the
        // subscriber is not added to compositeDisposable.
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getAppConfigInfo()),
            onSuccessAction = { if (!it.isEmpty) CustomApplication.appConfig = it.get() }
        )
    }

    /**
     * Asks for pops at location 1 of type OPEN and races the result against a two-unit fallback
     * timer.
     */
    private fun getPopInfo() {
        val subscriber = SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(
                RetrofitManager.getService().getPopInfo(
                    popLocationValue = 1,
                    popTypeValue = "OPEN"
                )
            ),
            onSuccessAction = { optionBeanList ->
                val data = optionBeanList.get()
                LogUtils.e("##pop数据 screen  $data")
                if (data.isNullOrEmpty()) {
                    // An empty or null list leaves the fallback timer to call enterApp.
                    isShowAdvertiseImg = false
                } else {
                    // Set before the helper picks an item, so if it returns null the else branch
                    // below must enter the app itself.
                    isShowAdvertiseImg = true
                    val optionList = PopOptionHelper.POP_LAUNCH
                    // The helper picks which pop to show; a null choice means no advert.
                    PopOptionHelper.optionPopCommond(optionList, data) {
                        if (it != null) {
                            popId = it.id
                            // Prefers androidUrl and falls back to noAppUrl, for example an empty
                            // androidUrl with a non-empty noAppUrl jumps to noAppUrl.
                            val jumpUrl = if (!it.androidUrl.isNullOrEmpty()) {
                                it.androidUrl
                            } else {
                                it.noAppUrl
                            }
                            optionClickPop(it, jumpUrl)
                            val json = JSONObject().put("popupsId", it.id)
                            StatisticsUtil.track(EventParamEnum.FAMILY_SHOW_FLASH_SCREEN.eventName, json)
                        } else {
                            enterApp()
                        }
                    }
                }
            },
            onFailsAction = { _, _ ->
                enterApp()
            }
        )
        compositeDisposable.add(subscriber)
        // Fallback: when the timer ends with no advert flagged, the app is entered anyway.
        enterAppSubscribe = java.util.Timer().countDownObservable(2L) {
            if (!isShowAdvertiseImg) {
                enterApp()
            }
        }

    }

    /**
     * Loads the pop image, wires its click through the double-click guard, reports the page view
     * and starts the skip countdown.
     */
    fun optionClickPop(popBean: PopBean, jumpUrl: String?) {
        // A click with no jump URL is only reported; the countdown keeps running and enters the
        // app normally.
        DealDoubleClickHelper.click(iv_advertise) {
            if (!jumpUrl.isNullOrEmpty()) {
                // Set before routing so the countdown tick that reaches zero does not call
                // enterApp a second time.
                CustomApplication.tempClickAdviceFlag = true
                RouterEnter(this).build("/app/main").push(null)
                finish()
                // Main page is pushed first, then the pop target, so the target opens above the
                // main page.
                PopOptionHelper.jumpPageByRouter(jumpUrl.checkWWW())
                val json = JSONObject().put("popupsId", popBean.id)
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_FLASH_SCREEN.eventName, json)
            }
            val elementjson = JSONObject()
                .put("page_name", "flash_page")
                .put("block_name", "启动图")
                .put("element_name", "启动图")
                .put("resources_type", "启动图")
                .put("resources_items", popBean.id)
                .put("bannerId", popBean.id)
            StatisticsUtil.track(EventParamEnum.ELEMENT_CLICK.eventName, elementjson)
        }
        HtGlide.loadImageNormal(this, iv_advertise, popBean.thumbnail)
        val pageJson = JSONObject().put("page_name", "flash_page" )
            .put("resources_type", "启动图")
            .put("resources_items", popBean.id)
            .put("bannerId", popBean.id)
        StatisticsUtil.track(EventParamEnum.PAGE_SHOW.eventName, pageJson)
        // Countdown starts only after a pop has been chosen and its image requested.
        startTimeInterval()
    }

    private fun startTimeInterval() {

        // With countDown at 5, ticks show "跳过 5" down to "跳过 1", and the sixth tick hides the
        // button and enters the app.
        advertiseSubscribe = java.util.Timer().timerObservable(1L) {
            if (countDown <= 0) {
                tv_step.visibility = View.GONE
                advertiseSubscribe?.dispose()
                if (!CustomApplication.tempClickAdviceFlag)
                    enterApp()
            } else {
                tv_step.visibility = View.VISIBLE
                tv_step.text = "跳过 $countDown"
                countDown--
            }
        }
    }

    /**
     * Routing step shared by every path; finish disposes both timers so later ticks cannot route
     * again.
     */
    private fun enterApp(shouldObtainCouse: Boolean = true) {
        lifecycleScope.launch {
            // With false, the channel-course check is skipped and the main page is opened
            // directly.
            if (!shouldObtainCouse){
                StatisticsUtil.track(EventParamEnum.APP_SRART) //启动APP
                if (!CustomApplication.isJoinMainPage) {
                    RouterEnter(this@LaunchActivity).build("/app/main").push(null)
                }
                finish()
                return@launch
            }
            // Lets repeated calls from skip, timers or failures stop here while the helper's
            // dialog is up.
            if (ChannelCourseHelper.isDialogShowing()) {
                //弹窗在显示了 不继续往下走
                return@launch
            }
            // When the helper returns false the activity stays open and nothing is routed here.
            if (obtainChannelCourse()) {
                StatisticsUtil.track(EventParamEnum.APP_SRART) //启动APP
                if (!CustomApplication.isJoinMainPage) {
                    RouterEnter(this@LaunchActivity).build("/app/main").push(null)
                }
                finish()
            }
        }
    }

    /**
     * Disposing in finish, not only onDestroy, stops timer ticks between finish and destruction
     * from calling enterApp again.
     */
    override fun finish() {
        advertiseSubscribe?.dispose() // 计时器销毁
        enterAppSubscribe?.dispose()
        super.finish()
    }

    override fun onDestroy() {
        isToOpenNotification = false
        // Drops a pending message 1 so the delayed layout setup never runs after destruction.
        mHandler.removeCallbacksAndMessages(null)
        advertiseSubscribe?.dispose() // 计时器销毁
        enterAppSubscribe?.dispose()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }


}
