/*
 * Family identity that CommInfo attaches by default: a platform tag and an id chosen by login
 * state.
 */
package com.garvabex.parents.statistic.statisticsbean

import android.provider.Settings
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import java.io.Serializable

data class FamilyParams(
    val familyPlatform: String = "app",
    val distinctId: String =
        if (!LoginManager.getInstance().isLogin()) {
        /**
         * When logged out, the device's Android ID is used.
         */
        Settings.System.getString(CustomApplication.context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            // When logged in, the user id is used as text.
            UserManager.getInstance().getUserId().toString() + ""
        }
) : Serializable
