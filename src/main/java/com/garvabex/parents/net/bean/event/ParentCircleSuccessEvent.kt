package com.garvabex.parents.net.bean.event

/**
 * Posted by the circle tab after its first list load, with the newest post's publish time in
 * milliseconds; MainActivity uses it for the tab's red dot.
 */
class ParentCircleSuccessEvent(val newsestPublishTime: Long)
