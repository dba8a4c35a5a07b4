/*
 * Every field defaults to an empty string, so Item2() can be built with no arguments.
 */
package com.garvabex.parents.bean.response

data class Item2(
    val icon: String = "",
    val title: String = "",
    val url: String = ""
)
