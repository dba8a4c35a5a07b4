package com.garvabex.parents.net.bean.event

import com.garvabex.parents.net.bean.response.NewUnit

/**
 * Posted when a locked unit of the course tab unlocks at its open time; the tab redraws it.
 */
data class ChangeCourseStatusEvent(val item: NewUnit)
