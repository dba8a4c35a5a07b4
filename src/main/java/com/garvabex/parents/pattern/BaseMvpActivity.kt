/*
 * Adds a presenter to the titled state activity: created lazily on first use, attached after the
 * parent's onCreate and detached after its onDestroy.
 */
package com.garvabex.parents.pattern

import android.os.Bundle
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

abstract class BaseMvpActivity<out T : IPresenter> : BaseStateTitleActivity(), IBaseView {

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
