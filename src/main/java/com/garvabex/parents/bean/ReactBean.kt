/*
 * Immutable record that pairs an id, a method and a scope with nested Params.
 */
package com.garvabex.parents.bean

data class ReactBean(
    val id: String,
    val method: String,
    val params: Params,
    val scope: String
)
