package com.garvabex.parents.base

import android.app.Application
import android.content.Context
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app-side parameters and callbacks that the base classes (network, preferences, constants,
 * H5 bridge, routers) read through AppParamsImpl.get(). The app installs its implementations once
 * at start with init(), before any of those classes is touched.
 */
class AppParamsImpl private constructor() {

    /** App parameters: context, build flags, device and channel. */
    lateinit var p: Params
        private set

    /** Callbacks into the app: tracking, token invalidation, image actions. */
    lateinit var a: Action
        private set

    /** Helpers the routers call: tracking and dialling. */
    lateinit var helper: Helper
        private set

    /** Opens the customer service chat. */
    lateinit var customerService: CustomerService
        private set

    fun init(p: Params, a: Action, helper: Helper, customerService: CustomerService) {
        this.p = p
        this.a = a
        this.helper = helper
        this.customerService = customerService
    }

    interface Params {
        fun context(): Context
        fun getApplication(): Application
        fun isDebug(): Boolean
        fun deviceId(): String
        fun versionName(): String
        fun channel(): String
        /** The device brand in the form the update server's download channel expects. */
        fun formatBrandToUpdateStandard(): String
        /** Hosts of the tracking endpoints; NetBuryInterceptor does not report calls to them. */
        fun statisticUrl(): String
        /** The visit session id. */
        fun session(): String
    }

    interface Action {
        /** Reports a failed network call (event name, record). */
        fun netBuryInfo(event: String, data: JSONObject)
        /** The login is no longer valid: the app clears it. */
        fun tokenInvalid(isShowToast: Boolean, isJumpLoginPage: Boolean = false)
        fun statistics(event: String, property: JSONObject?)
        /** Shows the save/share actions for an image of a web page. */
        fun imageOperateDialog(image: String, actions: JSONArray, webView: WebView?)
    }

    interface Helper {
        fun statistics(event: String, property: JSONObject?)
        fun phone(phone: String)
    }

    interface CustomerService {
        fun sobot()
    }

    companion object {
        private val instance = AppParamsImpl()

        fun get(): AppParamsImpl = instance
    }
}
