package com.garvabex.parents.net.bean.response

/**
 * The parent-class videos (ApiService.getVideoList).
 */
data class VideoResponse(val list: List<ParentClassData>?)
