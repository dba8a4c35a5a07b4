package com.garvabex.parents.bean.response

/**
 * desribe：获取验证码信息model
 */

data class PhoneGetVerifyCode(val isBindingWeiXin: Boolean = false,
                              val bingingWeiXinNumber: Int = 0,
                              val bingingUserId: Int = 0)
