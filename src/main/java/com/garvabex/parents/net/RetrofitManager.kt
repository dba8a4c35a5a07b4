package com.garvabex.parents.net

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit instance of the app: base URL Constants.API_HOST (or the host that the system
 * property API_HOST_PROPERTY names), Gson replies, RxJava 2 calls.
 * Every request carries the login token (header "authorization", as ApiService writes it where it
 * names the header) and failed calls are reported by NetBuryInterceptor.
 */
object RetrofitManager {

    private const val TIME_OUT_SECONDS = 20L

    /**
     * The system property that points the app at another back end, e.g. "http://127.0.0.1:8089/"
     * for the loopback stand-in. When it is set, every call goes there, also those ApiService
     * writes with an absolute host: only the scheme, host and port change, so the path tells the
     * stand-in which service was meant.
     */
    const val API_HOST_PROPERTY = "parents.api.host"

    private val apiHostOverride: HttpUrl?
        get() = System.getProperty(API_HOST_PROPERTY)?.let { HttpUrl.parse(it) }

    private val hostOverrideInterceptor = Interceptor { chain ->
        val request = chain.request()
        val host = apiHostOverride
        if (host == null) {
            chain.proceed(request)
        } else {
            val url = request.url().newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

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
            .addInterceptor(hostOverrideInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(NetBuryInterceptor())
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(apiHostOverride ?: HttpUrl.get(Constants.API_HOST))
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
