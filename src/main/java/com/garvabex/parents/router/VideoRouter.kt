package com.garvabex.parents.router

/**
 * 视频详情: /course/video_info (videoPath, videoTitle, videoPosition)
 */
class VideoRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/video_info", params)
    }
}
