package com.garvabex.parents.net.bean.event

/**
 * 家长圈列表首次加载成功，携带最新一条的发布时间（毫秒），用于底部圈子 tab 的红点
 */
class ParentCircleSuccessEvent(val newsestPublishTime: Long)
