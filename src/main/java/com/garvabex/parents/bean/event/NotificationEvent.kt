/*
 * Carries a JSON payload plus a notification type that defaults to 0.
 */
package com.garvabex.parents.bean.event

import org.json.JSONObject

class NotificationEvent(val params: JSONObject, val notificationType: Int = 0)
