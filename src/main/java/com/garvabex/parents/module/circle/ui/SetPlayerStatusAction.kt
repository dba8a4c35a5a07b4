/*
 * Wraps a SeriaClassDetailActivity so that calling this object runs its setPlayerStatus.
 */
package com.garvabex.parents.module.circle.ui

internal class SetPlayerStatusAction(private val activity: SeriaClassDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.setPlayerStatus()
    }
}
