/*
 * Carries one poster's fields, including its image and text element lists, its urls and timestamps
 * kept as strings, and can be written with Java serialization.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * Only isCurrent is mutable, so the selected poster can be flagged in place; strategyType is null
 * when not given.
 */
data class Poster(
    val id: Int,
    val description: String,
    val posterTypeId: Int,
    val defaultTextId: Int,
    val createrId: Int,
    val createrName: String,
    val status: String,
    val posterImageElement: List<PostImageElement>,
    val posterTextElement: List<PostTextElement>,
    val ctime: String,
    val utime: String,
    val backgroundUrl: String,
    val url: String,
    val uuid: String,
    val inviteAd: String,
    val posterChildType: String,
    val externalizationPosterUrl: String,
    val sequence: Int,
    val textList: List<PostText>,
    //当前选中
    var isCurrent: Boolean,
    //是否策略海报
    val strategyType: Int? = null
) : Serializable
