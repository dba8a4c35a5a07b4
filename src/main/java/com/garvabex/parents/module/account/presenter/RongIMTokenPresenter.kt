package com.garvabex.parents.module.account.presenter

import com.google.gson.Gson
import com.garvabex.parents.module.ide.contract.RongIMTokenContract
import com.garvabex.parents.pattern.BasePresenter

/**
 * 获取融云 token。单例：RongIMManager 直接用它的 apiService 与 addDisposable。
 */
object RongIMTokenPresenter : BasePresenter<RongIMTokenContract.View>(), RongIMTokenContract.Presenter {

    /**
     * The token is the "token" field of the first account's loginData JSON; it reaches the
     * attached view. Request failures are ignored.
     */
    override fun getRongIMToken(userId: String) {
        addDisposable(apiService.getRongIMToken(userId = userId), {
            val loginData = it.data[0].loginData
            val map = Gson().fromJson(loginData, Map::class.java)
            view.onGetRongIMToken(map["token"] as String)
        }, { _, _ -> })
    }
}
