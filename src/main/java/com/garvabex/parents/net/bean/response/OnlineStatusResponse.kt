package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.StatusInfo
import java.io.Serializable

/**
 * The online state of the teachers (ApiService.getBusiOnlineStatus); the heartbeat broadcast
 * passes it on, hence Serializable.
 */
data class OnlineStatusResponse(val statusInfo: List<StatusInfo>) : Serializable
