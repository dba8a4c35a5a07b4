package com.garvabex.parents.net.bean.response

/**
 * An order of the user still waiting in the class pool (ApiService.getUserPoolInfo).
 */
data class UserPoolInfoBean(val term: Term)

/** The term (course group and subject) of a pool order. */
data class Term(val courseGroup: Int, val courseSubject: Int)
