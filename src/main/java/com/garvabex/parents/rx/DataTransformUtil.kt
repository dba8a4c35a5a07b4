/*
 * Unwraps server responses inside an Rx stream. A successful BaseResponse becomes an Optional
 * holding its data. Any other response becomes an ApiException with its message and code, which
 * ends the stream with an error.
 */
package com.garvabex.parents.rx

import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.exception.ApiException
import io.reactivex.Observable

object DataTransformUtil {

    fun <T> transformData(observable: Observable<BaseResponse<T>>): Observable<Optional<T>> {
        return observable.compose { upstream ->
            upstream.map { t ->
                if (t.isSuccess()) {
                    return@map Optional(t.data())
                }
                throw ApiException(t.msg(), t.code())
            }
        }
    }
}
