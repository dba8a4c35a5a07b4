/*
 * Flat course record of text, numeric levels, flags and a progress value; only locked can be
 * reassigned after construction.
 */
package com.garvabex.parents.net.bean.response
data class CourseBean(
    val avatar: String,
    val comments: String,
    val courseType: String,
    val description: String,
    val grade: Int,
    val id: Int,
    val isOpen: Boolean,
    val level: Int,
    val location: Boolean,
    var locked: Boolean,
    val name: String,
    val paid: Boolean,
    val progressPrecent: Double
)
