/*
 * Event class with no fields; it is not a data class, so instances compare by identity.
 */
package com.garvabex.parents.net.bean.event
class RefreshTokenEvent {
}
