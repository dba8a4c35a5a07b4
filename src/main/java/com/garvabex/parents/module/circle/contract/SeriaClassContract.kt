/*
 * Contract for the series screen: the presenter's getTempleteInfo answers through
 * onGetTempleteInfo, which receives null when no templates came back.
 */
package com.garvabex.parents.module.circle.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.SeriaTempleteBean

interface SeriaClassContract {

    interface View : IBaseView {
        fun onGetTempleteInfo(data: ArrayList<SeriaTempleteBean>?)
    }

    interface Presenter : IPresenter {
        fun getTempleteInfo()
    }
}
