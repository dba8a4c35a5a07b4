package com.garvabex.parents.net.bean.response

/**
 * One page of teacher-chat messages (ApiService.getIMMsgHistoryList).
 */
data class IMMsgHistoryBeanList(val msgList: List<IMMsgHistoryBean>)
