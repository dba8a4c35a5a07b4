package com.garvabex.parents.net.bean.response

/**
 * An item of the old home page: 1 is the survey card, anything else a MainBean.
 */
interface ICommonType {
    fun getItemType(): Int
}
