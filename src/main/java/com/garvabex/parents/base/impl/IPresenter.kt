package com.garvabex.parents.base.impl

/**
 * @description: MVP Presenter 层
 */
interface IPresenter {

    /**
     * Binds the view; views call it once their views exist.
     */
    fun attachView(mRootView: IBaseView)

    /**
     * Unbinds the view and cancels the presenter's pending work.
     */
    fun detachView()
}
