/*
 * Base activity that inflates the subclass's layout, styles the status bar and watches network
 * state from onCreate. A NetWatchdog started in onCreate reports reconnects and disconnects; each
 * is shown as a toast and forwarded to the abstract onNetReConnected and onNetUnConnected hooks.
 * The LoadingView and the LoadStateUtil are created lazily on first use, and onDestroy tears down
 * the loading view, the watchdog and the toast.
 */
package com.garvabex.parents.base.test

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.garvabex.parents.base.impl.IActivity
import com.garvabex.parents.dialog.LoadingView
import com.garvabex.parents.utils.NetWatchdog
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.statusbar.StatusBarSetting

/**
 * Description: BaseActivity
 */
abstract class BaseActivity2: AppCompatActivity(),IActivity {

    private val watchdog: NetWatchdog by lazy { NetWatchdog(this) }
    private val loading: LoadingView by lazy { LoadingView(this) }
    /**
     * Built by the subclass's initLoadUtil on first read, so if that factory looks up views it
     * must not be read before setContentView runs in onCreate.
     */
    val loadStateUtil:LoadStateUtil by lazy {initLoadUtil()}

    abstract fun initLoadUtil(): LoadStateUtil

    abstract fun getContentViewLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hook that runs before the layout is inflated; the default does nothing.
        beforeSetContentView(savedInstanceState)
        setContentView(View.inflate(this,getContentViewLayoutId(),null))
        StatusBarSetting.setStatusBarColor(this,getStatusBarColor())
        StatusBarSetting.setStatusBarMode(this, true)
        watchdog.startWatch()
        watchdog.setNetConnectedListener(object : NetWatchdog.NetConnectedListener{
            override fun onReNetConnected(isReconnect: Boolean) {
                // A callback with isReconnect false is ignored, so only a real reconnect shows the
                // toast and reaches the subclass hook.
                if(isReconnect){
                    ToastUtil.showToast("网络重新连接成功")
                    onNetReConnected(isReconnect)
                }
            }

            override fun onNetUnConnected() {
                ToastUtil.showToast("网络连接断开,请检查网络状态")
                this@BaseActivity2.onNetUnConnected()
            }
        })

    }

    /**
     * Passed unchanged to StatusBarSetting in onCreate; subclasses override it to pick a color.
     */
    open fun getStatusBarColor() = -1

    override fun beforeSetContentView(savedInstanceState: Bundle?) {

    }

    fun setProgressState(isShow:Boolean){
        if(isShow) {
            loading.show()
            loading.startAnim()
        }else{
            loading.cancel()
            loading.stopAnim()
        }
    }

    private fun isAppOnForeground(): Boolean {
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        // Returns false when the system gives no process list; otherwise returns true if any
        // process named after this package has foreground importance.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        return appProcesses.any { it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
    }

    fun startApplicationDetailsSettings(){
        ToastUtil.showToast("点击权限，并打开所需权限才可使用")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open on this app's details page; the result
        // comes back under request code 123.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(intent, 123)
    }

    abstract fun onNetReConnected(isReconnect:Boolean)

    abstract fun onNetUnConnected()

    override fun onDestroy() {
        super.onDestroy()
        loading.destroyView()
        loading.cancel()
        watchdog.stopWatch()
        ToastUtil.cancelToast()
    }

}
