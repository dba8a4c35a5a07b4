/*
 * Holds a single mutable integer code as a Kotlin data class.
 */
package com.garvabex.parents.base

data class BaseResponse3 (var code:Int)
