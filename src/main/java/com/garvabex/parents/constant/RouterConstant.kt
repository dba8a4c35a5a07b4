/*
 * Defines the string route paths for the app's pages and fragments, plus one URL scheme prefix for
 * online service, all as members of a companion object reached through the class name. Every path
 * is a compile-time const, so each use is inlined where it is referenced. The only member that is
 * not const is the login-check whitelist, built from those same constants when the companion
 * initializes. Because the list refers to the constants rather than repeating literals, changing a
 * path value also changes its whitelist entry.
 */
package com.garvabex.parents.constant

/**
 * The class holds no state of its own; callers use only its companion members.
 */
class RouterConstant {
    /**
     * checkLoginWhiteList is a mutable ArrayList holding 16 of the paths above. The val fixes only
     * the reference, so entries can still be added or removed at runtime. Nested paths such as
     * /child/profile/mod_name and /child/profile/mod_nickname appear as separate entries beside
     * /child/profile, so a caller that tests membership by exact string match finds each of them.
     * Routes not listed here, such as PATH_MINE_SETTING or PATH_MINE_ORDER_DETAIL, are not in the
     * list.
     */
    companion object {
        /** online service url schema*/
        const val ONLINE_SERVICE = "online-service://"
        /** path 常量值*/
        /** 容器activity*/
        const val PATH_APP_MAIN = "/app/main"
        /** 启动页面*/
        const val PATH_LAUNCH = "/app/launch"
        /** 登录页面*/
        const val PATH_LOGIN = "/app/login"
        /** 登录页面弹窗版*/
        const val PATH_LOGIN_DIALOG = "/app/login_dialog"
        /** 登录页面-推送弹窗*/
        const val PATH_PUSH_LOGIN = "/app/login_push"
        /** 关于我们页面*/
        const val PATH_MINE_ABOUT_US = "/app/about"
        /** 网络错误页面*/
        const val PATH_MAIN_NET_ERROR = "/main/net_error"
        /** 容器 首页 fragment*/
        const val PATH_MAIN_HOME = "/main/home"
        /** 容器 课程 fragment*/
        const val PATH_MAIN_CURSE = "/main/course"
        /** 容器 网络链接 fragment*/
        const val PATH_MAIN_WEB = "/main/web"
        /** 容器 个人中心 fragment*/
        const val PATH_MAIN_PROFILE = "/main/profile"
        /** 容器 商店 fragment*/
        const val PATH_MAIN_STORE = "/main/mall"
        /** 课程详情 页面*/
        const val PATH_COURSE_DETAIL = "/unit/profile"
        /** 电话页面*/
        const val PATH_PHONE = "AMS/system/phone"
        /** 老师详情 页面*/
        const val PATH_TEACHER_INFO = "/course/teacher_info"
        /** 课程报告 页面*/
        const val PATH_COURSE_REPORT = "/course/course_report"
        /** 视频详情 页面*/
        const val PATH_VIDEO_INFO = "/course/video_info"
        /** 课程单元 页面*/
        const val PATH_COURSE_UNITS = "/course/units"
        /** 课程等级 页面*/
        const val PATH_COURSE_LEVEL = "/subject/courses"

        /** 设置*/
        const val PATH_MINE_SETTING = "/user/settings"
        /** 消息中心*/
        const val PATH_MINE_MESSAGE_CENTER = "/user/message-center"
        /** 推荐好友*/
        const val PATH_MINE_RECOMMEND = "/user/recommendation"

        /**商店页 H5 页面*/
        const val PATH_WEB_DETAILS="/web/details"

        /** 我的奖学金*/
        const val PATH_MINE_SCHOLAR_SHIP = "/user/scholarship"
        /** 我的订单*/
        const val PATH_MINE_ORDER_LIST= "/order/list"
        /** 我的订单详情*/
        const val PATH_MINE_ORDER_DETAIL= "/main/order_detail"
        /** 我的子女账号*/
        const val PATH_MINE_CHILD_ACCOUNT= "/main/child_account"
        /** 我的子女账号修改*/
        const val PATH_MINE_MOD_CHILD_ACCOUNT= "/main/mod_child_account"
        /** 我的子女设置账号*/
        const val PATH_MINE_SET_CHILD_ACCOUNT= "/main/set_child_account"
        /** 我的子女重设登录密码*/
        const val PATH_MINE_MOD_CHILD_PSD= "/main/mod_child_psd"
        /** 我的子女账号已绑定微信*/
        const val PATH_MINE_BIND_WE_ACCOUNT= "/main/bind_we_account"
        /** 我的子女账号信息*/
        const val PATH_MINE_CHILD_INFO = "/child/profile"
        /** 修改我的子女账号信息-姓名*/
        const val PATH_MINE_CHILD_INFO_MOD_NAME = "/child/profile/mod_name"
        /** 修改我的子女账号信息-昵称*/
        const val PATH_MINE_CHILD_INFO_MOD_NICKNAME = "/child/profile/mod_nickname"
        /** 密码登录页面*/
        const val PATH_PSD_LOGIN = "/course/psd_login"
        /** 输入手机号页面*/
        const val PATH_INPUT_PHONE = "/course/input_phone"
        /** 输入验证码页面*/
        const val PATH_INPUT_VERIFY = "/course/input_verify"
        /** 设置登录密码页面*/
        const val PATH_SET_LOGIN_PSD = "/course/set_login_psd"
        /** 修改登录密码页面*/
        const val PATH_MOD_LOGIN_PSD = "/course/mod_login_psd"
        /** 修改登录账号*/
        const val PATH_MOD_LOGIN_ACCOUNT = "/course/mod_login_account"
        /** 确认订单页面*/
        const val PATH_ORDER_CONFIRM = "/order/confirm"
        /** 课程信息页面*/
        const val PATH_COURSE_INFO = "/order/course_info"
        /** 订单完成页面*/
        const val PATH_SIGN_UP_SUCCESS = "/order/sign_up_success"
        /** 忘记密码页面 */
        const val PATH_ACCOUNT_FORGET_PSD = "/course/forget_psd"
        /** 免登录检测白名单*/
        val checkLoginWhiteList = arrayListOf(
            PATH_COURSE_LEVEL,
            PATH_COURSE_UNITS,
            PATH_COURSE_DETAIL,
            PATH_TEACHER_INFO,
            PATH_COURSE_REPORT,
            PATH_MINE_MESSAGE_CENTER,
            PATH_MINE_BIND_WE_ACCOUNT,
            PATH_MINE_CHILD_INFO,
            PATH_MINE_CHILD_INFO_MOD_NAME,
            PATH_MINE_CHILD_INFO_MOD_NICKNAME,
            PATH_MINE_ORDER_LIST,
            PATH_MINE_RECOMMEND,
            PATH_MINE_SCHOLAR_SHIP,
            PATH_ORDER_CONFIRM,
            PATH_COURSE_INFO,
            PATH_SIGN_UP_SUCCESS
        )


    }

}
