package com.garvabex.parents.net.bean.response

/**
 * One A/B test of ApiService.getSampling and the group the user falls in.
 */
data class SimpleBean(val experimentId: Int, val group: SimpleGroup?)

/** An A/B test group. */
data class SimpleGroup(val groupId: Int)
