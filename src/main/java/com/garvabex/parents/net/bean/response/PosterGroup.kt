package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getPostGroup: the user's poster group and the invite QR code address that
 * getPosterDetail puts on the posters.
 */
data class PosterGroup(
    val posterGroupId: Int = 0,
    val qrCodeUrl: String = ""
)
