/*
 * Contract for dialog fragments: window feature, style, layout resource and a view setup hook.
 */
package com.garvabex.parents.base.impl

import androidx.annotation.LayoutRes

/**
 * @description: DialogFragment 的接口
 */
interface IDialogFragment {

    val windowFeature: Int

    val dialogStyle: Int

    @get:LayoutRes
    val layoutId: Int

    open fun initView()
}
