/*
 * Wraps a single Int, wxBindMaxNumber, in a read-only data class.
 */
package com.garvabex.parents.net.bean.response
data class WxBindConfig(val wxBindMaxNumber:Int)
