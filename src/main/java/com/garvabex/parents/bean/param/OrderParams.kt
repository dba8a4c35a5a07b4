/*
 * Holds an order's Int amount, pay channels, pay tips, term description, title and Commitment.
 */
package com.garvabex.parents.bean.param

data class OrderParams(
    val amount: Int,
    val pay_channels: List<String>,
    val commitment: Commitment,
    val pay_tips: List<String>,
    val term_desc: String,
    val title: String
):java.io.Serializable
