/*
 * Holds a titled item with its purchase flag, current and original price, and link.
 */
package com.garvabex.parents.net.bean.response
data class Item3(
    val title: String,
    val openTimeStr: String,
    val giftStr: String,
    val isPurchased: Boolean,
    val price: Int,
    val originalPrice: Int,
    val url: String
)
