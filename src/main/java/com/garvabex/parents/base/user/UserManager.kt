/*
 * Keeps the logged-in user's profile and a few purchase flags as properties delegated to
 * PreferenceHelper under fixed keys. All access goes through one lazily created, process-wide
 * instance, and userId is derived from the stored UserInfoBean.
 */
package com.garvabex.parents.base.user

import com.garvabex.parents.bean.response.UserInfoBean

/**
 * 当前登录用户的信息。全部存于 PreferenceHelper（每次读写都直接访问存储），
 * 所以清除 "user_info_content" 等键后这里立即读到默认值。
 */
class UserManager private constructor() {

    /**
     * 登录用户信息，未登录时为各字段为空的默认对象
     */
    private var userInfoContent: UserInfoBean by PreferenceHelper("user_info_content", UserInfoBean())

    private var ideVersion: String by PreferenceHelper("ide_version", "")

    /**
     * 手机号区号，如 "86"
     */
    var phoneCode: String by PreferenceHelper("user_phone_code", "86")

    /**
     * 是否购买过课程
     */
    var buyType: Boolean by PreferenceHelper("user_buy_type", false)

    /**
     * 购课状态
     */
    var buyStatus: Int by PreferenceHelper("user_buy_status", 0)

    val userInfo: UserInfoBean
        @JvmName("userInfo") get() = userInfoContent

    /**
     * 用户 id，未登录为 0
     */
    val userId: Int
        @JvmName("userId") get() = userInfoContent.id

    fun getUserInfo(): UserInfoBean = userInfoContent

    fun getUserId(): Int = userId

    /**
     * getUserId, getUid and giveMeUserId all return userId, and a user that was never saved gives
     * the default object's id.
     */
    fun getUid(): Int = userId

    fun giveMeUserId(): Int = userId

    fun saveUserInfo(user: UserInfoBean) {
        userInfoContent = user
    }

    fun setIDEVersion(version: String) {
        ideVersion = version
    }

    companion object {

        @Volatile
        private var userManager: UserManager? = null

        val instance: UserManager
            @JvmName("instance") get() = getInstance()

        fun getInstance(): UserManager {
            // The outer check avoids locking once the instance exists. The inner check, inside the
            // lock, stops two threads that both saw null from each creating an instance.
            if (userManager == null) {
                synchronized(UserManager::class.java) {
                    if (userManager == null) {
                        userManager = UserManager()
                    }
                }
            }
            return userManager!!
        }

        fun get(): UserManager = getInstance()
    }
}
