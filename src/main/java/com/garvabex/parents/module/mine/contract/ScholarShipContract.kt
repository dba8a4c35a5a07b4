/*
 * Contract for a scholarship screen: a single request with no arguments, whose result reaches the
 * view as one ScholarShipBean.
 */
package com.garvabex.parents.module.mine.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.ScholarShipBean

interface ScholarShipContract {
    interface Presenter : IPresenter {
        fun getScholarShip()
    }

    interface View : IBaseView {
        fun onGetScholarShipSuccess(data: ScholarShipBean)
    }

}
