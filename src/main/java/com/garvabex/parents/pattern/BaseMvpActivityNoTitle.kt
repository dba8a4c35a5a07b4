/*
 * Same presenter wiring over BaseStateActivity; since that parent's onCreate already calls
 * initView and initData, those run before attachView.
 */
package com.garvabex.parents.pattern

import android.os.Bundle
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

abstract class BaseMvpActivityNoTitle<out T : IPresenter> : BaseStateActivity(), IBaseView {

    val mPresenter: T by lazy { createPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    abstract fun createPresenter(): T
}
