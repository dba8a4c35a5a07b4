/*
 * Opens /course/video_list with a Parcelable video list and a starting scroll position. Both keys
 * are required, since the casts throw when either value is missing or of the wrong type; a null
 * map does nothing.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter

class VideoListRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        params?.apply {
            val aRouter = ARouter.getInstance().build("/course/video_list")
            aRouter.withParcelableArrayList("videoPathList", this["videoPathList"] as java.util.ArrayList<out android.os.Parcelable>)
                    .withInt("videoScrollPosition", this["videoScrollPosition"] as Int)
                    .navigation()
        }
    }

}
