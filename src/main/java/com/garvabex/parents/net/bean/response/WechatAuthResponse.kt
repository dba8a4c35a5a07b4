package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.UserInfoBean
/**
 *  description : 微信授权回调返回实体类
 */
data class WechatAuthResponse(
        val isBindingOtherPhoneNumber:Boolean
        , val isBindingPhoneNumber:Boolean
        , val token:String
        , val userInfo:UserInfoBean)
