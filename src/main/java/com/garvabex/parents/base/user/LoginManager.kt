/*
 * Keeps the login session in shared preferences: each stored field is a PreferenceHelper delegate,
 * so every read and write goes straight to the preference file under its own key. Callers reach
 * one process-wide instance through getInstance, save the token and type together with the user
 * via saveLoginInfo, and ask isLogin, which combines the stored token with the user id held by
 * UserManager.
 */
package com.garvabex.parents.base.user

import android.text.TextUtils
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.bean.response.UserInfoBean
import com.garvabex.parents.utils.LogUtils

class LoginManager {
    var isSetPassword: Boolean by PreferenceHelper("user_set_password", false)

    private var token: String by PreferenceHelper(
        "user_login_token",
        ""
    )
    private var type: String by PreferenceHelper(
        "user_login_type",
        ""
    )
    private var accountPhone: String by PreferenceHelper(
        "user_account_phone_key",
        ""
    )

    //标记是否切换到预网和测试环境
    var isChangeEnvironment: Boolean by PreferenceHelper("change_environment", false)

    /**
     * Outside the debug bypass, this returns true only when the token is non-empty and the user id
     * is positive. For example, an empty token with user id 42 gives false. The non-short-circuit
     * or evaluates both of its sides.
     */
    fun isLogin(): Boolean {
        LogUtils.e("login-- $isChangeEnvironment")
        // In debug builds with a switched environment, a user id alone counts as logged in
        if (AppParamsImpl.get().p.isDebug() && isChangeEnvironment && UserManager.getInstance().userId > 0)
            return true
        return !(TextUtils.isEmpty(token) or (UserManager.getInstance().userId <= 0))
    }

    fun getSetPasswordState(): Boolean = isSetPassword

    // Property forms of the getters, as some callers read them
    val setPasswordState: Boolean
        @JvmName("setPasswordState") get() = isSetPassword

    val loginToken: String
        @JvmName("loginToken") get() = token

    fun saveSetPasswordState(isSetPassword: Boolean) {
        this.isSetPassword = isSetPassword
    }

    fun getLoginToken(): String = token

    fun saveLoginToken(token: String) {
        this.token = token
    }

    fun saveAccountPhone(accountPhone: String) {
        this.accountPhone = accountPhone
    }

    fun getAccountPhoneNum(): String {
        return accountPhone
    }

    fun clearAccountPhoneNum() {
        accountPhone = ""
    }

    fun getLoginType(): String = type

    fun saveLoginType(type: String) {
        this.type = type
    }

    /**
     * Each save applies its own edit, so the token and type are written before UserManager stores
     * the user.
     */
    fun saveLoginInfo(token: String, type: String, user: UserInfoBean) {
        saveLoginToken(token)
        saveLoginType(type)
        UserManager.getInstance().saveUserInfo(user)
    }

    companion object {

        private var loginManager: LoginManager? = null

        val instance: LoginManager
            @JvmName("instance") get() = getInstance()

        /**
         * The lock is taken only while no instance exists yet. The second null check inside it
         * stops two racing callers from each creating an instance.
         */
        fun getInstance(): LoginManager {
            if (loginManager == null) {
                synchronized(LoginManager::class.java) {
                    if (loginManager == null) {
                        loginManager = LoginManager()
                    }
                }
            }
            return loginManager!!
        }
    }
}
