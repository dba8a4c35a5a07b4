/*
 * Holds an invitation result; count, name and url have no defaults, so every construction must
 * supply all three.
 */
package com.garvabex.parents.bean.response

data class SuccessInvited(val count: Int, val name: String, val url: String)
