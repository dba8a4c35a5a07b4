/*
 * Callback that receives the chosen country code, which may be null.
 */
package com.garvabex.parents.module.account.ui.quhao

import com.garvabex.parents.net.bean.response.CountryCode

/**
 * 区号选择回调
 */
interface ISelectCallBack {
    fun choose(countryCode: CountryCode?)
}
