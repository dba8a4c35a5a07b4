/*
 * Runs network requests for view models in viewModelScope and reports their progress to the view.
 * Callers use launchItCatchedError or launchItThrowError: each can first send ShowLoading, runs
 * the request on Dispatchers.IO and passes every failure through handleException, which turns it
 * into an ApiException. Loading, toast, error and dismiss states all go to the view through the
 * one SingleLiveEvent held by defUI.
 */
package com.garvabex.parents.pattern.mvvm

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.BaseResponse
import com.garvabex.parents.base.pattern.mvvm.event.SingleLiveEvent
import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : AndroidViewModel(CustomApplication.getApp()),
    LifecycleObserver {
    val defUI: UIChange by lazy { UIChange() }

    /**
     * @param block 请求体方法
     * @param error 失败回调
     * @param complete 完成回调（无论成功失败都会调用）
     * @param isShowDialog 是否显示加载框
     */
    fun launchItCatchedError(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ApiException) -> Unit,
        complete: suspend CoroutineScope.() -> Unit = {},
        netType: Int,
        isShowDialog: Boolean = true
    ) {
        // Loading is set synchronously before the coroutine starts, so these launch methods must
        // be called on the main thread.
        if (isShowDialog)
            defUI.callUI.value = UIState.ShowLoading()
        launchUi {
            handleException(
                { withContext(Dispatchers.IO) { block() } }, {
                    if(!it.erMsg.isNullOrEmpty()){
                        defUI.callUI.value = UIState.Toast(it.erMsg)
                    }
                    // Error uses postValue while Toast and DismissLoading use value, so Error can
                    // reach observers after DismissLoading.
                    defUI.callUI.postValue(UIState.Error(netType,it.erMsg,it.errCode,it.response))
                    error(it)

                }, {
                    // This runs from the finally block, so DismissLoading is sent even when
                    // isShowDialog was false.
                    defUI.callUI.value = UIState.DismissLoading()
                    complete()
                }
            )
        }
    }

    fun <T> launchItThrowError(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        success: (T?) -> Unit,
        error: (ApiException) -> Unit,
        complete: () -> Unit = {},
        netType: Int,
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog)
            defUI.callUI.value = UIState.ShowLoading()
        launchUi {
            handleException(
                {
                    // The request and its success check run on IO; success is called back on
                    // viewModelScope's dispatcher.
                    val data = withContext(Dispatchers.IO) {
                        val response = block()
                        // A non-success response becomes an ApiException carrying msg and code
                        // plus the response text, so it takes the same error path as a thrown
                        // network failure.
                        if (!response.isSuccess()) {
                            throw ApiException(response.msg(), response.code()).apply {
                                this.response = response.toString()
                            }
                        }
                        response.data()
                    }
                    success(data)
                },
                {
                    if(!it.erMsg.isNullOrEmpty()){
                        defUI.callUI.value = UIState.Toast(it.erMsg)
                    }
                    defUI.callUI.postValue(UIState.Error(netType,it.erMsg,it.errCode,it.response))
                    error(it)
                },
                {
                    defUI.callUI.value = UIState.DismissLoading()
                    complete()
                }
            )
        }
    }

    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        errors: suspend CoroutineScope.(ApiException) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Other throwables are mapped by ExceptionCheckUtil, whose pair supplies the
                // message and code of the new ApiException.
                if (e is ApiException) {
                    errors(e)
                } else {
                    val checkException = ExceptionCheckUtil.exceptionCheck(e)
                    errors(
                        ApiException(
                            checkException.first,
                            checkException.second
                        )
                    )
                }
            } finally {
                // complete runs after either block or errors, including when errors itself throws.
                complete()
            }
        }
    }


    inner class UIChange {
        val callUI: SingleLiveEvent<UIState> by lazy { SingleLiveEvent() }
    }

    /**
     * create a flow block
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> =
        flow { emit(block()) }

    /**
     * create a coroutine block
     */
    fun launchUi(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch { block() }

    override fun onCleared() {
        // This cancels any requests still running when the view model is cleared.
        viewModelScope.cancel()
        super.onCleared()
    }
}
