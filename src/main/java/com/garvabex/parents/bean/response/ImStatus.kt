/*
 * Immutable status record; extension is typed Any, so callers must cast it before use.
 */
package com.garvabex.parents.bean.response

data class ImStatus(
    val extension: Any,
    val status: Int,
    val time: Int
)
