/*
 * Requests pop-up entries from the API and registers the subscription through addDisposable. It
 * then passes the list, or null, to the attached view, and sends failures to onNetError.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.api.ApiService
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.rx.DataTransformUtil

class FlutterMainPresenter : BasePresenter<FlutterMainContract.View>() , FlutterMainContract.Presenter {

    override fun getOperationInfo(){
        LogUtils.e("@@getOperationInfo")
        val observable = DataTransformUtil.transformData(apiService.getPopInfo(1,"APPIN"))

        addDisposable(observable,
            { it: Optional<MutableList<PopBean>> ->
                if (it.isEmpty){//返回空
                    view.onGetOperationInfo(null)
                }else{//返回有意义的数据
                    var data=it.get()
                    view.onGetOperationInfo(data)
                }
            }, { errorMsg: String, code: Int -> view.onNetError(2,errorMsg, code) })
    }
}
