/*
 * Holds a user's profile together with their child's profile; every field has a default, so an
 * instance can be built with no arguments.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

/**
 * Java serialization works here because every property is an Int, Long or String.
 */
data class UserInfoBean(
    val addWx: Int = 0,
    val age: Int = 0,
    val avatar: String = "",
    val childAvatar: String = "",
    val childBirthday: Long = 0,
    val childGender: Int = 0,
    val childNickname: String = "",
    val id: Int = 0,
    val nickname: String = "",
    val phoneForLogin: String = "",
    val phoneNumber: String = "",
    val wxname: String = "",//微信名称
    val payTime: Long = 0,//付费时间
    val showName: String = ""//直播聊天中显示的名字


):Serializable
