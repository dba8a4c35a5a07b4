/*
 * Wraps ClickObservable sources in throttleFirst, so the callback runs on the first click and
 * ignores any further clicks inside the following 500 ms window.
 */
package com.garvabex.parents.utils

import android.view.View
import android.widget.AbsListView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DealDoubleClickHelper {

    companion object {
        /**
         * 防止过快点击
         */
        private const val CLICK_DELAY_TIME = 500L
        fun click(view: View, onclick: () -> Unit) {
            // Example: clicks at 0, 200 and 600 ms run onclick at 0 and 600 ms, because the 200 ms
            // click falls inside the first window.
            Observable.create(ClickObservable(view)).throttleFirst(CLICK_DELAY_TIME, TimeUnit.MILLISECONDS)
                .subscribe { onclick() }
        }

        fun listItemClick(listView: AbsListView, onclick: () -> Unit) {
            Observable.create(ClickObservable(listView)).throttleFirst(CLICK_DELAY_TIME, TimeUnit.MILLISECONDS)
                .subscribe { onclick() }
        }
    }
}
