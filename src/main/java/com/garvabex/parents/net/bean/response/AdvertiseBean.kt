/*
 * Nine required fields; time values stay strings, while id and count_down are Int.
 */
package com.garvabex.parents.net.bean.response
data class AdvertiseBean(
    val ctime: String,
    val end_time: String,
    val id: Int,
    val img_url: String,
    val jump_url: String,
    val start_time: String,
    val status: String,
    val utime: String,
    val count_down: Int,
)
