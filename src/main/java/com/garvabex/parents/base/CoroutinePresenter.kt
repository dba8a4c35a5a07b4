/*
 * Base presenter that ties a view reference to one coroutine scope and wraps suspend work so that
 * failures reach callbacks instead of escaping. Public launch methods start a coroutine in
 * presenterScope and hand off to requestTryCatch or tryCatch. Those run the caller's finally block
 * after success, error or cancellation. attachView must precede any read of view. detachView
 * cancels the scope and drops the view, so in-flight work ends with CancellationException, which
 * is rethrown rather than reported.
 */
package com.garvabex.parents.base

import android.accounts.NetworkErrorException
import com.google.gson.JsonParseException
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.api.ApiService
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.exception.ApiException
import com.tencent.smtt.export.external.interfaces.NetworkException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException

abstract class CoroutinePresenter<T : IBaseView> : IPresenter {
    private var mRootView: T? = null
    val apiService: ApiService by lazy { RetrofitManager.getService() }

    override fun attachView(mRootView: IBaseView) {
        this.mRootView = mRootView as T
    }

    /**
     * Throws ViewNotAttachedException both before attachView and after detachView, since both
     * leave mRootView null.
     */
    val view: T
        get() {
            if (mRootView == null) {
                throw ViewNotAttachedException()
            }
            return mRootView as T
        }

    override fun detachView() {
        // Cancelling the lazily created scope is permanent, so coroutines launched through this
        // presenter after detachView are cancelled without running their block.
        presenterScope.cancel()
        mRootView = null
    }

    /**
     * response 为 null 或为空、或 errCode 不为 0 时执行 errorBlock
     */
    protected suspend fun <T> callResponse(
        response: BaseResponse<T?>?,
        successBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        // A non-null BaseResponse is never a String, so isEmptyResponse returns false for it and
        // errCode alone picks the branch: errCode 0 runs successBlock, errCode 5 runs errorBlock.
        if (response == null || isEmptyResponse(response)) {
            errorBlock();
        } else {
            if (response.errCode == 0) {
                successBlock();
            } else {
                errorBlock();
            }
        }
    }

    /**
     * Returns true only for null or a zero-length String.
     */
    private fun isEmptyResponse(any: Any?): Boolean {
        if (any == null) {
            return true
        }
        if (any is String) {
            if (any.length == 0) {
                return true
            }
        }
        return false
    }

    private fun launchScope(
        block: suspend CoroutineScope.() -> Unit
    ) {
        presenterScope.launch {
            block()
        }
    }

    /**
     * Suspends the caller until block finishes on the IO dispatcher; the block's result is
     * discarded.
     */
    suspend fun <T> launchIo(block: suspend CoroutineScope.() -> T) {
        withContext(Dispatchers.IO) {
            block()
        }
    }

    /**
     * The block is not a suspend lambda, so it cannot call suspend functions while running on
     * Main.
     */
    suspend fun <T> launchUi(block: (CoroutineScope.() -> T)) {
        withContext(Dispatchers.Main) {
            block()
        }
    }


    /**
     * Returns at once; results arrive only through the callbacks, on the Main dispatcher of
     * presenterScope.
     */
    fun <T> launchRequest(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T?>,
        successBlock: suspend CoroutineScope.(T?) -> Unit,
        catchBlock: suspend CoroutineScope.(code: Int, msg: String, errorResponse: String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        launchScope {
            requestTryCatch(
                tryBlock,
                successBlock,
                catchBlock,
                finallyBlock
            )
        }
    }

    protected suspend fun <T> requestTryCatch(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T?>,
        successBlock: suspend CoroutineScope.(T?) -> Unit,
        errorBlock: suspend CoroutineScope.(code: Int, msg: String, errorResponse: String) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            tryBlock.let {
                val response: BaseResponse<T?> = it()
                // On success the callback gets response.data(); on a non-zero errCode it gets
                // response.code() and response.msg() with an empty errorResponse.
                callResponse(response, {
                    successBlock(response.data())
                }, {
                    errorBlock(
                        response.code(),
                        response.msg(),
                        ""
                    )
                })
            }
        } catch (e: Throwable) {
            // Rethrowing keeps cancellation from being reported as an error; the finally block
            // still runs.
            if (e is CancellationException) throw e
            // Parse and IllegalArgumentException cases set only msg and keep this default, e.g. a
            // JSONException yields (1003, the data-error string, "").
            var code: Int = 1003
            var msg = ""
            var errorResponse = ""
            when (e) {
                is HttpException -> {
                    code = e.code()
                    msg = e.message ?: ""
                }
                is SocketTimeoutException, is ConnectException, is UnknownHostException, is NetworkErrorException, is NetworkException -> {
                    code =
                        1004
                    msg =
                        CustomApplication.context.getString(R.string.error_net_exception)
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    msg = CustomApplication.context.getString(R.string.error_data_pause_exception)
                }
                is IllegalArgumentException -> {
                    msg = CustomApplication.context.getString(R.string.error_params_exception)
                }
                is ApiException -> {
                    // Only this branch fills errorResponse; dealFailException runs before errCode
                    // and message are read.
                    errorResponse = e.response
                    e.dealFailException()
                    code = e.errCode
                    msg = e.message ?: ""
                }
                else -> {
                    code = 1002
                    // The concatenation turns a null message into the text "null" rather than an
                    // empty string.
                    msg = e.message + ""
                }
            }
            errorBlock(code, msg, errorResponse)
        } finally {
            // Runs after success, after errorBlock, and on cancellation as the coroutine unwinds.
            finallyBlock()
        }
    }


    /**
     * 捕获异常但不做处理
     */
    fun launchWithTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit
    ) {
        // Empty catch and finally blocks mean any failure other than cancellation is silently
        // dropped.
        launchScope {
            tryCatch(
                tryBlock,
                {},
                {}
            )
        }
    }

    /**
     * 有异常时以 exception.message 调用 catchBlock
     */
    fun launchWithTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(msg: String?) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        launchScope {
            tryCatch(
                tryBlock,
                catchBlock,
                finallyBlock
            )
        }
    }

    protected suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(msg: String?) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) = coroutineScope {
        try {
            tryBlock()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Only the message is passed on, and it may be null.
            catchBlock(e.message)
        } finally {
            finallyBlock()
        }
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
     * itself.
     */
    val presenterScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }


    /**
     * Thrown by the view getter when no view is attached.
     */
    private class ViewNotAttachedException : RuntimeException(
        "Please call " +
                "IPresenter.attachView(IBaseView) before" +
                " requesting data to the IPresenter"
    )

}
