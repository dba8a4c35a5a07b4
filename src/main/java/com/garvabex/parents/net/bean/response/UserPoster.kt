/*
 * Immutable poster record with a type code and its user invitations.
 */
package com.garvabex.parents.net.bean.response

data class UserPoster(
    val id: Int,
    val seq: Int,
    val poster: String,
    val rendering: String,
    val posterType: Int,
    val userInvitationList: List<UserInvitation>
)
