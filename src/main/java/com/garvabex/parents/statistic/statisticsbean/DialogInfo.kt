/*
 * Event data for update and consent dialogs, on top of CommInfo's shared fields.
 */
package com.garvabex.parents.statistic.statisticsbean

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.utils.AppHelper
import java.io.Serializable

/**
 * version_no is read from the app again for each new instance.
 */
data class DialogInfo(
    val is_updating: Boolean? = null,
    val is_forced_updating: Boolean? = null,
    val is_agree: Boolean? = null,
    //versionName
    val version_no: String = (AppHelper.getVerName(CustomApplication.context))
) : CommInfo(), Serializable
