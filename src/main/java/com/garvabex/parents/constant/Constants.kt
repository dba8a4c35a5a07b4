/*
 * Holds app-wide configuration strings as members of a companion object: API and H5 web host
 * bases, full web page URLs built from the web base, string keys for stored settings and login
 * state, and two validation regexes. Host bases are joined from a prefix and a shared domain tail,
 * and the page URLs are built from the web base in turn, so changing the domain tail changes every
 * address derived from it. The one delegated property reads its stored value through
 * PreferenceHelper under CHANGE_HOST_FLAG_KEY.
 */
package com.garvabex.parents.constant

import com.garvabex.parents.utils.PreferenceHelper

/**
 * The private constructor means no instance can be made, so every value is read through the
 * companion, as Constants.API_HOST or Constants.ConfigConstant.API_HOST.
 */
class Constants private constructor() {

    /**
     * Non-const members initialize in the order written, so WEB_HOST must stay above the URL
     * fields that use it, or they would read it before it is set. The const keys are inlined at
     * compile time, which lets api_host_end use CHANGE_HOST_FLAG_KEY before its declaration.
     */
    companion object ConfigConstant {
        //接口host头
        private const val API_HOST_PRE = "https://api."

        //请求host尾部变量
        private const val API_HOST_PRODUCT_END = "kidcode.example/"

        //web通用host头
        private const val WEB_HOST_PRE = "https://h5."
        //web通用host 头+尾
        private val WEB_HOST = WEB_HOST_PRE + API_HOST_PRODUCT_END


        //创建网络请求用到的url头
        val API_HOST = API_HOST_PRE + API_HOST_PRODUCT_END

        /** 接口host尾部切换，默认为测试服 */
        private var api_host_end by PreferenceHelper(CHANGE_HOST_FLAG_KEY, "testing.kidcode.example/")

        /** 升级日志键 */
        const val ONLINE_RECENT_VERSION_CODE_KEY = "online_recent_version_code"
        /** 选择稍后提示升级的标识键 */
        const val UPDATE_LATER_KEY = "UPDATE_LATER_KEY"

        /** 敬请期待资源图片的版本号 */
        const val OPERATION_SHOW_ID_FLAG_KEY = "operation_show_id_flag_key"

        /** 小程序赠送课程路径 */
        var PATH_GIVE_LESSON_MINI_PROGRAM = "pages/giftCourse/giftCourse?entrance=gift_app_mine"

        /** 隐私协议的地址 */
        var URL_PRIVATE_URL  = WEB_HOST +"fe-parent-service/protocol/privacy?injectUserId="

        /** 用户协议的地址 */
        var URL_USER_PROTOCOL_URL  = WEB_HOST +"fe-parent-service/protocol/user?injectUserId="

        /** 用户售后地址 */
        var URL_USER_SELL_SERVER = WEB_HOST + "webview-parent/service/after-sale?userId="

        /** 用户帮助和客服地址 */
        var URL_HELP_AND_CUSTOMER = WEB_HOST + "webview-parent/help"

        /** 用户我的快递地址 */
        var URL_MY_DELIVERY = WEB_HOST + "webview-parent/express/list?userId="

        /** 用户课程详情地址 */
        var URL_GOODS_DETAILS = WEB_HOST + "webview-parent/commoditydetails"

        /** 课程分享地址 */
        var URL_SHARE_GOODS = "https://a.artclass.example/share-courtesy?entrance=app_mine_item"

        /** 我的概念海报地址 */
        val URL_MINE_POSTER = "https://h5.kidcode.example/webview-parent/posterinapp?entrance=app_mine"

        /** 我的免费上传画地址 */
        val URL_MINE_UPLOAD_IMG = "https://a.artclass.example/share-courtesy?entrance=app_mine"

        /** 我的建议徽章墙地址 */
        val URL_MINE_ADVICE_RECORD = "https://a.artclass.example/record?entrance=app_mine"

        /** 查不到订单地址 */
        var URL_NOT_FIND_ORDER = WEB_HOST +"webview-parent/help/qa?question=查不到订单怎么办&answer=您好，如果在App里没有查到您的订单，请您到当时购买课程的平台进行查询。"

        /** assets目录加载链接以“file:////android_asset/”开始，后面再跟文件名称“文件名称.后缀名”*/
        var LOCAL_TEST_URL = "file:////android_asset/message.html"

        /**用户登陆token下标*/
        const val USER_LOGIN_TOKEN_KEY = "user_login_token"

        /**用户登陆信息下标*/
        const val USER_LOGIN_INFO_KEY = "user_info_content"

        /**用户登陆方式下标*/
        const val USER_LOGIN_TYPE_KEY = "user_login_type"

        /**用户登录手机号方式方式*/
        const val LOGIN_TYPE_PHONE = "phone"

        /**用户登录微信方式方式*/
        const val LOGIN_TYPE_WECHAT = "wechat"

        /** 用户是否设置过密码 */
        const val USER_Set_PASSWORD_KEY = "user_set_password"

        /**用户协议版本*/
        const val USER_PROTOCOL_VERSION = "user_protocol_version"

        /** App进入后台时间*/
        const val APP_TO_BACKGROUND_TIME_KEY = "app_to_background_time_key"

        /** 接口host尾部切换 */
        const val CHANGE_HOST_FLAG_KEY = "api_host_end"

        /** 是否检测显示运营 */
        const val CUSTOMER_CONFIG_KEY = "customer_config_key"

        /** 检测来源为商店Tab时显示区域请求结果 */
        const val STORE_TAB_CONFIG_KEY = "store_tab_config_key"

        /**
         * Matches exactly 11 digits starting with 1: "12345678901" passes, while "2345678901" (10
         * digits) and "1234567890a" fail.
         */
        const val phoneRegex = "^1[0-9]{10}$"//手机号验证
        /**
         * Allows 6 to 18 ASCII letters or digits and nothing else: "abc123" passes, while "abc12"
         * (too short) and "abc_123" (underscore) fail.
         */
        const val psdRegex = "^[a-zA-Z0-9]{6,18}$"//密码、登陆名验证
        /** 添加老师红点控制 */

        const val ADD_TEACHER_VIEW_SHOW_FLAG_KEY = "add_teacher_view_show_flag"

        /** 最近的消息提示时间 */
        const val RECENT_MESSAGE_TIME = "recent_message_time"

        /** 眼保护模式切换*/
        const val EYE_SAVE_MODEL_TOGGLE_FLAG = "eye_save_model_toggle_flag"

        /** 普通权限检测版本Key */
        const val NORMAL_PERMISSION_CHECK_VERSION_KEY = "normal_permission_check_version"
        /** 消息推送权限检测版本Key */
        const val MESSAGE_PUSH_PERMISSION_CHECK_VERSION_KEY = "message_push_permission_check_version"
        /** 登录推送权限检测版本Key */
        const val LOGIN_PUSH_PERMISSION_CHECK_VERSION_KEY = "login_push_permission_check_version"
    }
}
