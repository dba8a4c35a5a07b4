/*
 * Routes a user bridge message. info and getUserInfo both return the user info from the interface.
 * login opens the login dialog route and answers success right away, without waiting for the login
 * to finish. Any other method answers 404.
 */
package com.garvabex.parents.hybrid

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garvabex.parents.router.RouterEnter
import org.json.JSONObject

/**
 * User scope: the user's info, or the login dialog.
 */
class UserHybridController(
    val activity: AppCompatActivity,
    val params: JSONObject,
    private val userHyBirdInterface: UserHyBirdInterface,
    val fragment: Fragment? = null
) : BaseHybridController {

    private val messageMethod: String = if (params.has("method")) params.getString("method") else ""

    override fun disPatchMessage(): HybridResult {
        return when (messageMethod) {
            "info", "getUserInfo" -> userHyBirdInterface.getUserInfo()
            "login" -> {
                RouterEnter(activity).build("/app/login_dialog").push(null)
                userHyBirdInterface.initSuccessDefaultJsResult()
            }
            else -> userHyBirdInterface.initNotFundFunctionJsResult()
        }
    }
}
