/*
 * Pairs a required browseId with a browseType that defaults to an empty string.
 */
package com.garvabex.parents.net.bean.response
data class BrowseRequest(val browseId: Int, val browseType: String = "")
