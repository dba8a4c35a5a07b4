package com.garvabex.parents.net.bean.response

/**
 * ctime is fixed, while count and url can be reassigned after creation.
 */
data class HomeWork (
        var homeworkTotalCount: Int,
        val ctime: Long,
        var url: String,
        /** Several works were handed in: the report list page shows them. */
        var hasDuplication: Boolean = false)
