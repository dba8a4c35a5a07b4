/*
 * Event with a type string, empty by default, plus required id, status and count ints.
 */
package com.garvabex.parents.net.bean.event
data class PointEvent(
        val type: String = "",
        val id: Int,
        val pointStatus: Int,
        val pointNum: Int,
)
