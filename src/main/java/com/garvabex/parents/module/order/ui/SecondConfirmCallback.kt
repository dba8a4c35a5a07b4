/*
 * When invoked as a no-argument function, marks the order confirm screen as second-confirmed and
 * then closes it.
 */
package com.garvabex.parents.module.order.ui

internal class SecondConfirmCallback(private val activity: OrderConfirmActivity) : () -> Unit {
    override fun invoke() {
        activity.isSecondConfirm = true
        activity.finish()
    }
}
