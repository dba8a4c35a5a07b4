package com.garvabex.parents.net.bean.response

/**
 * A banner of the channel home page (ChannelInfoMap.banner).
 */
data class ChannelBanner(val location: Int, val url: String?, val image: String?, val title: String?)
