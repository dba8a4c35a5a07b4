/*
 * Response holder pairing TeacherQrCodeTmk entries with stayUserPool strings; both default to
 * null.
 */
package com.garvabex.parents.net.bean.response

data class TeacherQrCodeResponse (
        val tmkList :List<TeacherQrCodeTmk>? = null,
        val stayUserPool :List<String>? = null
)
