/*
 * Pairs an integer code and message with a payload of any type; the message has a default value
 * when none is given.
 */
package com.garvabex.parents.statistic.statisticsbean

data class StatisticBaseResponse<T>(
    var code: Int,
    var msg: String = "业务请求出错啦",
    var data: T
)
