/*
 * Throttles clicks: events from ClickObservable go through throttleFirst, so only the first one in
 * each one-second window invokes the callback.
 */
package com.garvabex.parents.utils

import android.view.View
import android.widget.AbsListView
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 防止重复点击：间隔时间内只响应第一次点击
 */
class DealDoubleClickUtils {
    companion object {
        /**
         * Window length; throttleFirst reads it in seconds.
         */
        private const val CLICK_DELAY_TIME_ = 1L

        fun click(view: View, onclick: ()->Unit){
            // Events at 0s, 0.4s and 1.2s invoke onclick twice; the one at 0.4s is dropped.
            Observable.create(ClickObservable(view))
                .throttleFirst(
                    CLICK_DELAY_TIME_, TimeUnit.SECONDS) //设置间隔时间
                .subscribe(Consumer { onclick.invoke() })
        }

        /**
         * Same throttling for an AbsListView; emitted values are ignored.
         */
        fun listItemClick(listView: AbsListView, onclick: ()->Unit){
            Observable.create(ClickObservable(listView))
                .throttleFirst(
                    CLICK_DELAY_TIME_, TimeUnit.SECONDS) //设置间隔时间
                .subscribe(Consumer { onclick.invoke() })
        }

    }
}
