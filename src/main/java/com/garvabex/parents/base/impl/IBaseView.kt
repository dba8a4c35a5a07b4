package com.garvabex.parents.base.impl

/**
 * @description: MVP 视图层
 */
interface IBaseView {

    /**
     * 网络请求失败
     * @param netType 请求接口类型
     * @param erMsg 异常信息
     * @param errCode 后台返回code
     * @param response 后台返回字符串; empty when the failure carried no response
     */
    fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String = "")
}
