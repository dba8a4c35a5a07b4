/*
 * Splits startup into a step without consent that installs the app parameters and a consent-gated
 * init that may run many times. Each init after consent ensures a device id and rebinds the
 * logged-in user, but starts analytics and the file logger only once per process. The two network
 * helpers report through callbacks, and the whitelist one keeps its flag in CustomApplication.
 */
package com.garvabex.parents

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import com.garvabex.data_track.HTDataTrackKit
import com.garvabex.logan.HtLogan
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.functions.Action
import java.util.UUID

/**
 * 应用初始化：
 * [initParam] 在 Application 启动时安装各基础模块向应用索取的参数，不涉及用户数据；
 * [init] 为需要用户同意隐私协议后才能进行的初始化（设备标识、埋点、日志），未同意时不做任何事。
 */
object AppInit {

    // 埋点与日志只需启动一次
    private var sdkStarted = false

    @JvmStatic
    fun initParam(application: Application) {
        AppParamsInstaller.install(application)
    }

    /**
     * 同意隐私协议后调用（启动时、LaunchActivity 同意后、切换环境后）
     */
    @JvmStatic
    fun init() {
        // Without consent sdkStarted stays false, so a later call after consent still starts the
        // SDKs.
        if (!CustomApplication.agreement) {
            return
        }
        initDeviceId()
        // The flag is set before starting, so repeated init calls, such as after switching
        // environment, do not start analytics or the logger again.
        if (!sdkStarted) {
            sdkStarted = true
            initStatistics()
            HtLogan.init(CustomApplication.context)
        }
        val userId = UserManager.getInstance().userId
        // User binding runs on every call, so a login that happens after the SDKs started is
        // picked up the next time init runs.
        if (LoginManager.getInstance().isLogin()) {
            HTDataTrackKit.getInstance().setUserId(userId)
            SensorsDataAPI.sharedInstance().login(userId.toString())
        }
    }

    @SuppressLint("HardwareIds")
    private fun initDeviceId() {
        // An id already set is kept; otherwise the Android ID is used, or a random UUID with its
        // dashes removed (32 hex characters) when the Android ID is empty.
        if (TextUtils.isEmpty(CustomApplication.deviceId)) {
            val androidId = Settings.Secure.getString(CustomApplication.context.contentResolver, Settings.Secure.ANDROID_ID)
            CustomApplication.deviceId = if (TextUtils.isEmpty(androidId)) {
                UUID.randomUUID().toString().replace("-", "")
            } else {
                androidId
            }
        }
    }

    private fun initStatistics() {
        // 不配置上报地址：事件只记在本地
        val options = SAConfigOptions("")
                .enableLog(AppParamsImpl.get().p.isDebug())
        SensorsDataAPI.startWithConfigOptions(CustomApplication.context, options)
    }

    /**
     * 登录后获取账号绑定的手机号并保存
     */
    @JvmStatic
    fun getUserPhone() {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.service.getChildLoginAccount()),
                {
                    // Only a present result saves a phone number; an empty result or an error
                    // leaves the stored phone unchanged.
                    if (!it.isEmpty) {
                        LoginManager.getInstance().saveAccountPhone(it.get().phoneNumber)
                    }
                },
                { _, _ -> })
    }

    /**
     * 查询当前用户是否在白名单内，结果存入 [CustomApplication.isWhiteUser]
     * @param whiteAction 在白名单内
     * @param normalAction 不在白名单内或查询失败
     */
    @JvmStatic
    fun getWhiteList(whiteAction: Action, normalAction: Action) {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.service.getWhiteList()),
                {
                    // The user counts as white only when the result is present and its content is
                    // non-empty, and the flag is set before either action runs so the action can
                    // read it.
                    if (!it.isEmpty && it.get().isNotEmpty()) {
                        CustomApplication.isWhiteUser = true
                        whiteAction.run()
                    } else {
                        CustomApplication.isWhiteUser = false
                        normalAction.run()
                    }
                },
                { _, _ ->
                    CustomApplication.isWhiteUser = false
                    normalAction.run()
                })
    }
}
