/*
 * Shows the about-us screen, with links to agreements, privacy pages and web pages, plus a
 * version-update entry. initView first requests the membership agreement, then gives each
 * clickable view a type code, and setOnClickListener maps that code to an action. initData works
 * out whether an update applies from AppUpdateManager's cached info and the stored recent version
 * code. It also saves the version range that the type-6 click checks again later. Both network
 * subscriptions are kept in fields so that onDestroy can dispose of them.
 */
package com.garvabex.parents.module.mine.ui

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garvabex.parents.R
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.dialog.QrCodeDialog
import com.garvabex.parents.dialog.UpdateDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.WebJumpUtil
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.VersionUtils

import io.reactivex.disposables.Disposable

/*
   关于我们
 */
class AboutUsActivity : BaseStateTitleActivity() {

    /**
     * Holds the update-info request started by getNewVersion; it is disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private var vipDisposable: Disposable? = null
    /**
     * startVersion and endVersion are set only in initData's else branch. Otherwise they stay 0,
     * and the range 0..0 excludes any positive version code, so the type-6 click then shows the
     * "already latest" toast.
     */
    var startVersion = 0
    var endVersion = 0
    /**
     * Read from preferences under this key, with a default of 0. With 0, the check "version code <
     * recentCode" fails for any non-negative version code, so no update is offered.
     */
    internal val recentCode by PreferenceHelper("online_recent_version_code", 0)
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        Log.e("dddd", ">>>>>>getVipProtocol")
        // Runs before the listeners are set. The membership agreement view is made visible only
        // after this request returns a non-empty result.
        getVipProtocol()
        val linOfficeWeichat = findViewById<LinearLayout>(R.id.lin_office_weichat)
        // The second argument is the type code that the when block in setOnClickListener uses to
        // pick this view's action.
        setOnClickListener(linOfficeWeichat, 1)
        val linOfficeWeb = findViewById<LinearLayout>(R.id.lin_office_web)
        setOnClickListener(linOfficeWeb, 2)
        var tv = findViewById<TextView>(R.id.tv_user_agreement)
        setOnClickListener(tv, 3)
        tv = findViewById(R.id.tv_privacy)
        setOnClickListener(tv, 4)
        tv = findViewById(R.id.tv_child_privacy)
        setOnClickListener(tv, 5)
        val relVersionUpdate = findViewById<LinearLayout>(R.id.lin_version_update)
        setOnClickListener(relVersionUpdate, 6)
        val linCustomerShow = findViewById<LinearLayout>(R.id.lin_customer_show)
        setOnClickListener(linCustomerShow, 8)

        tv = findViewById(R.id.tv_return_premium)
        setOnClickListener(tv, 9)

        tv = findViewById(R.id.icp_tv)
        setOnClickListener(tv, 10)
        tv = findViewById<TextView>(R.id.tv_membership_privacy)
        setOnClickListener(tv, 11)
        val linPrivacyShow = findViewById<LinearLayout>(R.id.lin_privacy_show)
        setOnClickListener(linPrivacyShow, 12)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_version_code).text = "版本号 " + AppHelper.getVerName(this)
        val bean = AppUpdateManager.instance.getAppInfo()
        // An empty urlContent in the cached update info means no update is known, so the state
        // text shows the current version as the latest, in grey.
        if (TextUtils.isEmpty(bean.urlContent)) {
            findViewById<TextView>(R.id.tv_new_version_state).text = AppHelper.getVerName(this) + "当前是最新版"
            findViewById<TextView>(R.id.tv_new_version_state).setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        } else {
            startVersion = VersionUtils.getVersionCode(bean.beginVersion)
            endVersion = VersionUtils.getVersionCode(bean.endVersion)
            // An update applies only when the installed code is inside the begin..end range and
            // below recentCode. Example: with a range of 100..120 and recentCode 115, version 110
            // gives true, while version 118 gives false because it is not below 115.
            val needUpdate = AppHelper.getVerCode(this) in startVersion..endVersion && AppHelper.getVerCode(this) < recentCode
            findViewById<TextView>(R.id.tv_new_version_state).text = if (needUpdate) "有新版 立即体验" else "v" + AppHelper.getVerName(this) + "当前是最新版"
            findViewById<TextView>(R.id.tv_new_version_state).setTextColor(if (needUpdate) ContextCompat.getColor(this, R.color.color_FF8134) else ContextCompat.getColor(this, R.color.color_999999))
        }
    }

    private fun getVipProtocol() {
        val observer = DataTransformUtil.transformData(
            RetrofitManager.service.userMultiAgent()
        )
        vipDisposable = SubscribeObserver.toSubscriber2(observer,  {
            Log.e("dddd", ">>>>>>getVipProtocol success")
            // Errors are only logged, so on failure or an empty result the view keeps whatever
            // visibility the layout gives it.
            if (it.get()!=null && !it.get().isEmpty()){
                findViewById<TextView>(R.id.tv_membership_privacy).visibility = View.VISIBLE
            }
        }, { errMsg: String, i: Int ->
            Log.e("dddd", ">>>>>>getVipProtocol error=$errMsg, $i")
        })
    }

    /**
     * Uses the cached update info first. Only when that has no urlContent does it fetch fresh
     * info, and it shows the dialog only if the fetched urlContent is non-empty.
     */
    fun getNewVersion() {
        val bean = AppUpdateManager.instance.getAppInfo()
        if (!TextUtils.isEmpty(bean.urlContent)) {
            UpdateDialog(this, false, bean) {}.show()
        } else {
            val observer = DataTransformUtil.transformData(RetrofitManager.service.getAppUpdateInfo())
            disposable = SubscribeObserver.toSubscriber2(observer, {
                if (!TextUtils.isEmpty(it.get().urlContent)) {
                    UpdateDialog(this, false, it.get()) {}.show()
                }
            }, { errMsg: String, i: Int ->
                Log.e("aa", "it")
            })
        }
    }

    private fun setOnClickListener(view: View, type: Int) {
        // Each action runs inside DealDoubleClickHelper.click, not through a plain click listener.
        DealDoubleClickHelper.click(view) {

            when (type) {
                1 -> QrCodeDialog(this).show()

                2 -> {
                }
                //协议url
                3 -> {
                    goProtol(Constants.ConfigConstant.URL_USER_PROTOCOL_URL)
                }

                //隐私url
                4 -> {
                   goProtol(Constants.ConfigConstant.URL_PRIVATE_URL)
                }

                5 -> {
                    goProtol(Constants.ConfigConstant.URL_CHILD_PRIVATE_URL)
                }

                6 -> {
                    // This repeats initData's update check using the range stored there, so the
                    // entry offers an update only in the same case where the state text announced
                    // one.
                    if (AppHelper.getVerCode(this) in startVersion..endVersion && AppHelper.getVerCode(this) < recentCode) {
                        getNewVersion()
                    } else {
                        ToastUtil.showToast(getString(R.string.hint_current_version_is_new))
                    }
                }

                7 -> RouterEnter(this).build("AMS/system/phone").push(hashMapOf(Pair("tel", getString(R.string.service_phone))))

                8 -> {
                    RouterEnter(this).build("/web/details").push(
                            hashMapOf(
                                    Pair("commonParams", WebCommonParam("https://static.example/protocol/cpp/qualification.html"))
                            )
                    )
                }
                9 -> {
                    RouterEnter(this).build("/web/details").push(
                            hashMapOf(
                                    Pair("commonParams", WebCommonParam(Constants.ConfigConstant.URL_REFUND_URL, true))
                            )
                    )
                }
                10 -> {
                    RouterEnter(this).build("/web/details").push(
                            hashMapOf(
                                    Pair("commonParams", WebCommonParam(Constants.ConfigConstant.URL_IPC, true))
                            )
                    )
                }
                11 -> {
                    // This code path passes null to push, so this route gets no parameters.
                    RouterEnter(this).build("/app/protocol").push(null)
                }

                12 -> {
                    goProtol(Constants.ConfigConstant.URL_PRIVATE_MAIN_URL)
                }
            }
        }
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_about_us)
    }

    fun goProtol(path: String) {
        // For this one channel value, the page opens in an external browser through WebJumpUtil.
        // Every other channel opens it in the in-app web details route.
        if (AppParamsImpl.get().p.channel() == "app_bubugao") {
            WebJumpUtil.jumpToBrowser(AppParamsImpl.get().p.context(), path)
        }else{
            RouterEnter(this).build("/web/details").push(
                hashMapOf(
                    Pair("commonParams", WebCommonParam(path,true))
                )
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops pending requests from delivering results that would
        // call findViewById or show a dialog on a destroyed activity.
        disposable?.let {
            it.dispose()
        }
        vipDisposable?.let {
            it.dispose()
        }
    }

}
