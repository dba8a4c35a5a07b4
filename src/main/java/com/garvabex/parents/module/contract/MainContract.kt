/*
 * Contract for the main screen, whose presenter has the single request getMainData. The view has
 * one callback for the whole MainBean list and six setters that fill numbered parts one by one.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.bean.response.Item2
import com.garvabex.parents.net.bean.response.MainBean

interface MainContract {
    interface Presenter : IPresenter<View> {
        fun getMainData()
    }

    interface View : IBaseView {
        fun onGetMainDataSuccess(data: List<MainBean>)
        fun setPart1Data(bannerData: List<Item>)
        fun setPart2Data(data: List<Item2>)
        fun setPart3Data(title: String, data: Item)
        fun setPart4Data(title: String, data: List<Item>)
        fun setPart5Data(title: String, data: List<Item>)
        /**
         * setPart6Data takes no arguments, so that part receives no data through this contract.
         */
        fun setPart6Data()
    }
}
