/*
 * Base activity that inflates the subclass layout, injects ARouter fields, colors the status bar
 * and watches the network. onCreate runs beforeSetContentView and then inflates
 * getContentViewLayoutId(). It then lays a full-screen FrameLayout over the content for the
 * eye-protection filter, tinted at once when the stored eyeToggleFlag is true. NetWatchdog
 * callbacks show a toast and forward to the abstract connection and network-type hooks, which
 * every subclass must implement. A lazily created LoadingView backs setProgressState, and
 * onDestroy releases it and stops the watchdog.
 */
package com.garvabex.parents.pattern

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.base.impl.IActivity
import com.garvabex.parents.dialog.LoadingView
import com.garvabex.parents.router.RouteNavigator
import com.garvabex.parents.utils.NetWatchdog
import com.garvabex.parents.utils.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.statusbar.StatusBarHelper
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity(), IActivity {

    /**
     * Read and written through PreferenceHelper under this key with default false; onCreate checks
     * it to reapply the filter.
     */
    var eyeToggleFlag by PreferenceHelper("eye_save_model_toggle_flag", false)

    private val watchdog by lazy { NetWatchdog(this) }

    private val loading by lazy { LoadingView(this) }

    abstract fun onNetUnConnected()
    abstract fun onNetReConnected(isReconnect: Boolean)

    abstract fun onWifiTo4G()
    abstract fun on4GToWifi()

    private val eyeView by lazy { FrameLayout(this) }

    @LayoutRes
    abstract fun getContentViewLayoutId(): Int

    open fun getStatusBarColor(): Int = Color.WHITE

    override fun beforeSetContentView(savedInstanceState: Bundle?) {}

    @ColorInt
    private fun getFilterColor(blueFilterPercent: Int): Int {
        var blueFilterPercent = blueFilterPercent
        if (blueFilterPercent < 10) {
            blueFilterPercent = 10
        } else if (blueFilterPercent > 80) {
            blueFilterPercent = 80
        }

        val farmer = blueFilterPercent / 80f
        val alpha = (180 * farmer).toInt()
        val red = (200 - (200 - 10) * farmer).toInt()
        val green = (180 - (180 - 10) * farmer).toInt()
        val blue = (60 - 60 * farmer).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    private fun initEye() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        eyeView.setBackgroundColor(Color.TRANSPARENT)
        val lp = WindowManager.LayoutParams()
        lp.flags = 0
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // Added after setContentView, so the overlay sits above the inflated layout and tints
        // everything under it.
        rootView.addView(eyeView, lp)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Uses a fixed 30 percent filter; turning it off clears the overlay and restores
     * getStatusBarColor() on the status bar.
     */
    fun eyeSaveModelToggle(isOpen: Boolean) {
        eyeView.setBackgroundColor(if (isOpen) getFilterColor(30) else 0)
        StatusBarHelper.setColor(this, if (isOpen) getFilterColor(30) else getStatusBarColor())
    }

    override fun finish() {
        // When this is the task's only activity, the main route is opened first so finishing does
        // not leave the task empty.
        if (1 == getCurrentTaskActivityNumber())
        {
            RouteNavigator(this).build("/app/main").navigate(null)
        }
        super.finish()
    }

    fun getCurrentTaskActivityNumber(): Int {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reads the activity count of the most recent running task.
        val tasks = am.getRunningTasks(1)
        return tasks[0].numActivities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hook runs before inflation so subclasses can act before the layout exists.
        beforeSetContentView(savedInstanceState)

        val contentView = View.inflate(this, getContentViewLayoutId(), null)
        setContentView(contentView)

        // Runs after setContentView; ARouter fills annotated fields from the launching intent's
        // extras.
        ARouter.getInstance().inject(this)

        initEye()

        if (eyeToggleFlag) {
            eyeSaveModelToggle(true)
        }

        StatusBarHelper.setColor(this, getStatusBarColor())
        StatusBarHelper.setDarkMode(this, true)
        //网络状态监听
        watchdog.startWatch()
        watchdog.setNetConnectedListener(object : NetWatchdog.NetConnectedListener {
            override fun onNetUnConnected() {
                ToastUtil.showToast("网络连接断开,请检查网络状态")
                this@BaseActivity.onNetUnConnected()
            }

            override fun onReNetConnected(isReconnect: Boolean) {
                // Only a real reconnection toasts and reaches onNetReConnected; a plain connected
                // report is ignored.
                if (isReconnect) {
                    ToastUtil.showToast("网络重新连接成功")
                    this@BaseActivity.onNetReConnected(isReconnect)
                }
            }
        })
        //网络变化监听
        watchdog.setNetChangeListener(object : NetWatchdog.NetChangeListener {
            override fun onWifiTo4G() {
                this@BaseActivity.onWifiTo4G()
            }

            override fun on4GToWifi() {
                this@BaseActivity.on4GToWifi()
            }

            // Ignored here; loss of network reaches subclasses only through onNetUnConnected in
            // the connected listener.
            override fun onNetDisconnected() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.destroyView()
        loading.cancel()
        watchdog.stopWatch()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    //设置进度条状态
    fun setProgressState(isShow: Boolean) {
        // Dialog visibility and its animation are switched together in both directions.
        if (isShow) {
            loading.show()
            loading.startAnim()
        } else {
            loading.cancel()
            loading.stopAnim()
        }
    }

    //直接打开应用详情界面，在这里可以授权应用所需的权限
    fun startApplicationDetailsSettings() {
        ToastUtil.showToast("点击权限，并打开所需权限才可使用")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        // The result comes back to onActivityResult under request code 123.
        startActivityForResult(intent, 123)
    }
}
