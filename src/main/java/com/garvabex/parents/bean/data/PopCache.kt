/*
 * Serializable value holding an id, showTime and showCategory, all required strings.
 */
package com.garvabex.parents.bean.data

import java.io.Serializable

data class PopCache(val id: String, val showTime: String, val showCategory: String) : Serializable
