/*
 * Event carrying a single Int state; equality compares only that state.
 */
package com.garvabex.parents.net.bean.event
data class PayCourseEvent(val state: Int)
