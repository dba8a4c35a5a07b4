/*
 * Holds the app's configuration: the companion reads a debug flag from AppParamsImpl once and uses
 * it to choose test or production hosts and page URLs, many of them built by appending paths to
 * WEB_HOST. The test API host suffix is read through a PreferenceHelper delegate, once, while the
 * companion initializes. Property initializers run top to bottom on first access, so isDebug and
 * the host prefixes have to be set before anything that reads them. The rest are subject id maps,
 * regex patterns and the key names other code shares for stored values and passed parameters.
 */
package com.garvabex.parents.base.constant

import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.user.PreferenceHelper

/**
 * The private constructor stops instances. Every member lives in the companion named
 * ConfigConstant, which is also the name Java callers use to reach it.
 */
class Constants private constructor() {

    /**
     * Initializers here run once, in source order, the first time a non-const member is touched.
     * Const members are inlined into callers and do not trigger that initialization.
     */
    companion object ConfigConstant {

        /**
         * Read only once, at companion initialization, so a later change to the flag is not seen
         * by any URL below. Every debug or production choice in this object depends on this value
         * being set first.
         */
        val isDebug = AppParamsImpl.get().p.isDebug()
        const val CDN_URL_KEY = "init_info_key"
        /**
         * Same string as the preference name given to the api_host_end delegate below, so this key
         * addresses the stored test API host suffix.
         */
        const val CHANGE_HOST_FLAG_KEY = "api_host_end"

        // 测试环境接口域名，保存在本地偏好中
        private var api_host_end by PreferenceHelper("api_host_end", "testing.parentapp.example/")

        /**
         * These are const, so they are inlined where they are used. The compiler still rejects
         * a forward reference to them from the initializers below, so they stand above WEB_HOST
         * and API_HOST.
         */
        private const val API_HOST_PRE = "https://api."
        private const val WEB_HOST_PRE = "https://h5."
        // domain根据线上环境而变化，以对应不同的网络环境
        private const val API_HOST_PRODUCT_END = "parentapp.example/"
        val WEB_HOST = if (!isDebug) WEB_HOST_PRE + "parentapp.example/" else WEB_HOST_PRE + "testing.parentapp.example/"
        val API_HOST = API_HOST_PRE + if (!isDebug) API_HOST_PRODUCT_END else api_host_end

        //赠课小程序原始码
        var PATH_GIVE_LESSON_MINI_PROGRAM = "pages/giftCourse/giftCourse?entrance=gift_app_mine"
        // 服务协议
        var URL_USER_PROTOCOL_URL = "https://protocol-assets.example/protocol/parentapp/service.html"
        // 隐私政策
        var URL_PRIVATE_URL = "https://protocol-assets.example/protocol/parentapp/privacy.html"
        // 家长隐私政策(摘要)
        var URL_PRIVATE_MAIN_URL = "https://static-agreement.parentapp.example/protocol/parentapp/parentPrivacyAbstract.html"
        // 儿童隐私政策
        var URL_CHILD_PRIVATE_URL = "https://protocol-assets.example/protocol/parentapp/childrenPrivacy.html"
        // 会员协议
        var MEMBERSHIP_PRIVATE_URL = ""
        // 退货相关
        val URL_REFUND_URL = WEB_HOST + "fe-parent-service/protocol/refund"
        // 客服中心-售后申请
        var URL_USER_SELL_SERVER = WEB_HOST + "webview-parent/service/after-sale?userId="
        // 客服中心-帮助与客服
        var URL_HELP_AND_CUSTOMER = WEB_HOST + "webview-parent/help"
        // 商品详情
        var URL_GOODS_DETAILS = "https://plans." + (if (!isDebug) "" else "testing.") + "shopsite.example/pages/1707/index.html"
        // 团购三合一页面
        var URL_BUY_NEW_DETAILS =
            if (isDebug)
                "https://plans.parentapp.example/pages_test/testing/402/index.html?adtag=10040788"
            else
                "https://plans.parentapp.example/pages/156/index.html?adtag=10040788"
        /**
         * The debug and production URLs differ in the first subdomain letter as well as the
         * testing label, so neither can be made from the other by adding one prefix.
         */
        var URL_RIGHTS = if (isDebug) "https://b.testing.codingshare.example/share-center" else "https://f.codingshare.example/share-center"

        /**
         * Only a host name, with no scheme or path, unlike the full URLs around it.
         */
        var URL_POSTER_BASE = if (isDebug) "nmgapi.testing.parentapp.example" else "nmgapi.parentapp.example"

        // 调课
        var URL_CHANGE_CLASS = WEB_HOST + "webview-parent/adjustclass"
        // 退款
        var URL_REFUND = WEB_HOST + "webview-parent/application/refund?orderNumber=%s"
        // 分享赠课
        var URL_SHARE_GOODS = (if(isDebug) "https://a.testing.codingshare.example/share-courtesy" else "https://a.codingshare.example/share-courtesy")+"?entrance=app_mine_item"

        // 赠课
        var URL_DEBUG_PATH = if (isDebug) "testing." else ""
        /**
         * Ends at the path segment id, with no trailing slash or query.
         */
        val URL_GIFT = if (isDebug) "https://console.testing.parentapp.example/goods-service/v1/sendScene/id" else "https://console.parentapp.example/goods-service/v1/sendScene/id"
        // 提交收货地址
        val URL_POST_MATERIAL_ADDRESS = (if (isDebug) "https://console.testing.codingconsole.example" else "https://console.codingconsole.example") + "/goods-service/vv/materialObject/order/address"
        // 获取默认地址
        val URL_GET_ADDRESS_DEFAULT = (if (!isDebug) "https://console.codingconsole.example" else "https://console.testing.codingconsole.example") + "/goods-service/vv/basic/address/default"
        // 海报
        val URL_MINE_POSTER = (if (isDebug) "https://h5.testing.parentapp.example/webview-parent/posterinapp" else "https://h5.parentapp.example/webview-parent/posterinapp") + "?entrance=app_special_block"
        // 地址管理
        val URL_ADDRESS_MANAGER = (if (isDebug) "https://h5.testing.parentapp.example/fe-meterial/addressList" else "https://h5.parentapp.example/fe-meterial/addressList")
        // 物流管理
        val URL_ORDER_MANAGER = (if (isDebug) "https://h5.testing.parentapp.example/fe-meterial/expressInquiry" else "https://h5.parentapp.example/fe-meterial/expressInquiry")
        // 课程文章详情
        val URL_ARTICLE_DETAIL = (if (isDebug) "https://h5.testing.parentapp.example/webview-parent/parentingknowledge" else "https://h5.parentapp.example/webview-parent/parentingknowledge")
        //课程故事上传页地址
        val URL_MINE_UPLOAD_IMG = (if (!isDebug) "https://a.codingshare.example/share-courtesy" else "https://a.testing.codingshare.example/share-courtesy") + "?entrance=app_mine"
        //课程故事记录页地址
        val URL_MINE_ADVICE_RECORD = (if (isDebug) "https://a.testing.codingshare.example/record" else "https://a.codingshare.example/record") + "?entrance=app_mine"
        //查不到订单怎么办
        var URL_NOT_FIND_ORDER = WEB_HOST + "webview-parent/help/qa?question=查不到订单怎么办&answer=您好，如果在App里没有查到您的订单，请您到当时购买课程的平台进行查询。"
        //注销账号
        val URL_RELEASE_ACCOUNT = (if (isDebug) "https://h5.testing.parentapp.example/fe-login/logout/step_1?userId=%d&token=%s&HT_PLATFORM=wap" else "https://h5.parentapp.example/fe-login/logout/step_1?userId=%d&token=%s&HT_PLATFORM=wap")
        //工信部
        val URL_IPC = "https://beian.miit.gov.cn"
        //商场地址
        val URL_TAB_SHOP = if (isDebug) "https://m.testing.parentapp.example/mall/index?entrance=app_tab_mall&istab=1" else "https://m.parentapp.example/mall/index?entrance=app_tab_mall&istab=1"
        //班主任微信
        val URL_TEACHER_WX = if (isDebug) "https://h5.testing.parentapp.example/webview-parent/teacher" else "https://h5.parentapp.example/webview-parent/teacher"
        //下节课程信息
        val URL_NEXT_COURSE_INFO = WEB_HOST + "webview-parent/landingpage/course-info"
        //查看证书
        var URL_CERTIFICATION = if (isDebug) "https://m.testing.parentapp.example/fe-wx-pub/certificate" else "https://m.parentapp.example/fe-wx-pub/certificate"
        //明信片发放记录
        var URL_POSTER_INVATED_RECORD = "https://c.codingshare.example/record"
        //明信片领取规则
        var URL_POSTER_SHARE_RULE = WEB_HOST + "webview-parent/posterinapp/rule?userId="

        //融云平台key
        val RONGYUN_APP_KEY = if (isDebug) "YOUR_RONGYUN_DEBUG_APP_KEY" else "YOUR_RONGYUN_APP_KEY"

        /**
         * A mutable ArrayList shared through the companion, so any code that adds or removes ids
         * changes it for every reader.
         */
        val courseSubjectIdFilterList = arrayListOf(1, 2, 3, 5, 17, 19, 21)//需要排除的课程
        /**
         * Keys run 2 to 6 here, while stuSubjectMap uses 1 to 5 for the same names. Python is 3
         * here but 2 there, so an id from one scheme must not be looked up in the other map, and
         * key 1 here returns null.
         */
        val courseSubjectMap = hashMapOf(
            2 to "Scratch", 3 to "Python", 4 to "C++",
            5 to "Math", 6 to "ScratchJr"
        )//资讯学科映射
        val stuSubjectMap = hashMapOf(1 to "Scratch", 2 to "Python", 3 to "C++",
            4 to "Math", 5 to "ScratchJr"
        )//学员学科映射


        //资质公示
        const val URL_PUBLICITY = "https://img.parentapp.example/protocol/cpp/qualification.html"

        /**
         * Stored values are found by the exact key string, so changing any key value from here
         * down leaves data saved earlier unreachable under the new text.
         */
        const val ONLINE_RECENT_VERSION_CODE_KEY = "online_recent_version_code"
        const val PRIVATE_CONTRACT_AGREEMENT = "private_contract_agreement"

        //用户登录类型
        const val USER_LOGIN_TYPE_KEY = "user_login_type"
        /**
         * Only the key text matters at runtime, so its value must stay exactly as written even
         * where it differs from the constant's name.
         */
        const val USER_LOGIN_QUHAO_KEY = "user_quhao"

        //存储用户名
        const val USER_ACCOUNT_PHONE_KEY = "user_account_phone_key"
        //用户token
        const val USER_LOGIN_TOKEN_KEY = "user_login_token"
        //用户完整信息
        const val USER_LOGIN_INFO_KEY = "user_info_content"
        const val CHANGE_ENVIRONMENT_DEBUG = "change_environment"
        //登录类型
        const val LOGIN_TYPE_PHONE = "phone"
        const val LOGIN_TYPE_WECHAT = "wechat"
        const val USER_Set_PASSWORD_KEY = "user_set_password"

        //手机号校验
        const val phoneRegex = "^1[0-9]{10}$"
        //密码校验
        const val psdRegex = "^[a-zA-Z0-9]{6,18}$"

        //是否显示添加老师视图
        const val ADD_TEACHER_VIEW_SHOW_FLAG_KEY = "add_teacher_view_show_flag"
        const val NEW_HOMEWORK_REPORT_FLAG_KEY = "new_homework_report_record"
        const val ANDROID_ID = "android_id"
        const val LAST_COURSE_TAB_POSITION = "last_course_tab_position"
        //跳转类型
        const val KEY_JUMP_TYPE = "jump_type"
        /**
         * The value is camel-case pagePath, unlike the snake-case keys around it, so readers have
         * to use exactly this text.
         */
        const val KEY_PAGE_PATH = "pagePath"//页面路径
        const val KEY_URL = "url"
        /**
         * An Int among string keys, so it cannot be passed where a String key is expected.
         */
        const val KEY_101 = 101
        const val KEY_PUSH_PARAMS = "push_params"
        const val KEY_TASK_ID = "task_id"
        //L1笔记本数据埋点标识
        const val HARDWARE_PROJECT = "HARDWARE_PROJECT"
        const val IDE_VERSION = "ide_version"

        const val APP_UPDATE_INFO = "app_update_info"
        const val IS_SHOW_POSTER_GUIDE = "is_show_poster_guide"

        /**
         * Three distinct key strings, so a value saved under one never overwrites the others.
         */
        const val LOGIN_PUSH_PERMISSION_CHECK_VERSION_KEY = "login_push_permission_check_version"
        const val MESSAGE_PUSH_PERMISSION_CHECK_VERSION_KEY = "message_push_permission_check_version"
        const val NORMAL_PERMISSION_CHECK_VERSION_KEY = "normal_permission_check_version"
        const val UPDATE_LATER_KEY = "UPDATE_LATER_KEY"
        const val HIT_HEART_INTERVAL = "hit_heart_interval"
        const val IS_WHITE_USER = "is_white_user"
        const val ASSIT_HINT_UNLOCK_INFO = "assit_hint_unlock_info"
        const val RECEIVED_ASSIT_HINT_INFO = "received_assit_hint_info"
        const val USER_PROTOCOL_VERSION = "user_protocol_version"
        /**
         * The key text is user_Protocol_time, in mixed case. It must be kept exactly so that
         * values already stored can still be read back.
         */
        const val USER_PROTOCOL_TIMES = "user_Protocol_time"

        //是否打开了亲子圈页面
        const val IS_PARENT_CIRCLE_CLICK = "is_parent_circle_click"
        const val PARENT_CIRCLE_CLICK_TIME = "parent_circle_click_time"
        const val PARENT_CIRCLE_READED_IDS = "parent_circle_readed_ids"
        const val PARENT_CIRCLE_NEWSEST_TIME = "parent_circle_newsest_time"
        const val PARENT_CIRCLE_LAST_NEWEST_TIME = "parent_circle_last_newest_time"
        const val RECENT_MESSAGE_TIME = "recent_message_time"
        const val APP_TO_BACKGROUND_TIME_KEY = "app_to_background_time_key"
        const val PARENT_RED_POINT_SHOW = "parent_red_point_show"
        // 保护眼睛模式，护眼模式标识
        const val EYE_SAVE_MODEL_TOGGLE_FLAG = "eye_save_model_toggle_flag"
        /**
         * The value private_14old_check differs from the constant's name. Stored data follows the
         * value, so the value is what must stay fixed.
         */
        const val PRIVATE_14_CHECK = "private_14old_check"
        const val CUSTOMER_CONFIG_KEY = "customer_config_key"
        const val STORE_TAB_CONFIG_KEY = "store_tab_config_key"
        //开屏弹框
        const val POP_LAUNCH_SHOW_CACHE = "pop_launch_show_cache"
        //app内弹框
        const val POP_APP_IN_SHOW_CACHE = "pop_app_in_show_cache"
        //只展示一次弹框
        const val ONCE_SHOWED = "once_dialog_showed"
        //只展示一次的弹框显示上限
        const val ONCE_SHOW_MAX_CAPACITY = 16
        /**
         * Each value is a distinct single bit. If they are combined with or, for example 1 or 4 =
         * 5, each one can still be tested with and.
         */
        const val TRACK_USER_INFO = "track_user_info"
        const val TYPE_L1 = 1
        const val TYPE_CERTIFICATION = 2
        const val TYPE_CHILD_INFO = 4

        //家长待备课
        const val TYPE_PARENT_PREPARE_COURSE = 0
    }
}
