/*
 * Carries a message id with integer block time and status values.
 */
package com.garvabex.parents.module.live.bean

data class ReportLiveBean(val msgId:Int,val blockTime: Int,val status:Int)
