/*
 * Serializable pair of an image string and a link, both defaulted.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

data class ProfileRefer(
    val img: String = "",
    val url: String = ""
) :Serializable
