package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.uploadData: a learning event of one chapter (ScreenVideoPlayerActivity
 * sends type 10002 with {"costTime"} when the child leaves a video chapter).
 */
data class UploadDataRequest(val userId: Int, val chapterId: Int, val type: Int, val content: String)
