package com.garvabex.parents.module.presenter

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.BasePresenter
import com.garvabex.parents.module.contract.MineContract
import com.garvabex.parents.rx.DataTransformUtil

class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter {


    override fun getUseInfo() {
        addDisposable(
            DataTransformUtil.transformData(apiService.getUserInfo()),
            { response ->
                CustomApplication.setUserInfo(response.get().user)
                // This runs after setUserInfo, so the stored user is already set when the view
                // gets the result.
                view.onGetUseInfoSuccess(response.get())
                   }
        )
    }

    /**
     * Unlike getUseInfo, this result goes only to the view and is not stored.
     */
    override fun getScholarShipInfo() {
        addDisposable(
            DataTransformUtil.transformData(apiService.getScholarShip()),
            { response -> view.onGetScholarShipINfoSuccess(response.get())}
        )
    }
}
