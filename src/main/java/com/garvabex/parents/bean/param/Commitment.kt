/*
 * Pairs a title with a URL string, nested inside OrderParams.
 */
package com.garvabex.parents.bean.param

data class Commitment(
    val title: String,
    val url: String
)
