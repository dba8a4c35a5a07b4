package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * The tracking identity of the user (ApiService.trackUserInfo), kept in preferences by
 * TrackUserManager, hence Serializable; no caller reads a field of it yet.
 */
class TrackUserResponse : Serializable
