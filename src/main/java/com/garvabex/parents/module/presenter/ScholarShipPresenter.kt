package com.garvabex.parents.module.presenter

import com.garvabex.parents.base.BasePresenter
import com.garvabex.parents.module.contract.ScholarShipContract
import com.garvabex.parents.rx.DataTransformUtil

class ScholarShipPresenter : BasePresenter<ScholarShipContract.View>(), ScholarShipContract.Presenter {

    /**
     * The error branch always passes 0 as the first onNetError argument.
     */
    override fun getScholarShip() {
        addDisposable(DataTransformUtil.transformData(
            this.apiService.getScholarShip()),
            { response -> this.view.onGetScholarShipSuccess(response.get()) },
            { errorMessage, code -> this.view.onNetError(0, errorMessage, code) }
        )
    }
}
