/*
 * Declares the presenter and view pair for dynamic resources. The presenter takes a user id and a
 * numeric version, and the view receives the nullable result.
 */
package com.garvabex.parents.module.ide.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.DynamicResourceBean

interface DynamicResourceContract {
    interface View : IBaseView{
        fun onGeDynamicResourceFinished(data: DynamicResourceBean?)
    }
    interface Presenter : IPresenter{
        fun updateDynamicResource(userId: String,version:Long)
    }
}
