/*
 * Holds a homework score together with its correction status as text.
 */
package com.garvabex.parents.bean.response

data class ItemHomework(
    val score: Int,
    val correctStatus: String
)
