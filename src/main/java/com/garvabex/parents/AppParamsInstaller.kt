/*
 * Builds four small implementations of the AppParamsImpl interfaces and registers them in a single
 * init call. Several methods read CustomApplication state at call time instead of copying it, so
 * values AppInit sets later, such as the device id and session, are what callers see. Tracking
 * calls from both the action and helper sides go to StatisticsUtil.track.
 */
package com.garvabex.parents

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.net.bean.event.TokenInvalidEvent
import com.garvabex.parents.sdk.SobotManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The app's side of AppParamsImpl: what the base classes (network, preferences, constants, H5
 * bridge, routers) ask the app for. AppInit.initParam(application) installs it at start, before
 * any of those classes is touched.
 */
object AppParamsInstaller {

    fun install(application: Application) {
        AppParamsImpl.get().init(Params(application), Action(), Helper(), CustomerService())
    }

    private class Params(private val application: Application) : AppParamsImpl.Params {
        override fun context(): Context = application.applicationContext

        override fun getApplication(): Application = application

        /**
         * Checks the manifest's debuggable flag at run time, not a build constant.
         */
        override fun isDebug(): Boolean =
            (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        override fun deviceId(): String = CustomApplication.deviceId

        override fun versionName(): String = AppHelper.getVerName(application)

        override fun channel(): String = AppHelper.getChannel(application)

        /**
         * Locale.ROOT keeps the lowercase form the same on every device language, avoiding, for
         * example, the dotless i that some locales produce.
         */
        override fun formatBrandToUpdateStandard(): String = Build.BRAND.lowercase(Locale.ROOT)

        /** The app keeps no tracking host of its own: every call may be reported. */
        override fun statisticUrl(): String = ""

        override fun session(): String = CustomApplication.session
    }

    private class Action : AppParamsImpl.Action {
        override fun netBuryInfo(event: String, data: JSONObject) {
            StatisticsUtil.track(event, data)
        }

        override fun tokenInvalid(isShowToast: Boolean, isJumpLoginPage: Boolean) {
            // Only posts an event on EventBus's default bus; subscribers act on the two flags.
            EventBus.getDefault().post(TokenInvalidEvent(isShowToast, isJumpLoginPage))
        }

        override fun statistics(event: String, property: JSONObject?) {
            // A null property becomes an empty object, so the tracker always receives a
            // JSONObject.
            StatisticsUtil.track(event, property ?: JSONObject())
        }

        override fun imageOperateDialog(image: String, actions: JSONArray, webView: WebView?) {
            // With no activity on top the dialog is not shown, since a dialog needs an activity
            // window.
            val activity = CustomApplication.topActivity ?: return
            ImageOperateDialog(activity, image, actions, webView).show()
        }
    }

    private class Helper : AppParamsImpl.Helper {
        override fun statistics(event: String, property: JSONObject?) {
            StatisticsUtil.track(event, property ?: JSONObject())
        }

        override fun phone(phone: String) {
            val context = CustomApplication.topActivity ?: CustomApplication.context
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // it is added only in that case.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private class CustomerService : AppParamsImpl.CustomerService {
        override fun sobot() {
            // Falls back to the application context when no activity is on top.
            SobotManager.startSobot(CustomApplication.topActivity ?: CustomApplication.context)
        }
    }
}
