/*
 * Requests scholarship data from the presenter's API service and passes either the unwrapped
 * response, or the error message and code, to the attached view.
 */
package com.garvabex.parents.module.mine.presenter

import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.module.mine.contract.ScholarShipContract
import com.garvabex.parents.rx.DataTransformUtil

class ScholarShipPresenter : BasePresenter<ScholarShipContract.View>(), ScholarShipContract.Presenter {

    /**
     * The error branch always passes 0 as the first onNetError argument.
     */
    override fun getScholarShip() {
        // The success callback calls get() on the response before handing the result to the view.
        addDisposable(DataTransformUtil.transformData(
            this.apiService.getScholarShip()),
            { response -> this.view.onGetScholarShipSuccess(response.get()) },
            { errorMessage, code -> this.view.onNetError(0, errorMessage, code) }
        )
    }
}
