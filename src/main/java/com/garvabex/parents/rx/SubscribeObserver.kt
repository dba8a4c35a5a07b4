/*
 * Subscribes to an Observable using plain Kotlin callbacks, and each shorter overload fills in the
 * missing callbacks with no-ops before delegating to toSubscriber3. The stream is composed with
 * RxTransform.executor2main() before subscribing. ExceptionCheckUtil turns errors into a message
 * and code pair, and the returned Disposable lets the caller cancel the subscription.
 */
package com.garvabex.parents.rx

import com.garvabex.parents.net.exception.ExceptionCheckUtil
import com.garvabex.parents.base.rx.RxTransform
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object SubscribeObserver {

    fun <T> toSubscriber1(observable: Observable<T>, onSuccessAction: (T) -> Unit): Disposable {
        return toSubscriber2(observable, onSuccessAction, { _: String, _: Int -> })
    }

    fun <T> toSubscriber2(observable: Observable<T>, onSuccessAction: (T) -> Unit, onFailsAction: (String, Int) -> Unit = { _: String, _: Int -> }): Disposable {
        // Completion is ignored here because an empty completion callback is passed.
        return toSubscriber3(observable, onSuccessAction, onFailsAction, {})
    }

    /**
     * @param onSuccessAction 成功的回调
     * @param onFailsAction 出错的回调
     * @param onCompleteAction 完成的回调
     */
    fun <T> toSubscriber3(observable: Observable<T>,
                          onSuccessAction: (T) -> Unit,
                          onFailsAction: (String, Int) -> Unit,
                          onCompleteAction: () -> Unit): Disposable {
        return observable
                .compose(RxTransform.executor2main())
                .subscribe({
                    onSuccessAction(it)
                }, {
                    // The throwable is reduced to a message (first) and a numeric code (second),
                    // so failure callbacks never see the raw exception.
                    val pair = ExceptionCheckUtil.exceptionCheck(it)
                    onFailsAction(pair.first, pair.second)
                }, {
                    onCompleteAction()
                })
    }
}
