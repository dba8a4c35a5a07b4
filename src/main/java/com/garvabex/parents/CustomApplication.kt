/*
 * Bootstraps the app process and keeps process-wide state for the rest of the app. onCreate first
 * fills the static context and application handles, then installs a global RxJava error handler,
 * then runs the library and router setup in a fixed order. An activity lifecycle callback keeps a
 * list of live activities, the resumed top activity and a started-activity count. The count
 * decides when a foreground return should post a token refresh event and when the analytics
 * session id should be renewed. Most companion fields are backed by PreferenceHelper, so their
 * values are read and written through it rather than held in memory.
 */
package com.garvabex.parents

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.base.CommonKit
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.dialog.UpdateDialog
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.net.bean.data.HitHeartCache
import com.garvabex.parents.net.bean.event.RefreshTokenEvent
import com.garvabex.parents.net.bean.response.AppConfigInfo
import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.net.bean.response.NewUpdateBean
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.router.RouteTables
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.utils.AppHelper
import com.garvabex.videoplayer.ijk.IjkPlayerFactory
import com.garvabex.videoplayer.player.VideoViewConfig
import com.garvabex.videoplayer.player.VideoViewManager
import com.tencent.android.tpush.XGPushConfig
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import kotlin.properties.Delegates
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus

class CustomApplication : Application(), LifecycleObserver {

    /**
     * 当前activity的数量
     */
    private var activityCount = 0

    // 前台
    private var isForeground = false

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it, so static code must not touch it earlier.
         */
        var context: Context by Delegates.notNull()

        var application: Application by Delegates.notNull()

        //是否是白名单用户
        var isWhiteUser: Boolean by PreferenceHelper("is_white_user", false)

        //默认心跳间隔
        var hitHeartInterval: HitHeartCache by PreferenceHelper("hit_heart_interval", HitHeartCache())

        //只弹出一次的弹窗标识
        var onceShowConfig: Array<Byte> by PreferenceHelper("once_dialog_showed", Array<Byte>(16) { 0 })

        //应用配置
        var appConfig: AppConfigInfo by PreferenceHelper("store_tab_config_key", AppConfigInfo())

        //客服信息配置
        var customerInfoConfig: HashMap<String, String> by PreferenceHelper("customer_config_key", hashMapOf())

        //用户协议同意情况
        var agreement by PreferenceHelper("private_contract_agreement", false)

        var tempUserId: Int = 0  //临时用户ID

        var private_14_check: Boolean by PreferenceHelper("private_14old_check", false)  //14岁隐私弹窗的标志

        var deviceId: String  by PreferenceHelper("android_id", "")

        //商城AB实验ID
        var shopABTestId: Int  by PreferenceHelper("track_shiyanID", 940)

        var group_ids: String  by PreferenceHelper("track_group_ids", "[]")

        // 时间差相关
        var deltaMillisTime = 0L

        // 当前最前端的Activity，用于全局弹窗
        var topActivity: Activity? = null

        // 临时存一下点击福利的标记
        var tempClickAdviceFlag = false

        var defaultCountryCode : CountryCode by PreferenceHelper("user_quhao", CountryCode("86", "China", "中国大陆", "CN", ""))

        /**
         * A random UUID with its dashes stripped, giving 32 hex characters. It is replaced when
         * the app returns after at least five minutes in the background.
         */
        var session = UUID.randomUUID().toString().replace("-", "")
        /**
         * Reset to 1 whenever session is regenerated, so numbering restarts with each new session.
         */
        var squenceId = 1

        // 首页是否已经进过
        var isJoinMainPage = false

        // 启动是否存在推送消息
        var isHavePushMessage = false

        var channelPageBackTag = false

        /**
         * Holds every activity created and not yet destroyed, because onActivityCreated adds to it
         * and onActivityDestroyed removes from it.
         */
        var activityList: MutableList<Activity> = Collections.synchronizedList(mutableListOf<Activity>())

        /**
         * Does nothing when urlContent is empty or no activity is resumed. In that case
         * cancelAction is not invoked either.
         */
        fun showUpdateDialog(isStrong: Boolean, upDataBean: NewUpdateBean, cancelAction: () -> Unit) {
            if (!TextUtils.isEmpty(upDataBean.urlContent) && topActivity != null) {
                UpdateDialog(topActivity!!, isStrong, upDataBean, cancelAction).show()
            }
        }

        /**
         * Finishes each tracked activity and then ends the process with status 0.
         */
        fun exit() {
            for (activity in activityList) {
                activity.finish()
            }
            exitProcess(0)
        }

        fun getApp(): Application {
            return application
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this.applicationContext
        application = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@CustomApplication)
        // Handles errors that RxJava cannot deliver to a subscriber. In the main process it routes
        // to the main page through the router when an activity is on top. Otherwise it starts
        // MainActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        RxJavaPlugins.setErrorHandler { error ->
            error.printStackTrace()
            //RxJava未处理的异常：在主进程中回到首页
            if (AppHelper.isMainProcess(context)) {
                val currentActivity = topActivity
                if (currentActivity != null) {
                    RouterEnter(currentActivity).build("/app/main").push(null)
                } else {
                    context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
        // Runs after context and application are assigned, because the init steps receive or may
        // read them.
        otherInit()
    }

    /**
     * Driven by ProcessLifecycleOwner, so it fires once per process-level start rather than once
     * per activity. It only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        //应用进入前台  app启动或者从后台切换到前台
        Log.d("CustomApplication", "onAppForegrounded")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        //应用进入后台  用户退出应用程序返回桌面或者进入其他程序,并且界面上不再显示当前程序的界面
        Log.d("CustomApplication", "onAppBackgrounded")
    }

    /**
     * The order of calls is fixed: common kit, AppInit parameters, router, activity tracking,
     * video player configuration, and then AppInit.init last.
     */
    private fun otherInit() {
        CommonKit.with(this)
        AppInit.initParam(application)
        initRouter()
        autoSizeLayout()
        initActivityCallBack()
        // Player configuration uses the IJK factory and TextureView, because setUsingSurfaceView
        // is false.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(true)//开启日志
                .setPlayerFactory(IjkPlayerFactory.create())
                .setUsingSurfaceView(false) //开启SurfaceView,关闭后就使用TextureView
                .build())
        AppInit.init()
    }

    //管理activity，并且统计后台时间
    private fun initActivityCallBack() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // The count is started activities minus stopped ones, so a value of 1 here means
                // the app just moved from no visible activity to one.
                activityCount++
                if (!isForeground and (activityCount == 1)) {
                    LogUtils.e("启动程序或后台到前台  $activity")
                    EventBus.getDefault().post(RefreshTokenEvent())
                    //后台超过5分钟则重新生成会话
                    if (System.currentTimeMillis() - appToBackgroundTime >= 5 * 60 * 1000L) {
                        // Example: backgrounded at T and returned at T + 360000 ms. The gap of
                        // 360000 is at least 300000, so a new session is created and squenceId
                        // restarts.
                        session = UUID.randomUUID().toString().replace("-", "")
                        squenceId = 1
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Refreshed on every resume so that showUpdateDialog and the Rx error handler use
                // the activity currently in front.
                topActivity = activity
                if (activity is BaseActivity) {
                    // This local delegate reads the stored flag on every resume, so a change made
                    // elsewhere applies the next time any BaseActivity resumes.
                    var eyeToggleFlag: Boolean by PreferenceHelper("eye_save_model_toggle_flag", false)
                    activity.eyeSaveModelToggle(eyeToggleFlag)
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // When the count drops to 0, no activity is visible. The timestamp is stored
                // through PreferenceHelper so the next start can measure the background gap.
                activityCount--
                if (activityCount == 0) {
                    appToBackgroundTime = System.currentTimeMillis()
                    isForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // topActivity is cleared only if it is this instance, so a newer activity that has
                // already resumed keeps its place.
                activityList.remove(activity)
                if (topActivity === activity) {
                    topActivity = null
                }
            }
        })
    }

    /**
     * 记录应用进入后台的时间戳
     */
    private var appToBackgroundTime by PreferenceHelper("app_to_background_time_key", System.currentTimeMillis())
    override fun attachBaseContext(base: Context?) {
        // Push auto-initialisation is enabled before the base context is attached.
        XGPushConfig.setAutoInit(true);
        super.attachBaseContext(base)
    }

    private fun initRouter() {
        // The route tables are registered before init, which looks up its interceptor service once.
        RouteTables.register()
        ARouter.init(this)
    }

    private fun autoSizeLayout() {

    }
}
