/*
 * Holds one account's profile strings, with gender and userId carried as Double values rather than
 * integers.
 */
package com.garvabex.parents.net.bean.response
data class WeiAccountData(
    val account: String,
    val avatar: String,
    val city: String,
    val gender: Double,
    val oauthType: String,
    val province: String,
    val userId: Double,
    val wxname: String
)
