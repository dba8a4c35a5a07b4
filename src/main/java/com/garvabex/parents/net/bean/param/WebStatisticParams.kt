/*
 * Pairs a CommInfo with an event name in a Serializable holder.
 */
package com.garvabex.parents.net.bean.param
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CommInfo
import java.io.Serializable

/**
 * Both fields default, so WebStatisticParams() builds a fresh CommInfo with FAMILY_CLICK_SHARE;
 * Java serialization of it also needs CommInfo to be serializable, which the enum field always is.
 */
data class WebStatisticParams(
        val shareStaticsInfo: CommInfo = CommInfo(),
        val shareStaticsEventName: EventParamEnum = EventParamEnum.FAMILY_CLICK_SHARE
) : Serializable
