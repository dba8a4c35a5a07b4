/*
 * Holds a mark and suggestion; user_id defaults to UserManager's id, turned into text each time an
 * instance is built.
 */
package com.garvabex.parents.net.bean.request

import com.garvabex.parents.base.user.UserManager

data class RecommendInfoRequest(val mark:Int,
                                val suggestion:String,
                                val user_id:String=""+UserManager.instance.getUserId()
                                )
