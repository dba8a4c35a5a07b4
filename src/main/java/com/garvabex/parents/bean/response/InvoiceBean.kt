/*
 * Immutable pair of a check-result flag and a URL.
 */
package com.garvabex.parents.bean.response

data class InvoiceBean(
    val checkResult: Boolean,
    val url: String
)
