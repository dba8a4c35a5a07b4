/*
 * Handles a tapped chapter in the full-screen player. It stamps the leave time and reports how
 * long the user watched to the activity under code 10002, then marks the chapter and asks the
 * activity to jump to it. Last, it hides the chapter panel and its mask.
 */
package com.garvabex.parents.module.account.videoplayer

import android.view.View
import com.garvabex.parents.commondata.ChapterInfos
import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.widget.chapter.ChapterDetailView
import org.json.JSONObject

/**
 * @Description: 选择章节的回调处理
 */
internal class ChapterSelectHandler(
    private val activity: ScreenVideoPlayerActivity,
    private val chapterDetailView: ChapterDetailView,
    private val viewMask: View
) : (ChapterInfo) -> Unit {

    override fun invoke(chapterInfo: ChapterInfo) {
        //离开视频 埋点
        activity.leaveClassTime = System.currentTimeMillis()

        //离开视频 上报时长
        var content = JSONObject()
            .put(
                "costTime",
                (activity.leaveClassTime - activity.enterClassTime).toString()
            )
            .toString()

        // The duration is leave time minus enterClassTime in milliseconds, sent as a string. For
        // example, enter 1000 and leave 61000 send {"costTime":"60000"}.
        activity.uploadClassData(10002, content)
        ChapterInfos.maskRecurrentChapterInfo(chapterInfo)

        //跳转章节
        activity.jumpNextChapter(chapterInfo)

        //关闭 页面
        chapterDetailView.visibility = View.GONE
        // The panel and the mask are hidden together so that no mask is left over the player.
        viewMask.visibility = View.GONE
    }
}
