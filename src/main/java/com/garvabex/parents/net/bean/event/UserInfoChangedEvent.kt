package com.garvabex.parents.net.bean.event

/**
 * 用户信息（昵称、头像等）已修改，首页据此刷新显示
 */
class UserInfoChangedEvent
