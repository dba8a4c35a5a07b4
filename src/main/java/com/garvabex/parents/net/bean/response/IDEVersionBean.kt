/*
 * Serializable data class holding update fields such as newVersion, url and zipMd5; currentChanel
 * defaults to "ali", downloadTimes to zero.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

data class IDEVersionBean(
    var updateType: String?,
    var optional: Boolean?,
    var newVersion: String,
    var url: String?,
    var ucUrl: String?,
    var zipLength: Long?,
    var zipMd5: String?,
    var currentChanel: String = "ali",
    var downloadTimes: Int = 0
) : Serializable
