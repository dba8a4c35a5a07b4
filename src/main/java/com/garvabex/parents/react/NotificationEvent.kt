/*
 * Holds a JSON object of parameters in one read-only property.
 */
package com.garvabex.parents.react

import org.json.JSONObject

class NotificationEvent(val params: JSONObject) {
}
