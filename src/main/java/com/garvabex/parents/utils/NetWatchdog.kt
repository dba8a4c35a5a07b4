/*
 * Listens for connectivity broadcasts between startWatch and stopWatch and compares each new state
 * with the last one seen. From that comparison it reports connection losses, reconnects and
 * switches between wifi and cellular. The baseline is read when the object is built and updated
 * after every broadcast, so the change callbacks describe transitions rather than the current
 * state.
 */
package com.garvabex.parents.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * 网络状态监听：连接断开/恢复，以及 wifi 与移动网络之间的切换
 */
class NetWatchdog(context: Context) {

    interface NetConnectedListener {
        fun onNetUnConnected()

        /**
         * @param isReconnect 之前断开过，现在重新连上
         */
        fun onReNetConnected(isReconnect: Boolean)
    }

    interface NetChangeListener {
        fun onWifiTo4G()

        fun on4GToWifi()

        fun onNetDisconnected()
    }

    /**
     * The application context is used so that registering the receiver does not tie it to an
     * activity.
     */
    private val context: Context = context.applicationContext
    private var netConnectedListener: NetConnectedListener? = null
    private var netChangeListener: NetChangeListener? = null
    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * registered.
     */
    private var watching = false

    private var lastConnected = NetworkHelper.isNetworkAvailable(this.context)
    private var lastWifi = NetworkHelper.isWifi(this.context)
    private var lastMobile = NetworkHelper.isMobile(this.context)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onNetStateChanged()
        }
    }

    fun setNetConnectedListener(listener: NetConnectedListener?) {
        netConnectedListener = listener
    }

    fun setNetChangeListener(listener: NetChangeListener?) {
        netChangeListener = listener
    }

    fun startWatch() {
        if (watching) {
            return
        }
        watching = true
        try {
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } catch (e: Exception) {
            // Reset on failure so that a later startWatch can try again.
            watching = false
        }
    }

    fun stopWatch() {
        if (!watching) {
            return
        }
        watching = false
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    private fun onNetStateChanged() {
        val connected = NetworkHelper.isNetworkAvailable(context)
        val wifi = NetworkHelper.isWifi(context)
        val mobile = NetworkHelper.isMobile(context)
        if (!connected) {
            // Only the first broadcast after a loss is reported; repeated disconnected broadcasts
            // stay silent.
            if (lastConnected) {
                netConnectedListener?.onNetUnConnected()
                netChangeListener?.onNetDisconnected()
            }
        } else {
            // Fires on every connected broadcast. isReconnect is true only when the previous state
            // was disconnected.
            netConnectedListener?.onReNetConnected(!lastConnected)
            // Example: wifi before and only cellular now gives onWifiTo4G. Cellular before and
            // wifi now gives on4GToWifi, even if cellular is still present.
            if (lastWifi && mobile && !wifi) {
                netChangeListener?.onWifiTo4G()
            } else if (lastMobile && wifi) {
                netChangeListener?.on4GToWifi()
            }
        }
        lastConnected = connected
        lastWifi = wifi
        lastMobile = mobile
    }

    companion object {
        @JvmStatic
        fun hasNet(context: Context): Boolean = NetworkHelper.isNetworkAvailable(context)
    }
}
