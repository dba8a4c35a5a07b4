package com.garvabex.parents.net.bean.response

/**
 * One entry of ApiService.userMultiAgent, the membership agreements of the user: the agreements
 * of one company (multi body).
 */
class VipProtocolBean(val protocolList: List<ProtocolInfo> = emptyList()) {

    /** One agreement row: the company (multi body) it belongs to and its names. */
    data class ProtocolInfo(
        val multiBodyId: String,
        val protocolName: String,
        val secondProtocolName: String
    )
}
