/*
 * Login details for CommInfo, read from LoginManager when each instance is created.
 */
package com.garvabex.parents.statistic.statisticsbean

import android.text.TextUtils
import com.garvabex.parents.base.user.LoginManager
import java.io.Serializable

/**
 * An empty login type becomes null, so blank and missing types look the same.
 */
data class LoginInfo(val loginType: String? = if (TextUtils.isEmpty(LoginManager.getInstance().getLoginType())) null else LoginManager.getInstance().getLoginType(),
                     var sessionId: String? = null) : Serializable
