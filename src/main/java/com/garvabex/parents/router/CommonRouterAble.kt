package com.garvabex.parents.router

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Base of the routers that open an ARouter path. navigate() hands every param on as an extra of
 * its own type; a String (as read from a url query) is turned into the type that the route table
 * declares for its key. A path that ARouter does not know goes to IllegalRouter.
 */
abstract class CommonRouterAble : RouterAble {

    // The activity and callback of the push in progress; navigate() takes them by default.
    private var pushActivity: Activity? = null
    private var pushCallback: NavigationCallback? = null

    override fun push(
        activity: AppCompatActivity,
        callback: NavigationCallback, params: HashMap<String, Any>?
    ) {
        pushActivity = activity
        pushCallback = callback
        try {
            push(params)
        } finally {
            pushActivity = null
            pushCallback = null
        }
    }

    protected fun navigate(
        path: String, params: HashMap<String, Any>?,
        activity: Activity? = pushActivity, callback: NavigationCallback? = pushCallback, requestCode: Int = -1
    ) {
        val postcard = ARouter.getInstance().build(path)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            callback?.onLost(postcard)
            IllegalRouter("无法找到需要跳转的页面—路由表中没有", path).push(params)
            return
        }
        val types = RouteTables.paramsType(path)
        params?.forEach { (key, value) -> putParam(postcard, key, value, types?.get(key)) }
        postcard.navigation(activity, requestCode, callback)
    }

    private fun putParam(postcard: Postcard, key: String, value: Any?, type: Int?) {
        if (value is String && type != null && type != TYPE_STRING) {
            // A url query gives only strings; the route table names the type the page reads.
            when (type) {
                TYPE_BOOLEAN -> postcard.withBoolean(key, value.toBoolean())
                TYPE_SHORT -> value.toShortOrNull()?.let { postcard.withShort(key, it) }
                TYPE_INT -> value.toIntOrNull()?.let { postcard.withInt(key, it) }
                TYPE_LONG -> value.toLongOrNull()?.let { postcard.withLong(key, it) }
                TYPE_FLOAT -> value.toFloatOrNull()?.let { postcard.withFloat(key, it) }
                TYPE_DOUBLE -> value.toDoubleOrNull()?.let { postcard.withDouble(key, it) }
                else -> postcard.withString(key, value)
            }
            return
        }
        when (value) {
            null -> {}
            is String -> postcard.withString(key, value)
            is Int -> postcard.withInt(key, value)
            is Long -> postcard.withLong(key, value)
            is Boolean -> postcard.withBoolean(key, value)
            is Double -> postcard.withDouble(key, value)
            is Float -> postcard.withFloat(key, value)
            is Short -> postcard.withShort(key, value)
            is Byte -> postcard.withByte(key, value)
            is Char -> postcard.withChar(key, value)
            is Bundle -> postcard.withBundle(key, value)
            is Parcelable -> postcard.withParcelable(key, value)
            is ArrayList<*> -> if (value.isNotEmpty() && value.all { it is Parcelable }) {
                @Suppress("UNCHECKED_CAST")
                postcard.withParcelableArrayList(key, value as ArrayList<Parcelable>)
            } else {
                postcard.withSerializable(key, value)
            }
            is Serializable -> postcard.withSerializable(key, value)
            else -> postcard.withString(key, value.toString())
        }
    }

    companion object {
        // arouter-annotation's TypeKind ordinals, as the route tables write them
        private const val TYPE_BOOLEAN = 0
        private const val TYPE_SHORT = 2
        private const val TYPE_INT = 3
        private const val TYPE_LONG = 4
        private const val TYPE_FLOAT = 6
        private const val TYPE_DOUBLE = 7
        private const val TYPE_STRING = 8
    }
}
