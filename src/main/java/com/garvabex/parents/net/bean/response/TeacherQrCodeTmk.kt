/*
 * Holds one subject entry's code, id, description and tmpClassId, each nullable and defaulting to
 * null.
 */
package com.garvabex.parents.net.bean.response

data class TeacherQrCodeTmk (
        val subjectCode :String? = null,
        val subjectId :Int? = null,
        val desc :String? = null,
        val tmpClassId :Int? = null
)
