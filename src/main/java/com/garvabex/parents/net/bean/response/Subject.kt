package com.garvabex.parents.net.bean.response
/**
 * Subject entry: id is an Int, while type is kept as a String.
 */
data class Subject(
    val description: String,
    val id: Int,
    val name: String,
    val type: String
)
