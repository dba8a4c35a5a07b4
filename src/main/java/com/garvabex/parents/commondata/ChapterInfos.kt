/*
 * Holds the chapter list of the current stage in shared companion state and answers queries over
 * it. assembleData builds a list from raw chapters and learned records by setting the isFinish and
 * isCurrent flags, but it returns that list rather than storing it in currentChapterInfo. The
 * other methods read currentChapterInfo and change its elements in place. maskChapterInfo moves
 * the current chapter forward, while reCurrent marks a revisited chapter apart from the current
 * one.
 */
package com.garvabex.parents.commondata

import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.net.bean.response.ChapterLearnedBean

/**
 * @描述 记录当前阶段的章节信息
 */
class ChapterInfos {
    companion object {
        var currentChapterInfo: List<ChapterInfo> = emptyList()


        var status: Int = 1

        /**
         * 获取要进入的章节
         */
        fun getCurrentChapter(): ChapterInfo? {
            return currentChapterInfo.firstOrNull { it.isCurrent }
        }

        /**
         * 获取当前章节的位置
         */
        fun getCurrentPosition(): Int {
            // Returns the index of the first chapter flagged reCurrent or isCurrent, so a
            // revisited chapter earlier in the list wins; returns 0 when no chapter is flagged or
            // the list is empty.
            currentChapterInfo.forEachIndexed { index, info ->
                if (info.reCurrent || info.isCurrent) {
                    return if (index < 0) {
                        0
                    } else {
                        index
                    }
                }
            }

            return 0
        }

        /**
         * 获取最后一个PROJECT章节
         */
        fun getLastProjectChapter(): ChapterInfo? {
            return currentChapterInfo.findLast { "PROJECT" == it.itemType }

        }

        /**
         * 获取最后一个章节
         */
        fun getLastChapters(): ChapterInfo? {
            return currentChapterInfo.lastOrNull()
        }

        /**
         * 获取下一章
         */
        fun getNextChapter(chapter: ChapterInfo): ChapterInfo? {
            val index = currentChapterInfo.indexOfFirst { it.id == chapter.id }
            // The range leaves out -1 (not found) and the last index, so the last chapter has no
            // next chapter and yields null.
            if (index in 0 until currentChapterInfo.size - 1) {
                return currentChapterInfo.getOrNull(index + 1)
            }
            return null
        }

        /**
         * 解锁下一章
         */
        fun maskChapterInfo(chapterId: Int): List<ChapterInfo> {
            // Finishes the matching chapter and makes the following one current. For the last
            // chapter only the finish is recorded, and an unknown id leaves the list unchanged;
            // the same list is returned either way.
            val index = currentChapterInfo.indexOfFirst { it.id == chapterId }
            if (index != -1) {
                currentChapterInfo[index].apply {
                    isCurrent = false
                    isFinish = true
                    reCurrent = false
                }
                if (index < currentChapterInfo.size - 1) {
                    currentChapterInfo[index + 1].apply {
                        isCurrent = true
                        isFinish = false
                        reCurrent = false
                    }
                }
            }
            return currentChapterInfo
        }


        /**
         * 标记传入的非当前章节为reCurrent，其余章节清除reCurrent
         */
        fun maskRecurrentChapterInfo(chapter: ChapterInfo) {
            // Passing the current chapter clears reCurrent everywhere.
            currentChapterInfo.forEachIndexed { _, it ->
                it.reCurrent = chapter.id == it.id && !chapter.isCurrent
            }
        }

        /**
         * 清除所有章节的reCurrent
         * */
        fun clearRecurrent() {
            currentChapterInfo.forEachIndexed { _, it ->
                it.reCurrent = false
            }
        }


        /**
         * 合并数据
         */
        fun assembleData(chapterInfo: List<ChapterInfo>, learnedChapters: List<ChapterLearnedBean>?): List<ChapterInfo> {
            val list = mutableListOf<ChapterInfo>()
            list.clear()
            for (it in chapterInfo) {
                // Hidden chapters and TRANSITION items are dropped before any flags are set.
                if (!it.hide && it.itemType != "TRANSITION") {
                    list.add(it)
                }
            }
            if (learnedChapters != null && learnedChapters.isNotEmpty()) {
                if (list.isNotEmpty()) {
                    var index = 0
                    list.forEach { info ->
                        learnedChapters.forEach { chapterLearned ->
                            if (chapterLearned.chapterId == info.id) {
                                info.isFinish = true
                            }
                        }
                    }
                    // If the first chapter is unfinished it becomes current; otherwise each
                    // unfinished chapter that follows a finished one is marked current. Example:
                    // with flags F, F, U, U only the third chapter is marked.
                    if (list[index].isFinish) {
                        list.forEach { current ->
                            if (index > 0) {
                                if (list[index - 1].isFinish && !current.isFinish) {
                                    current.isCurrent = true
                                }
                            }
                            index += 1
                        }
                    } else {
                        list[index].isCurrent = true
                    }
                }
            } else if (list.isNotEmpty()) {
                list[0].isCurrent = true
            }
            return list

        }
    }

}
