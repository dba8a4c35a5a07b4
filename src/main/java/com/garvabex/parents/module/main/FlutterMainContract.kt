/*
 * Pairs a presenter that requests operation info with a view that receives the resulting PopBean
 * list, or null.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.PopBean

interface FlutterMainContract {

    interface Presenter : IPresenter {
        fun getOperationInfo()
    }

    interface View : IBaseView {
        fun onGetOperationInfo(popBeanList: List<PopBean>?)
    }
}
