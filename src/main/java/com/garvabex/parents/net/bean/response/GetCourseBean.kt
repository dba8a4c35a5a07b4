/*
 * Every property defaults to an empty string, so the class can be constructed with no arguments.
 */
package com.garvabex.parents.net.bean.response
data class GetCourseBean(
    val title:String ="",
    val detail: String ="",
    val url:String=""
)
