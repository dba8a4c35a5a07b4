package com.garvabex.impanel

import com.garvabex.parents.net.bean.request.MsgBody

//IM消息接收回调
interface IMMsgReceiverListener {
    //IM消息接收
    fun getIMMsg()

    //自定义消息
    fun getCustomerMsg(msgBody: MsgBody)

    //指令消息
    fun getCMDMsg(msgBody: MsgBody)
}
