/*
 * Describes a level's course with sequence, completion, lock and location flags; open for
 * subclassing and Serializable.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

open class LevelCourseItem(
    val sequence: Int = 0,
    val complete: Boolean = false,
    val locked: Boolean,
    val location: Boolean,
    override val id: Int,
    override val name: String,
    override val isFirst: Boolean
                      ) : CourseItemBase, Serializable
