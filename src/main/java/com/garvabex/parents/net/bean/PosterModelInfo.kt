package com.garvabex.parents.net.bean

import com.garvabex.parents.statistic.statisticsbean.CommInfo
import java.io.Serializable

/**
 * 海报埋点：公共字段，事件属性另行传入
 */
class PosterModelInfo : CommInfo(), Serializable
