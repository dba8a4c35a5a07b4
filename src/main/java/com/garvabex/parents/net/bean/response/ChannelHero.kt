package com.garvabex.parents.net.bean.response

/**
 * A menu slot of the channel home page (ChannelInfoMap.hero); location 1 to 4 places it.
 */
data class ChannelHero(val location: Int, val url: String?, val image: String?, val title: String?)
