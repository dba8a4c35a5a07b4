/*
 * Declares the settings view and presenter pair: getPhoneAccount answers through onGetPhone, and
 * checkIsBindWeChat answers through either the bound or the unbound WeChat callback.
 */
package com.garvabex.parents.module.mine.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

interface SettingContract {

    interface View : IBaseView {
        fun onGetPhone(phone: String, countryCode: String)
        fun onCheckIsBindWeChat()
        fun onCheckIsUnBindWeChat()
    }

    interface Presenter : IPresenter {
        fun getPhoneAccount()
        fun checkIsBindWeChat()
    }
}
