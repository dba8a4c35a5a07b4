/*
 * Point status request; userId defaults to UserManager's id, read at each construction.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.base.user.UserManager

data class PointRequest(val pointId: Int, val pointStatus: Int, val pointType: String = "", val userId: Int = UserManager.instance.getUserId())
