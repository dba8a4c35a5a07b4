package com.garvabex.parents.sdk

import android.content.Context
import com.garvabex.parents.base.user.UserManager
import com.sobot.chat.SobotApi

/**
 * Opens the Sobot customer-service chat for the signed-in user.
 */
object SobotManager {

    fun startSobot(context: Context?) {
        if (context == null) return
        // The same partner id the unread count is read with: the user id, or none when logged out.
        val userId = UserManager.getInstance().userId
        SobotApi.startSobotChat(context, if (userId == 0) null else "" + userId)
    }
}
