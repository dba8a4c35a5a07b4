/*
 * Immutable pair of a title and a URL string, compared by value.
 */
package com.garvabex.parents.bean.response

data class Agreement(val title: String, val url: String)
