package com.garvabex.parents.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * A page that RouterEnter resolved from a url: push opens it with the given params.
 */
interface RouterAble {

    fun push(params: HashMap<String, Any>?)

    /**
     * Opens the page from the given activity and reports the navigation to callback.
     */
    fun push(activity: AppCompatActivity, callback: NavigationCallback, params: HashMap<String, Any>?)

    /**
     * Opens the page from the given activity for a result under requestCode; a router that cannot
     * open its page for a result just opens it.
     */
    fun push(activity: Activity, requestCode: Int, params: HashMap<String, Any>?) {
        push(params)
    }
}
