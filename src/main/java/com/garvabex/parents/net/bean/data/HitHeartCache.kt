package com.garvabex.parents.net.bean.data

import java.io.Serializable

/**
 * 心跳间隔缓存（CustomApplication.hitHeartInterval），存于 PreferenceHelper，故须 Serializable
 */
class HitHeartCache : Serializable
