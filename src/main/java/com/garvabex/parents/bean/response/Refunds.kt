/*
 * Response holding an untyped item list, a has-more flag and two strings.
 */
package com.garvabex.parents.bean.response

data class Refunds(
    val data: List<Any>,
    val has_more: Boolean,
    val `object`: String,
    val url: String
)
