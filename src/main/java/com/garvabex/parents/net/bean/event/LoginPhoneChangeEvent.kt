/*
 * Event carrying a new phone string, which is empty by default.
 */
package com.garvabex.parents.net.bean.event
data class LoginPhoneChangeEvent(val newPhone: String = "")
