/*
 * Base presenter that runs view-related work in coroutines and reports results through blocks
 * supplied by the caller. attachView stores the view, `view` reads it, and detachView clears it
 * and cancels presenterScope so that its coroutines stop. Each launch method starts a coroutine in
 * presenterScope and wraps the caller's block so that errors reach a catch block and a finally
 * block runs afterwards. launchRequest also unpacks a BaseResponse: a code of 0 sends the data to
 * the success block, and anything else sends the code and message to the error block.
 */
package com.garvabex.parents.pattern

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.api.ApiService
import com.garvabex.parents.net.createApiService
import com.garvabex.parents.net.exception.ApiException
import com.garvabex.parents.net.exception.ExceptionCheckUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutinePresenter<T : IBaseView> : IPresenter {
    /**
     * Both the API service and the scope are created on first access, not when the presenter is
     * constructed.
     */
    val apiService: ApiService by lazy { createApiService() }
    val presenterScope: CoroutineScope by lazy { createPresenterScope() }
    private var mRootView: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun attachView(mRootView: IBaseView) {
        // Because of type erasure this cast is not checked here, so a view of the wrong type only
        // fails later, when it is used as T.
        this.mRootView = mRootView as T
    }

    /**
     * Throws if attachView has not been called yet, or if detachView has already run.
     */
    val view: T
        get() = mRootView ?: throw ViewNotAttachedException()

    private fun launchScope(block: suspend CoroutineScope.() -> Unit) {
        presenterScope.launch(block = block)
    }

    /**
     * Suspends until the block has run on the main dispatcher. It must be called from inside a
     * coroutine, for example a tryBlock.
     */
    suspend fun <T> launchUi(block: CoroutineScope.() -> T?) {
        withContext(Dispatchers.Main) {
            return@withContext block()
        }
    }

    /**
     * IO 线程
     */
    suspend fun <T> launchIo(block: suspend CoroutineScope.() -> T?) {
        // Same as launchUi, but the block runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            return@withContext block()
        }
    }

    fun launchWithTryCatch(tryBlock: suspend CoroutineScope.() -> Unit) {
        launchScope {
            // Empty catch and finally blocks mean that any error is dropped silently.
            tryCatch(tryBlock, { }, { })
        }
    }

    fun launchWithTryCatch(tryBlock: suspend CoroutineScope.() -> Unit,
                           catchBlock: suspend CoroutineScope.(String?) -> Unit,
                           finallyBlock: suspend CoroutineScope.() -> Unit) {
        launchScope {
            tryCatch(tryBlock, catchBlock, finallyBlock)
        }
    }

    /**
     * 原始 try/catch 语法糖
     */
    private suspend fun tryCatch(tryBlock: suspend CoroutineScope.() -> Unit,
                                 catchBlock: suspend CoroutineScope.(String?) -> Unit,
                                 finallyBlock: suspend CoroutineScope.() -> Unit) {
        coroutineScope {
            try {
                tryBlock()
            } catch (e: Throwable) {
                // Cancellation from detachView is passed on, not given to catchBlock; finallyBlock
                // still runs.
                if (e is CancellationException) throw e
                catchBlock(e.message)
            } finally {
                // This runs after either outcome, and also after cancellation, so it suits work
                // such as hiding a loading state.
                finallyBlock()
            }
        }
    }

    fun <T> launchRequest(tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
                          successBlock: suspend CoroutineScope.(T) -> Unit,
                          catchBlock: suspend CoroutineScope.(Int,String,String) -> Unit,
                          finallyBlock: suspend CoroutineScope.() -> Unit) {
        launchScope {
            requestTryCatch(tryBlock, successBlock,catchBlock, finallyBlock)
        }
    }

    /**
     * 处理接口请求结果返回
     */
    private suspend fun <T> requestTryCatch(tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
                                            successBlock: suspend CoroutineScope.(T) -> Unit,
                                            errorBlock: suspend CoroutineScope.(Int, String,String) -> Unit,
                                            finallyBlock: suspend CoroutineScope.() -> Unit) {
        coroutineScope {
            try {
                val response = tryBlock()
                // For example, a code of 0 calls successBlock with response.data(), while a code
                // of 401 calls errorBlock with 401, the message and an empty third string.
                callResponse(response, {
                    successBlock(response.data())
                }, {
                    errorBlock(response.code(), response.msg(), "")
                })
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                var errorString = ""
                // The pair is used as (message, code) in the call below. The third argument to
                // errorBlock is filled only when e is an ApiException.
                val errorObject = ExceptionCheckUtil.exceptionCheck(e)
                if (e is ApiException){
                    errorString = e.response
                }
                errorBlock(errorObject.second,errorObject.first,errorString)
            } finally {
                finallyBlock()
            }
        }
    }

    private suspend fun <T> callResponse(response: BaseResponse<T>?,
                                         successBlock: suspend CoroutineScope.() -> Unit,
                                         errorBlock: suspend CoroutineScope.() -> Unit){
        coroutineScope {
            // If the response is null, the elvis operator calls errorBlock. A non-null response
            // always yields Unit here, so the elvis branch cannot fire a second time.
            response?.let {
                if (!isEmptyResponse(it)){
                    when(it.code()){
                        0 -> successBlock()
                        else -> errorBlock()
                    }
                } else {
                    errorBlock()
                }
            } ?: errorBlock()
        }
    }

    /**
     *  判断返回的 Response 体是否为空
     */
    private fun isEmptyResponse(response: Any?) = when (response) {
        // Only null and empty strings count as empty. Any other value is treated as a body.
        null -> true
        is String -> response.toString().isEmpty()
        else -> false
    }

    /**
     * 取消 presenterScope 中的协程，并将 View 的引用置空
     */
    override fun detachView() {
        // After cancellation, coroutines launched in this scope are cancelled at once, so the
        // presenter cannot run new work.
        presenterScope.cancel()
        mRootView = null
    }

    private class ViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")
}
