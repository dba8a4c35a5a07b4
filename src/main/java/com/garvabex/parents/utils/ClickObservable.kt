/*
 * Turns clicks on a single view or on list items into an RxJava source. A constructor installs the
 * listener once, subscribe stores the emitter, and each later click is passed to that emitter and
 * then reported to the analytics tracking helper. Clicks that arrive before any subscription are
 * dropped, because the emitter is still null.
 */
package com.garvabex.parents.utils

import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClickObservable : ObservableOnSubscribe<View> {

    /**
     * Only one emitter is held, so a later subscribe replaces the earlier subscriber's emitter.
     */
    private var mEmitter : ObservableEmitter<View>? = null

    constructor(target : View) {
        target.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // Emits the view given to the constructor, not the callback's view argument.
                mEmitter?.onNext(target)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    override fun subscribe(emitter: ObservableEmitter<View>) {
        mEmitter = emitter
    }

    constructor(listView: AbsListView) {
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            @SensorsDataInstrumented
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Emits the clicked row view; position and id are only passed on to tracking.
                mEmitter?.onNext(view!!)
                SensorsDataAutoTrackHelper.trackListView(parent,view,position)
            }
        })
    }
}
