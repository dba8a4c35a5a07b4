package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * A poster group with its posters (ApiService.getPosterDetail).
 */
data class PosterDetail(val title: String, val posterList: List<Poster>) : Serializable
