/*
 * Contract for a personal page whose presenter fetches user info and scholarship info separately,
 * with each result returned through its own success callback on the view.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.bean.response.ScholarShipBean

interface MineContract {
    interface Presenter : IPresenter<View> {
        fun getUseInfo()
        fun getScholarShipInfo()
    }

    interface View : IBaseView {
        fun onGetUseInfoSuccess(info: MineInfoBean)
        fun onGetScholarShipINfoSuccess(scholarBean: ScholarShipBean)
    }
}
