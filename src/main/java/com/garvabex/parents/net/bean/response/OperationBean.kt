/*
 * Holds one operation entry: title, image and jump links, start and end times, frequency number
 * and unit, rule and status.
 */
package com.garvabex.parents.net.bean.response
data class OperationBean(
    val ctime: String,
    val end_time: String,
    val frequency_number: Int,
    val frequency_unit: String,
    val id: Int,
    val img_url: String,
    val jump_url: String,
    val rule: String,
    val start_time: String,
    val status: String,
    val title: String,
    val utime: String
)
