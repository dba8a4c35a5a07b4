/*
 * Holds a homework count, a ctime and a URL; count and URL are vars and can change after
 * construction.
 */
package com.garvabex.parents.bean.response

data class HomeWork(
    var homeworkTotalCount: Int,
    val ctime: Long,
    var url: String
)
