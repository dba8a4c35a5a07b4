package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * A suggested sharing text of a poster.
 */
data class PostText(val id: Int, val content: String) : Serializable
