/*
 * Answers questions about the active network from its NetworkCapabilities. Each check returns
 * false when there is no connectivity service, no active network or no capabilities.
 */
package com.garvabex.parents.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 当前网络状态查询
 */
object NetworkHelper {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val capabilities = capabilities(context) ?: return false
        // True when the network declares internet capability; actual reachability is not probed.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isWifi(context: Context): Boolean {
        val capabilities = capabilities(context) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @JvmStatic
    fun isMobile(context: Context): Boolean {
        val capabilities = capabilities(context) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        // Reading activeNetwork requires the ACCESS_NETWORK_STATE permission.
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
