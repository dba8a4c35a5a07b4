/*
 * Banner entry that pairs a numeric id with an image and link.
 */
package com.garvabex.parents.net.bean.response
data class ProfileBannerBean(
    val id: Int,
    val img: String,
    val url: String
)
