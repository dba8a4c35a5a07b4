package com.garvabex.parents.net.bean.response

/**
 * Request body of ApiService.getSampling: the user to sort into the A/B test groups.
 */
data class SimpleRequest(val userId: String)
