/*
 * Pairs a user identifier with its signature string, both non-null.
 */
package com.garvabex.parents.module.live.bean

data class IMTokenBean(val userIdentifier: String, val userSig: String)
