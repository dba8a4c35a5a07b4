/*
 * Keeps a shared chapter list and a list of chapter entry times as mutable companion fields that
 * any code can reach.
 */
package com.garvabex.parents.commondata

import com.garvabex.parents.net.bean.response.ChapterInfo
import java.util.ArrayList

/**
 * @描述 章节信息
 */
class ChapterPaths {
    companion object {
        /**
         * 章节列表
         */
        var ChapterList = ArrayList<ChapterInfo>()

        /**
         * 进入章节的时间列表
         */
        var enterChapterTimeList = ArrayList<Long>()
    }

}
