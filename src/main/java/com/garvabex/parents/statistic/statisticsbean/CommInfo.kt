/*
 * Shared base of the statistics event beans; its defaults pull the user id, analytics distinct id,
 * channel, login and family details from app-wide singletons.
 */
package com.garvabex.parents.statistic.statisticsbean

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.AppHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.io.Serializable

/**
 * Defaults run on each construction, so every bean records the login state at the moment it is
 * built.
 */
open class CommInfo(
    val userId: Int = UserManager.getInstance().getUserId(),
    val unique_id: String = SensorsDataAPI.sharedInstance().distinctId,
    val channel: String = AppHelper.getChannel(CustomApplication.context),
    var loginInfo: LoginInfo = LoginInfo(),
    var appName: String = "parents_app",
    var referer_url: String? = null,
    var errorModelInfo: ErrorModelInfo? = null,
    var family: FamilyParams = FamilyParams()
) : Serializable
