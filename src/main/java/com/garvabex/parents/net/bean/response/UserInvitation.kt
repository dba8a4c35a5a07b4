package com.garvabex.parents.net.bean.response

/**
 * One invitation of a user poster (UserPoster.userInvitationList); nothing reads a field of it yet.
 */
class UserInvitation
