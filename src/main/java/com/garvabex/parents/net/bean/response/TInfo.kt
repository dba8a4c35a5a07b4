package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * 老师信息实体类
 */
data class TInfo(
    // 老师头像
    val avatarUrl: String,
    // 老师昵称
    val nickname: String,
    // 老师是否可沟通
    val coWxQrCodeValid: Int,
    val coWxQrCode: String,
    // 老师微信id
    val wxId: String = "",
    // 老师微信二维码
    val wxQrcode: String
) : Serializable
