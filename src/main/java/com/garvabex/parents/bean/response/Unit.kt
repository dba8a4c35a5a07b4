/*
 * Immutable value holding a unit's id, name, texts, avatar and pdf strings.
 */
package com.garvabex.parents.bean.response

data class Unit(
    val avatar: String,
    val description: String,
    val id: Int,
    val knowledge: String,
    val lockedDesc: String,
    val name: String,
    val pdf: String
)
