/*
 * Immutable value that holds a URL, an image URL and a list of action strings.
 */
package com.garvabex.parents.bean

data class Params(
    val url: String,
    val img_url: String,
    val actions: List<String>
)
