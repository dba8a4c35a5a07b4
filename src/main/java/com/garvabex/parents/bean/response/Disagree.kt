/*
 * Immutable title and content pair; DeclareBean carries one as its disagree field.
 */
package com.garvabex.parents.bean.response

data class Disagree(
    val content: String,
    val title: String
)
