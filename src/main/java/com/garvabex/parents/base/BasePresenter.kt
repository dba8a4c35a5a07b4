/*
 * Base presenter that holds one attached view and runs RxJava observables for it. Each helper
 * subscribes on the IO scheduler and delivers results on the Android main thread. Errors are
 * converted by ExceptionCheckUtil into a message and code for the failure callback. Subscriptions
 * from addDisposable and addDisposable1 are tracked in one CompositeDisposable, which detachView
 * disposes. attachView must be called before getView, which throws while no view is attached.
 */
package com.garvabex.parents.base

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class BasePresenter<out T : IBaseView> : IPresenter {

    private var mRootView: @UnsafeVariance T? = null
    /**
     * Once detachView disposes this composite, any later add disposes the new subscription at
     * once. Helpers called after detaching are therefore cancelled immediately.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    /**
     * Obtained from RetrofitManager on first access, then reused by this presenter.
     */
    val apiService: ApiService by lazy {
        RetrofitManager.getService()
    }

    fun <R> addDisposable(
        observable: Observable<R>,
        onSuccess: (R) -> Unit,
        onFails: (String, Int) -> Unit = { _, _ -> },
        onComplete: () -> Unit = {}
    ) {
        val subscribe = observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
                // Only the first and second components of the converted error reach the callback,
                // as the message and the code.
                val triple = ExceptionCheckUtil.exceptionCheck(it)
                onFails(triple.first, triple.second)
            }, {
                onComplete()
            })
        compositeDisposable.add(subscribe)
    }

    /**
     * Same threading as addDisposable, but the failure callback gets a third string. An
     * ApiException supplies its erMsg, errCode and response. Any other error is converted by
     * exceptionCheck and paired with an empty string.
     */
    fun <R> addDisposable1(
            observable: Observable<R>,
            onSuccess: (R) -> Unit,
            onFails: (String, Int, String) -> Unit = { _, _, _ -> },
            onComplete: () -> Unit = {}
    ) {
        val subscribe = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it)
                }, {
                    if (it is ApiException) {
                        onFails(it.erMsg, it.errCode, it.response)
                    } else {
                        val triple = ExceptionCheckUtil.exceptionCheck(it)
                        onFails(triple.first, triple.second, "")
                    }
                }, {
                    onComplete()
                })
        compositeDisposable.add(subscribe)
    }

    /**
     * This subscription is not added to the composite, so detachView does not cancel it. Its
     * callbacks can still run after the view is detached.
     */
    fun <R> addDisposableOutComposite(
        observable: Observable<R>,
        onSuccess: (R) -> Unit,
        onFails: (String, Int) -> Unit = { _, _ -> },
        onComplete: () -> Unit = {}
    ) {
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            }, {
                val errorPair = ExceptionCheckUtil.exceptionCheck(it)
                onFails(errorPair.first, errorPair.second)
            }, {
                onComplete()
            })

    }


    private fun removeDisposable() {
        compositeDisposable.apply {
            dispose()
            clear()
        }

    }

    override fun attachView(mRootView: IBaseView) {
        // T is erased at runtime, so this cast is unchecked. A view of the wrong type only fails
        // later, where it is used as T.
        this.mRootView = mRootView as T
    }

    override fun detachView() {
        removeDisposable()
        this.mRootView = null
    }

    fun getView(): T {
        // This throws both before attachView and after detachView, because detachView resets the
        // field to null.
        return mRootView ?: throw ViewNotAttachedException()
    }

    private class ViewNotAttachedException internal constructor() : RuntimeException(
        "Please call IPresenter.attachView(IBaseView) before"
                + " requesting data to the IPresenter"
    )
}
