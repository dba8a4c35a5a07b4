/*
 * Sends the guide screen's JSON to modUseInfo and tells the view when it has succeeded; the
 * response content is ignored, and failures reach onNetError tagged 1.
 */
package com.garvabex.parents.module.guide.presenter

import com.garvabex.parents.module.guide.contract.GuideContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class GuidePresenter : BasePresenter<GuideContract.View>(), GuideContract.Presenter {

    override fun updateInfo(jsonObject: JSONObject) {
        // The JSON text goes out as the raw body with a UTF-8 JSON content type.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        addDisposable(DataTransformUtil.transformData(apiService.modUseInfo(requestBody = body)),
                { view.onUpdateInfoSuccess() },
                { errorMsg: String, code: Int -> view.onNetError(1, errorMsg, code) })
    }
}
