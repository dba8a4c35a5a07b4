package com.garvabex.parents.hybrid

/**
 * description： web通知APP传给H5事件
 */
data class WebNotifyEvent(var notifyWebFun:String)
