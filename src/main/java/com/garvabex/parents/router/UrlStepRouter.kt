/*
 * Translates a destination router, a path and a caller map into the map that router's push
 * receives. Web and video routers get a freshly built map, and the online-service router gets an
 * empty one after a statistics event. Illegal routers get nothing. Any other router receives the
 * path's query map, the caller's map unchanged, or an empty map.
 */
package com.garvabex.parents.router

import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.param.WebCommonParam

class UrlStepRouter {

    companion object {

        /**
         * These keys are only read from the caller's map and are never passed to the target under
         * these names.
         */
        const val WEB_COMMON_KEY = "web_common_key"
        const val WEB_STATISTIC_KEY = "statistic_params_key"
        const val VIDEO_TITLE_KEY = "video_title_key"


        /**
         * @param routable : 跳转页面
         * @param path : url
         * @param params :params map
         * @param isShareFlag : 是否显示分享
         * 区分页面跳转参数
         */
        fun pageStep(
            routable: RouterAble, path: String, params: HashMap<String, Any>,
            isShareFlag: Boolean = false
        ) {
            val stepParams = HashMap<String, Any>()
            // web
            if (routable is WebRouter) {
                // A ready-made WebCommonParam from the caller wins; otherwise one is built from
                // the path and share flag. Other caller keys are dropped.
                if (params.containsKey(WEB_COMMON_KEY)) {
                    stepParams["commonParams"] = params[WEB_COMMON_KEY]!!
                } else {
                    stepParams["commonParams"] = WebCommonParam(path, isShareFlag)
                }
                if (params.containsKey(WEB_STATISTIC_KEY)) {
                    stepParams["statisticParams"] = params[WEB_STATISTIC_KEY]!!
                }
            } else if (routable is VideoRouter) {
                stepParams["videoPath"] = path
                val title = params[VIDEO_TITLE_KEY]
                if (title is String) {
                    stepParams["videoTitle"] = title
                } else {
                    stepParams["videoTitle"] = "视频详情"
                }
            } else if (routable is OnLineServiceRouter) {
                //在线客服
                AppParamsImpl.get().helper.statistics(
                    EventParamEnum.FAMILY_CLICK_COURSE_CONSULTANT.eventName, null
                )
                //跳转统一交给onLineService内判断
            } else if (routable is IllegalRouter) {
                //非法router，统一return，不走下面
                return
            } else {
                // Poster paths are checked before params, so such a path pushes its query map even
                // when params is non-empty.
                if (path.contains("webview-parent/posterinapp?")) {
                    routable.push(path.getQuerys())
                    return
                } else if (params.size > 0) {
                    routable.push(params)
                    return
                }
            }
            // This push is reached for web, video and online-service routers, and for other
            // routers whose params are empty, which then receive an empty map.
            routable.push(stepParams)
        }
    }
}
