/*
 * Base presenter for MVP that holds the attached view and runs Observables, including calls on the
 * shared ApiService, through RxTransform.executor2main() before handing results to callbacks.
 * attachView must come before any read of view. detachView disposes every subscription added
 * through addDisposable or addDisposable1 and then drops the view. Errors reach callers as a
 * message and code taken from ExceptionCheckUtil or from an ApiException.
 */
package com.garvabex.parents.pattern

import android.util.Log
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.api.ApiService
import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * MVP的Presenter基类
 */
open class BasePresenter<T : IBaseView> : IPresenter {
    /**
     * Created on first use; once detachView has disposed it, it stays disposed, so subscriptions
     * added afterwards are disposed as soon as they are added.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private var mRootView: T? = null

    /**
     * Throws ViewNotAttachedException when read before attachView or after detachView.
     */
    val view: T
        get() = mRootView ?: throw ViewNotAttachedException()

    val apiService: ApiService by lazy {
        RetrofitManager.getService()
    }

    private class ViewNotAttachedException :
            RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")

    override fun attachView(mRootView: IBaseView) {
        /**
         * Unchecked cast: a view of the wrong type is not rejected here but fails later where view
         * is used as T.
         */
        this.mRootView = mRootView as T?
    }

    override fun detachView() {
        removeDisposable()
        this.mRootView = null
    }

    private fun removeDisposable() {
        // dispose cancels all held subscriptions and marks the container disposed; clear then
        // empties it.
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    //订阅加入compositeDisposable，detachView时统一取消
    fun <R> addDisposable(
        observable: Observable<R>,
        onSuccessAction: (R) -> Unit,
        onFailsAction: (String, Int) -> Unit = { _, _ -> },
        onCompleteAction: () -> Unit = {}) {
        val disposable = observable
            .compose(RxTransform.executor2main())
            .subscribe(
                Consumer { onSuccessAction(it) },
                Consumer {
                    Log.e("netlog","net error")
                    // Turns the throwable into a message and code pair that is passed on to
                    // onFailsAction.
                    val exception = ExceptionCheckUtil.exceptionCheck(it)
                    onFailsAction.invoke(exception.first, exception.second)
                },
                Action { onCompleteAction.invoke() }
            )
        compositeDisposable.add(disposable)
    }

    fun <R> addDisposable1(
        observable: Observable<R>,
        onSuccessAction: (R) -> Unit,
        onFailsAction: (String, Int,String) -> Unit = { _, _,_ -> },
        onCompleteAction: () -> Unit = {}) {
        val disposable = observable
            .compose(RxTransform.executor2main())
            .subscribe(
                Consumer { onSuccessAction(it) },
                Consumer {
                    Log.e("netlog","11111")
                    // An ApiException keeps its own message, code and response; any other error
                    // goes through ExceptionCheckUtil and gets an empty response string.
                    if(it is ApiException){
                        onFailsAction.invoke(it.erMsg ,it.errCode,it.getResponse())
                    }else {
                        val exception = ExceptionCheckUtil.exceptionCheck(it)
                        onFailsAction.invoke(exception.first, exception.second,"")
                    }
                },
                Action { onCompleteAction.invoke() }
            )
        compositeDisposable.add(disposable)
    }

    //订阅不加入compositeDisposable，detachView时不会被取消
    fun <R> addDisposableOutComposite(
        observable: Observable<R>,
        onSuccessAction: (R) -> Unit,
        onFailsAction: (String, Int) -> Unit = { _, _ -> },
        onCompleteAction: () -> Unit = {}) {
        // The subscription is not kept, so its callbacks can still run after detachView, when
        // reading view throws.
        observable
            .compose(RxTransform.executor2main())
            .subscribe(
                Consumer { onSuccessAction(it) },
                Consumer {
                    val exception = ExceptionCheckUtil.exceptionCheck(it)
                    onFailsAction.invoke(exception.first, exception.second)

                },
                Action { onCompleteAction.invoke() }
            )
    }
}
