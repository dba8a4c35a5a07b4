/*
 * Pairs optional homework and exam results; either one is null unless passed to the constructor.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.ItemExam
import com.garvabex.parents.bean.response.ItemHomework
data class ItemCourseReport(
    val homework: ItemHomework? = null,
    val exam: ItemExam? = null
)
