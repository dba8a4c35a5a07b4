package com.garvabex.parents.net.bean.event
/**
 * 用於提醒登陸失效
 */
data class TokenInvalidEvent(val isShowToast: Boolean,val isJumpLoginPage: Boolean = false, val isFinishActivity: Boolean = false)
