/*
 * Gives subclasses an ApiService obtained from RetrofitManager on first use.
 */
package com.garvabex.parents.pattern.mvvm

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.net.RetrofitManager

/**
 * 网络请求service基类
 */
open class BaseNetwork {

    protected val apiService : ApiService by lazy { RetrofitManager.getService() }
}
