/*
 * Immutable value of a subject id, show-time text and minimum level, made Serializable for Java
 * serialization.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

data class LearningSupport(val subjectId: Int,val showTime: String,val minLevel: Int): Serializable
