/*
 * Pairs a policy string with its signature, both required and non-null.
 */
package com.garvabex.parents.bean.response

data class OssConfigs(
        val policy: String,
        val signature: String
)
