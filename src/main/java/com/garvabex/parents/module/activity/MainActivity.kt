/*
 * Hosts the three-tab home screen: a ViewPager holds the main, course and personal fragments, and
 * setTabState keeps it in step with three animated tab views. At start, initView fetches the user
 * agreement info and may show an agreement dialog. Storage permissions are requested next, and the
 * update check runs only after the permission result, so each step waits for the one before. When
 * the network drops, an error layer covers the pager; reconnecting or tapping refresh hides it and
 * reloads the current fragment through IFragment.initData.
 */
package com.garvabex.parents.module.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.impl.IFragment
import com.garvabex.parents.pattern.BaseNoStateActivity
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.dialog.ChangeVersionDialog
import com.garvabex.parents.dialog.DeclareDialog
import com.garvabex.parents.dialog.UpdateDialog
import com.garvabex.parents.module.adapter.MainViewpagerAdapter
import com.garvabex.parents.module.fragment.CourseFragment
import com.garvabex.parents.module.fragment.MainFragment
import com.garvabex.parents.module.fragment.MineFragment
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.PreferenceHelper
import com.garvabex.parents.utils.ShakeHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.statusbar.StatusBarSetting
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus

class MainActivity : BaseNoStateActivity() {
    private val shakeManager: ShakeHelper by lazy {
        ShakeHelper(this)
    }
    /**
     * Page index of the selected tab, 0 to 2. Only setTabState writes it, and it picks the
     * fragment to reload after a network error.
     */
    private var currentIndex: Int = 0
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private var mExitTime: Long = 0 //退出程序的时间
    /**
     * Set by onNetReConnected and onNetUnConnected. While it is false, the refresh button only
     * shows a toast.
     */
    private var netConnState: Boolean = true   //网络连接状态

    //开灵敏调试使用
    internal val changeApiDialog: ChangeVersionDialog by lazy { ChangeVersionDialog(this) }
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Transparent so the transparent status bar set in initView shows the layout behind it.
     */
    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * 初始化View
     */
    override fun initView() {
        //透明状态栏
        StatusBarSetting.setTransparentStatusBar(this)
        // Same mode that onPageSelected gives pages 0 and 1, matching the first page shown.
        StatusBarSetting.setStatusBarMode(this, true)
        // Starts the chain agreement, then permissions, then update check; nothing later in
        // initView waits for it.
        getUserDeclareInfo()

        // Tab views map to pages 0, 1 and 2, in the order initData adds the fragments.
        setOnClickListener(lottie_tab_1, 0)
        setOnClickListener(lottie_tab_2, 1)
        setOnClickListener(lottie_tab_3, 2)
        //设置网络异常的监听
        btn_flush.setOnClickListener {
            // The error layer is dismissed only when the network is known to be up.
            if (!netConnState) {
                ToastUtil.showToast("网络连接断开,请检查网络状态")
                return@setOnClickListener
            }
            lin_net_error.visibility = View.GONE
            // Puts the pager back above the error layer that onNetUnConnected raised, then the
            // current fragment reloads its data; the cast requires every page fragment to
            // implement IFragment.
            vp_main.bringToFront()
            ((vp_main.adapter as MainViewpagerAdapter).getItem(currentIndex) as IFragment).initData()
        }
    }

    /**
     * 获取用户协议相关信息
     */
    private fun getUserDeclareInfo() {
        // Reads and writes of this delegated property go through PreferenceHelper for this key, so
        // the assignments in the dialog callbacks below go through it too.
        var userProtocolVersion: String by PreferenceHelper("user_protocol_version", "")
        // The stored version is sent with the request; the reply carries a policy code and the
        // current version.
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getDeclareInfo(
                version = userProtocolVersion)))
        {
            it.get().apply {
                // Policy 0 skips the dialog; 1 shows it only when no version is stored yet; 2
                // always shows it. Any other value does nothing, so the permission request and
                // update check never run.
                when (policy) {
                    0 -> getPermissions()
                    1 -> if (userProtocolVersion.isNotEmpty()) {
                        getPermissions()
                    } else {
                        // The lambda runs when the user agrees: it stores the reply's version and
                        // continues the chain. Without agreement, getPermissions is not reached.
                        DeclareDialog(this@MainActivity, this, {
                            //用户同意-更新缓存
                            userProtocolVersion = version
                            getPermissions()
                        }).show()
                    }
                    2 -> DeclareDialog(this@MainActivity, this, {
                        //用户同意-更新缓存
                        userProtocolVersion = version
                        getPermissions()
                    }).show()
                }
            }
        }
    }

    /**
     * 获取权限
     */
    private fun getPermissions() {
        // The grant result is ignored, so the update check runs whether or not the permissions
        // were granted.
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            checkUpdateState()
        }
    }


    private fun checkUpdateState() {
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getUpdateInfo())
        SubscribeObserver.toSubscriber2(observable) {
            // Version code read here to hold back updateType 1 dialogs; default 0 holds none back.
            var notUpdateVersion: Int by PreferenceHelper("UPDATE_LATER_KEY",
                    0)
            // Overwritten with the server's version code on every reply, even when no dialog is
            // shown.
            var recentCode: Int by PreferenceHelper("online_recent_version_code", AppHelper.getVerCode(this))
            it.get().run {
                recentCode = versionCode
                when {
                    // Example: installed 12, server 14, updateType 1. A stored skip of 13 is below
                    // 14, so the dialog shows; a skip of 14 shows nothing.
                    AppHelper.getVerCode(this@MainActivity) < versionCode -> {
                        when (updateType) {
                            1 -> {
                                if (notUpdateVersion < versionCode) {
                                    UpdateDialog(this@MainActivity, false, this).show()
                                }
                            }
                            // Passes true and ignores the skipped version.
                            2 -> UpdateDialog(this@MainActivity, true, this).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * On a new intent, posts LoginStateEvent(0) when there is no token. Otherwise it clears
     * tempInfo, sets setPassword and posts LoginStateEvent(1).
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (CustomApplication.token.isNullOrEmpty()) {
            EventBus.getDefault().post(LoginStateEvent(0))
        } else {
            CustomApplication.tempInfo = null
            CustomApplication.setPassword = true
            EventBus.getDefault().post(LoginStateEvent(1))
        }
    }

    /**
     * Lazy, so each fragment is created once and the same instance goes into the adapter.
     */
    private val mainFragment: MainFragment by lazy { MainFragment() }
    private val courseFragment: CourseFragment by lazy { CourseFragment() }
    private val mineFragment: MineFragment by lazy { MineFragment() }

    /**
     * 初始化数据
     */
    override fun initData() {
        val fragmentList: MutableList<Fragment> = mutableListOf()
        fragmentList.add(mainFragment)
        fragmentList.add(courseFragment)
        fragmentList.add(mineFragment)
        val adapter = MainViewpagerAdapter(supportFragmentManager, fragmentList)
        vp_main.adapter = adapter
        // Keeps all three fragments alive offscreen, so switching tabs does not recreate them.
        vp_main.offscreenPageLimit = fragmentList.size
        vp_main.setCurrentItem(0, false)
        // Syncs the tabs with page 0 and records the index page statistic once at start.
        setTabState(vp_main.currentItem)
        vp_main.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A tab click has already set currentIndex before moving the pager, so this check
                // stops setTabState from running twice; a swipe passes the check and updates the
                // tabs.
                if (position != currentIndex) setTabState(position)
                when (position) {
                    0 -> StatusBarSetting.setStatusBarMode(this@MainActivity, true)
                    1 -> StatusBarSetting.setStatusBarMode(this@MainActivity, true)
                    // Only page 2 uses the other status bar mode.
                    2 -> StatusBarSetting.setStatusBarMode(this@MainActivity, false)
                }
            }

        })
    }

    private fun setOnClickListener(view: View, type: Int) {
        view.setOnClickListener { setTabState(type) }
    }

    /**
     * Values outside 0 to 2 change no tab but still set currentIndex and move the pager.
     */
    private fun setTabState(type: Int) {
        when (type) {
            0 -> {
                lottie_tab_1.selected()
                lottie_tab_2.unSelected()
                lottie_tab_3.unSelected()
                StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_INDEX)
            }
            1 -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.selected()
                lottie_tab_3.unSelected()
                StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE)
            }
            2 -> {
                lottie_tab_1.unSelected()
                lottie_tab_2.unSelected()
                lottie_tab_3.selected()
                StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_MINE)
            }
        }
        // Must come before setCurrentItem so that onPageSelected sees the page as current and does
        // not call back in here.
        currentIndex = type
        vp_main.setCurrentItem(type, false)
    }

    /**
     * Does the same as the refresh button, but without the connection check.
     */
    override fun onNetReConnected(isReconnect: Boolean) {
        netConnState = true
        lin_net_error.visibility = View.GONE
        vp_main.bringToFront()
        ((vp_main.adapter as MainViewpagerAdapter).getItem(currentIndex) as IFragment).initData()
    }

    override fun onNetUnConnected() {
        netConnState = false
        lin_net_error.visibility = View.VISIBLE
        lin_net_error.bringToFront()
    }

    override fun onBackPressed() {
        // Example: the hint shows at 10000 ms. A second press at 11500 is 1500 ms later, within
        // 2000, so the app exits. A press at 12500 shows the hint again and restarts the timer.
        if (System.currentTimeMillis() - mExitTime <= 2000) {
            finish()
            System.exit(0)
        } else {
            ToastUtil.showToast("再次点击退出")
            mExitTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    //shake 回调
    private class ShakeCallback(private val activity: MainActivity) : ShakeHelper.ShakeListener {
        override fun onShake() {
            // The isShowing check stops repeated shakes from showing the API dialog again while it
            // is open.
            if (!activity.changeApiDialog.isShowing) activity.changeApiDialog.show()
        }
    }

}
