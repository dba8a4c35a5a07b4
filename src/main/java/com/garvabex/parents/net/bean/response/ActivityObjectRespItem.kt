package com.garvabex.parents.net.bean.response

/**
 * The activity of ActivityObjectResp; no caller reads a field of it yet.
 */
class ActivityObjectRespItem
