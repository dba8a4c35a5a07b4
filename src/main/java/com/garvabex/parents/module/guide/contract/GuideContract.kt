/*
 * Saves the baby information collected on the guide screen: the presenter sends the given JSON,
 * and the view hears only about success.
 */
package com.garvabex.parents.module.guide.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import org.json.JSONObject

interface GuideContract {

    interface Presenter : IPresenter {
        /**
         * 保存宝宝信息（childNickname、nickname）
         */
        fun updateInfo(jsonObject: JSONObject)
    }

    interface View : IBaseView {
        fun onUpdateInfoSuccess()
    }
}
