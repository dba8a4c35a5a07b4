/*
 * Contract for screens that show loading, empty-data and error states.
 */
package com.garvabex.parents.base.impl

/**
 * @description: 加载状态控制层
 */
interface IBaseLoadView : IBaseView {

    /**
     *  显示 加载过程
     */
    fun showLoading()

    fun dismissLoading()

    fun showNoDataView()

    fun showErrorView(errMsg: String)
}
