/*
 * Event carrying an optional Chapter, which is null when constructed without arguments.
 */
package com.garvabex.parents.net.bean.event
import com.garvabex.parents.net.bean.response.Chapter

data class ChapterEvent(val chapter: Chapter? = null)
