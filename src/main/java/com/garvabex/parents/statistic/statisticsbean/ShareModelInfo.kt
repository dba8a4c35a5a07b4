/*
 * Serializable share record: url_path and query here, referer_url passed to CommInfo.
 */
package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

class ShareModelInfo(val url_path: String? = null, referer_url: String? = null,val query: String? = null):CommInfo(referer_url = referer_url),Serializable
