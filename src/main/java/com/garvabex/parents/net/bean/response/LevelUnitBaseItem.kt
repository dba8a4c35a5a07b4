package com.garvabex.parents.net.bean.response

/**
 * One unit row of a level list: a plain unit, a Morton unit or a chapter-info unit.
 */
interface LevelUnitBaseItem {
    val unitId: Int
    val id: Int
    val name: String
    var locked: Boolean
    val avatar: String
    val description: String
    val classId: Int
}
