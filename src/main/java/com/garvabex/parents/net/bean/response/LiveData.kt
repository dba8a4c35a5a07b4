package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 直播对象
 */
data class LiveData(
    @SerializedName("id")
    val id: Int = 0, // 整数 直播id
    @SerializedName("title")
    val title: String? = null, // 字符串 直播标题
    @SerializedName("announcement")
    val announcement: String? = null, // 字符串 直播公告
    @SerializedName("shareImage")
    val shareImage: String? = null, // 字符串 直播分享图
    @SerializedName("liveStatus")
    val liveStatus: String? = null, // 字符串 直播状态
    @SerializedName("image")
    val image: String? = null, // 字符串 直播封面图
    @SerializedName("liveUrl")
    val liveUrl: String? = null, // 字符串 直播链接(参数)
    @SerializedName("viewNum")
    val viewNum: Int = 0, // 整数 浏览人数
    @SerializedName("imGroupId")
    val imGroupId: String? = null, // 字符串 直播聊天室组id
    @SerializedName("userSig")
    val userSig: String? = null, // 字符串 腾讯云userSig值
    @SerializedName("courseUrl")
    val courseUrl: String? = null, // 字符串 关联课程Url
    @SerializedName("courseImage")
    val courseImage: String? = null, // 字符串 关联课程图片
    @SerializedName("coursePrice")
    val coursePrice: Int = 0, // 整数 关联课程价格
    @SerializedName("courseTitle")
    val courseTitle: String? = null // 字符串 关联课程标题
) : Serializable
