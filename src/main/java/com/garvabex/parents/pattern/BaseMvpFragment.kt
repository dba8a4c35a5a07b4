/*
 * Fragment with a lazily created presenter, attached in onViewCreated and detached in onDestroy.
 */
package com.garvabex.parents.pattern

import android.os.Bundle
import android.view.View
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

abstract class BaseMvpFragment<out T : IPresenter> : BaseFragment(), IBaseView {

    val mPresenter: T by lazy { createPresenter() }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    abstract fun createPresenter(): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches before the parent's onViewCreated runs, so setup there already sees an attached
        // presenter.
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
