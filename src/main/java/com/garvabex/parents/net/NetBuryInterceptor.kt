/*
 * Times each OkHttp request and, when the call throws or returns a status outside 200–299, reports
 * a JSON record through netBuryInfo under the HTPTRACENETWORKERROR event. The check in intercept
 * lets requests whose host occurs as a substring of the statistic URL pass through with no record.
 * The record holds a curl command from getCurlBuilder, the URL, the method, the resolved
 * addresses, begin and end times and the duration in milliseconds. It also holds a nested
 * responseData object with a message and, for JSON bodies, the server's error code. Body
 * inspection uses bodyHasUnknownEncoding and isPlaintext and reads cloned buffers, so the caller
 * still receives the whole response body.
 */
package com.garvabex.parents.net

import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.base.AppParamsImpl
import com.moczul.ok2curl.CurlBuilder
import com.moczul.ok2curl.Options
import com.moczul.ok2curl.modifier.HeaderModifier

import java.io.EOFException
import java.io.IOException
import java.net.InetAddress
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders

import okio.Buffer
import okio.GzipSource

import org.json.JSONException
import org.json.JSONObject

class NetBuryInterceptor : Interceptor {
    private val UTF8 = Charset.forName("UTF-8")
    /**
     * These values are passed straight to CurlBuilder; DEFAULT_LIMIT is 1024 * 1024 = 1,048,576.
     */
    protected val limit: Long = DEFAULT_LIMIT
    protected val headerModifiers = mutableListOf<HeaderModifier>()
    protected val options: Options = Options.EMPTY
    protected val delimiter = DEFAULT_DELIMITER

    init {
        headerModifiers.addAll(emptyList())
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        //若是网络打点的相关接口，拦截不打印详细日志
        if (AppParamsImpl.get().p.statisticUrl().contains(originalRequest.url().host())) {
            return chain.proceed(originalRequest)
        }

        val jsonObject = JSONObject()
        val jsonRes = JSONObject()
        jsonObject.put("responseData", jsonRes)
        // nanoTime is monotonic, so it gives the duration; wall-clock time is used only for the
        // formatted beginTime and endTime strings.
        val startTime = System.nanoTime()
        //request开始时间
        jsonObject.put("beginTime", buryDateFormat.format(Date(System.currentTimeMillis())))

        val response: Response
        try {
            response = chain.proceed(originalRequest)
        } catch (e: Exception) {
            jsonObject.put("curl", getCurlBuilder(originalRequest.newBuilder().build()).build())
            jsonObject.put("url", originalRequest.url().url().toString())
            jsonObject.put("requestMethod", originalRequest.method().toUpperCase())
            // runCatching makes a failed lookup record null, so the original exception is still
            // the one rethrown below.
            jsonObject.put("dns", runCatching { Arrays.toString(InetAddress.getAllByName(originalRequest.url().host())) }.getOrNull())
            val durationMills = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            jsonObject.put("endTime", buryDateFormat.format(Date(System.currentTimeMillis())))
            jsonObject.put("duration", durationMills)
            jsonRes.put("message", e.localizedMessage)
            AppParamsImpl.get().a.netBuryInfo(
                EventParamEnum.HTPTRACENETWORKERROR.eventName,
                jsonObject
            ) // Response error
            // Rethrowing after reporting leaves the caller's error handling unchanged.
            throw e
        }

        // Successful responses are returned without building or sending any record.
        if (!response.isSuccessful) {
            jsonObject.put("curl", getCurlBuilder(originalRequest.newBuilder().build()).build())
            jsonObject.put("url", originalRequest.url().url().toString())
            jsonObject.put("requestMethod", originalRequest.method().toUpperCase())
            jsonObject.put("dns", Arrays.toString(InetAddress.getAllByName(originalRequest.url().host())))
            val durationMills = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            jsonObject.put("endTime", buryDateFormat.format(Date(System.currentTimeMillis())))
            jsonObject.put("duration", durationMills)


            //返回结果状态码
            val responseBody = response.body()!!
            // This is read before buffering and is -1 when unknown, so only an explicit 0 skips
            // parsing below.
            val contentLength = responseBody.contentLength()
            jsonObject.put("responseStatusCode", response.code())

            val headers = response.headers()

            // The body is parsed only when HTTP rules allow one and the encoding is absent,
            // identity or gzip.
            if (HttpHeaders.hasBody(response) && !bodyHasUnknownEncoding(response.headers())) {
                val source = responseBody.source()
                // request() fills the source's buffer without consuming it, so the caller reading
                // the body later still sees every byte.
                source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                var buffer = source.buffer()
                //有的响应是通过gzip进行过压缩的，需要处理
                val contentEncoding = headers.get("Content-Encoding")
                if ("gzip".equals(contentEncoding, ignoreCase = true)) {
                    var gzippedResponseBody: GzipSource? = null
                    try {
                        // Decompressing a clone leaves the shared buffer compressed for the
                        // caller; the local buffer is replaced by the decompressed copy.
                        gzippedResponseBody = GzipSource(buffer.clone())
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    } finally {
                        // Closing in finally releases the GzipSource even if decompression throws.
                        gzippedResponseBody?.close()
                    }
                }
                var charset: Charset = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8) ?: UTF8
                }
                //只能解析文本
                if (!isPlaintext(buffer)) {
                    jsonRes.put("message", "response is not plaint text")
                    AppParamsImpl.get().a.netBuryInfo(
                        EventParamEnum.HTPTRACENETWORKERROR.eventName,
                        jsonObject
                    ) // Response error
                    return response
                }
                if (contentLength != 0L) {
                    // A second clone keeps readString from draining the buffer the caller will
                    // read.
                    val result = buffer.clone().readString(charset)
                    // Any body containing "html" anywhere is treated as an HTML page and recorded
                    // with code -1.
                    if (!result.contains("html")) {
                        try {
                            val jsonResp = JSONObject(result)
                            // The message keys are tried in the order errMsg, err_msg, errmsg and
                            // the code keys in the order err_code, errCode, errcode; for example
                            // {"errcode":3} gives message "" and code 3.
                            val message =
                                if (jsonResp.has("errMsg")) jsonResp.getString("errMsg")
                                else if (jsonResp.has("err_msg")) jsonResp.getString("err_msg")
                                else if (jsonResp.has("errmsg")) jsonResp.getString("errmsg")
                                else ""
                            val errCode =
                                if (jsonResp.has("err_code")) jsonResp.getInt("err_code")
                                else if (jsonResp.has("errCode")) jsonResp.getInt("errCode")
                                else if (jsonResp.has("errcode")) jsonResp.getInt("errcode")
                                else 0

                            jsonRes.put("message", message)
                            jsonRes.put("code", errCode)
                        } catch (je: JSONException) {
                            // A body that is not a JSON object, or a code key holding a
                            // non-integer, records the parser's message and no code.
                            jsonRes.put("message", je.localizedMessage)
                        }
                    } else {
                        jsonRes.put("message", "html str retured!!")
                        jsonRes.put("code", -1)
                    }
                }
            }
            AppParamsImpl.get().a.netBuryInfo(
                EventParamEnum.HTPTRACENETWORKERROR.eventName, jsonObject)// Response error
        }

        return response
    }

    protected fun getCurlBuilder(copy: Request): CurlBuilder {
        return CurlBuilder(
            copy,
            limit,
            headerModifiers,
            options,
            delimiter
        )
    }

    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points; any ISO control
     * character that is not whitespace, such as NUL, returns false, while a tab or an empty buffer
     * returns true.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size() < 64) buffer.size() else 64
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            // The post-increment allows exactly 16 iterations, with i running from 0 to 15.
            while (i++ < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) { // Truncated UTF-8 sequence.
            return false
        }
    }

    /**
     * Returns true only when the header is present and is neither identity nor gzip, ignoring
     * case; "br" gives true, and an absent header gives false.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        return (contentEncoding != null
                && !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true))
    }

    interface TraceDataUploader {
        fun upload(jsonObject: JSONObject)
    }

    companion object {

        /**
         * Each access builds a new formatter, so concurrent intercept calls never share one
         * SimpleDateFormat, which is not thread-safe.
         */
        private val buryDateFormat get() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        private const val DEFAULT_LIMIT = 1024 * 1024L
        private const val DEFAULT_DELIMITER = " "
    }

}
