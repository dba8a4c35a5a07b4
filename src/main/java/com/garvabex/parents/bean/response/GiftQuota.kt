/*
 * Immutable data class pairing a count with a name and a URL.
 */
package com.garvabex.parents.bean.response

data class GiftQuota(
  val count: Int,
  val name: String,
  val url: String
)
