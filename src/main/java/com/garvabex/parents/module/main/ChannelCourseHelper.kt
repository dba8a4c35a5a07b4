/*
 * Decides whether to send the user to a channel course-claim web page, both when the app starts
 * and after login. Both paths fetch channel info from getChannel and need bizState to be true and
 * the link to be non-blank. They then append app, user and device identifiers to the link and open
 * it through the router at "/web/details". A per-user counter in preferences stops further jumps
 * once a logged-in user reaches 3, and each arrival on the page adds one. The one shared dialog
 * field keeps a second dialog from opening over the first.
 */
package com.garvabex.parents.module.main

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.garvabex.data_track.util.PreferencesHelper
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.dialog.ReceiveCourseDialog
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

object ChannelCourseHelper {

    /**
     * Holds the claim dialog shown at launch. It is cleared by either button or by cancellation,
     * and the buttons clear it only while it still points to that same dialog.
     */
    private var obtainChannelCourseDialog: ReceiveCourseDialog? = null
    // 是否从直播详情登录
    var isFromLiveDetailsLogin = false

    /**
     * True only when a dialog exists and is showing. Both entry points return early on it, so
     * dialogs never stack.
     */
    fun isDialogShowing(): Boolean {
        return obtainChannelCourseDialog?.isShowing == true
    }

    /**
     * 应用启动时的渠道领课逻辑
     *
     * @return true 表示直接进入应用，false 表示不直接进入（已有弹窗或跳转领课页面）
     */
    suspend fun shouldEnterAppOnLaunch(activity: AppCompatActivity): Boolean {
        if (isDialogShowing()) return false

        val userId = UserManager.getInstance().userId
        // Logged-out users count as 0, so the cap check below is skipped and they can reach the
        // dialog.
        val obtainCount = if (LoginManager.getInstance().isLogin()) {
            getObtainCount(activity, userId)
        } else {
            0
        }

        // For example, a stored count of 3 enters the app at once, without any network request.
        if (LoginManager.getInstance().isLogin() && obtainCount >= 3) {
            return true
        }

        val map = requestChannelInfo()
        // requestChannelInfo turns a failed request into an empty map, so an error falls through
        // to entering the app.
        if (map.isEmpty()) {
            return true
        }
        // A missing or non-Boolean bizState counts as off.
        val bizState = map["bizState"] as? Boolean
        if (bizState != true) {
            return true
        }
        val link = map["link"] as? String ?: ""
        if (link.isBlank()) {
            return true
        }
        val link1 = appendChannelParams(activity, link)

        // Logged-in users skip the dialog and go straight to the page. Returning false tells the
        // caller not to enter the app as well.
        if (LoginManager.getInstance().isLogin()) {
            jumpToObtainCourseH5(activity, link1, obtainCount, true)
            return false
        }

        // The adtag is read from the final link for the tracking events and is null when absent.
        val parse = Uri.parse(link1).getQueryParameter("adtag")
        val eventParamEnum = EventParamEnum.FAMILY_CONFIRMCOURSEPOPUP_SHOW
        val shareData = JSONObject().put("ChannelCode", AppParamsImpl.get().p.channel())
            .put("url", link1).put("adtag_h5", parse).put("element_name", "领课弹窗")
        // Suspends until a button is pressed or the coroutine is cancelled. "立即领取" resumes with
        // false and then opens the page without the page-show event, because its click is already
        // tracked. "我有课了" resumes with true.
        return suspendCancellableCoroutine { continuation ->
            StatisticsUtil.track(eventParamEnum, null, shareData)
            obtainChannelCourseDialog = ReceiveCourseDialog(activity, {
                val shareData = JSONObject().put("ChannelCode", AppParamsImpl.get().p.channel())
                    .put("url", link1).put("adtag_h5", parse).put("element_name", "领课弹窗")
                    .put("buttonName", "立即领取")
                StatisticsUtil.track(EventParamEnum.FAMILY_CONFIRMCOURSEPOPUP_CLICK, null, shareData)
                it.dismiss()
                if (obtainChannelCourseDialog === it) obtainChannelCourseDialog = null
                // The isActive check prevents a second resume, which would throw.
                if (continuation.isActive) {
                    continuation.resume(false)
                }
                jumpToObtainCourseH5(activity, link1, obtainCount, false)
            }) {
                it.dismiss()
                if (obtainChannelCourseDialog === it) obtainChannelCourseDialog = null
                val shareData = JSONObject().put("ChannelCode", AppParamsImpl.get().p.channel())
                    .put("url", link1).put("adtag_h5", parse).put("element_name", "领课弹窗")
                    .put("buttonName", "我有课了")
                StatisticsUtil.track(EventParamEnum.FAMILY_CONFIRMCOURSEPOPUP_CLICK, null, shareData)
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            obtainChannelCourseDialog?.show()

            // Dismisses the dialog when the waiting coroutine is cancelled, so it does not stay on
            // screen with no one to resume.
            continuation.invokeOnCancellation {
                obtainChannelCourseDialog?.dismiss()
                obtainChannelCourseDialog = null
            }
        }
    }

    /**
     * 登录后检查渠道领课
     */
    fun checkAfterLogin(activity: AppCompatActivity) {
        // This flag skips the whole check, and this method never resets it.
        if (isFromLiveDetailsLogin) {
            return
        }
        if (!LoginManager.getInstance().isLogin() || isDialogShowing()) return

        val userId = UserManager.getInstance().userId
        val obtainCount = getObtainCount(activity, userId)
        if (obtainCount >= 3) {
            return
        }

        val observable =
            DataTransformUtil.transformData(RetrofitManager.getService().getChannel())

        // The error handler is empty, so a failed request simply means no jump.
        SubscribeObserver.toSubscriber2(observable, {
            val map = it.get() as Map<String, Any>
            val bizState = map["bizState"] as? Boolean
            if (bizState != true) return@toSubscriber2
            val link = map["link"] as? String ?: ""
            if (link.isBlank()) return@toSubscriber2
            val link1 = appendChannelParams(activity, link)
            jumpToObtainCourseH5(activity, link1, obtainCount, true)
        }) { _, _ -> }
    }

    private fun appendChannelParams(activity: Activity, url: String): String {
        val param =
            "adAid=${activity.packageName}&adUid=${UserManager.getInstance().userId}&adFrom=app&adDid=${SensorsDataAPI.sharedInstance().distinctId}"
        // For example, "a/p" gets "?", "a/p?x=1" gets "&", and "a/p?" or "a/p?x=1&" gets nothing.
        // A URL that ends in "&" but has no "?" still gets "?".
        val joiner = if (url.contains("?") && (url.endsWith("?") || url.endsWith("&"))) {
            ""
        } else if (url.contains("?")) {
            "&"
        } else {
            "?"
        }
        return "$url$joiner$param"
    }

    private fun jumpToObtainCourseH5(
        activity: AppCompatActivity,
        url: String,
        obtainCount: Int,
        isTrack: Boolean
    ) {
        RouterEnter(activity)
            .build("/web/details")
            .push(activity, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                }

                // State changes only here, after navigation has reached the page.
                override fun onArrival(postcard: Postcard) {
                    //设置渠道页返回标识
                    CustomApplication.channelPageBackTag = true
                    if (LoginManager.getInstance().isLogin()) {
                        // Adds one to the count read before navigating, for example 1 becomes 2.
                        // Nothing is stored if the user is not logged in on arrival.
                        setObtainCount(activity, UserManager.getInstance().userId, obtainCount + 1)
                    }
                    // False on the dialog path, so the page-show event is tracked only for direct
                    // jumps.
                    if (isTrack) {
                        val parse = Uri.parse(url).getQueryParameter("adtag")
                        val eventParamEnum = EventParamEnum.FAMILY_GETCOURSEPAGE_SHOW
                        val shareData = JSONObject()
                            .put("ChannelCode", AppParamsImpl.get().p.channel())
                            .put("url", url)
                            .put("adtag_h5", parse)
                            .put("element_name", "领课页面")
                        StatisticsUtil.track(eventParamEnum, null, shareData)
                    }
                }

                override fun onInterrupt(postcard: Postcard?) {}
            }, hashMapOf<String, Any>(
                "commonParams" to WebCommonParam(url),
                "backAction" to "homePage"
            ))
    }

    /**
     * The key includes the userId, so each account has its own count. It defaults to 0 when unset.
     */
    private fun getObtainCount(activity: AppCompatActivity, userId: Int): Int {
        return PreferencesHelper.getInstance()
            .getParam(activity, "channel_course_" + userId, 0) as Int
    }

    private fun setObtainCount(activity: AppCompatActivity, userId: Int, count: Int) {
        PreferencesHelper.getInstance()
            .setParam(activity.applicationContext, "channel_course_" + userId, count)
    }

    /**
     * Wraps the Rx request as a suspend call. Any error resumes with an empty map instead of
     * throwing.
     */
    private suspend fun requestChannelInfo(): Map<String, Any> {
        return suspendCancellableCoroutine { continuation ->
            val observable =
                DataTransformUtil.transformData(RetrofitManager.getService().getChannel())
            val disposable = SubscribeObserver.toSubscriber2(
                observable,
                {
                    if (continuation.isActive) {
                        continuation.resume(it.get() as Map<String, Any>)
                    }
                },
                { _, _ ->
                    if (continuation.isActive) {
                        continuation.resume(emptyMap())
                    }
                })

            continuation.invokeOnCancellation {
                // Cancelling the coroutine disposes the subscription, so a late response does not
                // try to resume it.
                disposable?.dispose()
            }
        }
    }

}
