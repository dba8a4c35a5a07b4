/*
 * Holds a live session's view count, title, announcement, group id, stream and share data, plus
 * course fields that may be null.
 */
package com.garvabex.parents.module.live.bean

data class LiveDetailsBean(val viewNum:Int, val titleImage: String?,
                           val title: String, val announcement: String,
                           val imGroupId: String, val shareImage: String,
                           val liveUrl: String, val courseUrl: String?,
                           val courseImage: String?,val coursePrice: String?, val courseTitle: String?)
