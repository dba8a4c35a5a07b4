/*
 * Serializable teacher contact details, where every field defaults to an empty string.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

data class TeacherParamBean(
    val wxName: String = "",
    val qrCode: String = "",
    val headImage: String = "",
    val wxId: String = ""
) : Serializable
