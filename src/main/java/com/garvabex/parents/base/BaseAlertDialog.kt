package com.garvabex.parents.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * 弹窗基类: shows getLayoutId() as the whole dialog on a transparent window, then calls initView.
 */
abstract class BaseAlertDialog(context: Context) : AlertDialog(context) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Runs once the layout is set, so the layout's views can be looked up here.
     */
    abstract fun initView()

    /**
     * Whether a touch outside the dialog closes it.
     */
    abstract fun isCancelOnTouchOutSide(): Boolean

    /**
     * Window animation style for showing and hiding; 0 keeps the default animation.
     */
    @StyleRes
    open fun getCustomerAnimStyle(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.apply {
            // The layout draws its own background and corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (getCustomerAnimStyle() != 0) {
                setWindowAnimations(getCustomerAnimStyle())
            }
        }
        setCanceledOnTouchOutside(isCancelOnTouchOutSide())
        initView()
    }
}
