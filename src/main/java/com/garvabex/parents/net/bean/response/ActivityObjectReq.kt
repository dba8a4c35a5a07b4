package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.userActivity and activityGet; no caller reads a field of it yet.
 */
class ActivityObjectReq
