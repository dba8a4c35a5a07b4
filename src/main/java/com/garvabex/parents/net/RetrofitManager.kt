package com.garvabex.parents.net

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit instance of the app: base URL Constants.API_HOST, Gson replies, RxJava 2 calls.
 * Every request carries the login token (header "authorization", as ApiService writes it where it
 * names the header) and failed calls are reported by NetBuryInterceptor.
 */
object RetrofitManager {

    private const val TIME_OUT_SECONDS = 20L

    private val tokenInterceptor = Interceptor { chain ->
        val request = chain.request()
        val token = LoginManager.getInstance().getLoginToken()
        // A header the call sets itself is kept; an empty token adds nothing.
        if (token.isEmpty() || request.header("authorization") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("authorization", token).build())
        }
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(NetBuryInterceptor())
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.API_HOST)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val service: ApiService by lazy { retrofit.create(ApiService::class.java) }

    @JvmName("service")
    fun getService(): ApiService = service
}

/**
 * The app's ApiService, for callers that take it as a function.
 */
fun createApiService(): ApiService = RetrofitManager.service
