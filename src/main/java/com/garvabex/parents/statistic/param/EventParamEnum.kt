package com.garvabex.parents.statistic.param

/**
 * pc 埋点 key
 */
enum class EventParamEnum(val eventName: String) {
    /**
     * 用户进入登录页面
     */
    FAMILY_TOUCH_LOGIN("family_touch_login"),
    /**
     * 点击关闭登录窗
     */
    FAMILY_CLOSE_LOGIN_WINDOW("family_close_login_window"),
    /**
     * 点击微信登录
     */
    FAMILY_CLICK_WECHAT_LOGIN("family_click_wechat_login"),
    /**
     * 点击手机登录
     */
    FAMILY_CLICK_PHONE_LOGIN("family_click_phone_login"),
    /**
     * 点击微信授权
     */
    FAMILY_AUTH_WECHAT_LOGIN("family_auth_wechat_login"),
    /**
     * 微信登录绑定手机号入口
     */
    FAMILY_BINDING_PHONE("family_binding_phone"),
    /**
     * 微信授权登录绑定手机号关闭按钮
     */
    FAMILY_BINDING_PHONE_CLOSE("family_binding_phone_close"),
    /**
     * 手机快捷登录关闭按钮
     */
    FAMILY_VERIFY_LOGIN_CLOSE("family_verify_login_close"),
    /**
     * 微信登录绑定手机号界面获取验证码
     */
    FAMILY_BINDING_PHONE_GET_VERIFY("family_binding_phone_get_verify"),
    /**
     * 手机快捷登录获取验证码
     */
    FAMILY_VERIFY_LOGIN_GET_VERIFY("family_verify_login_get_code"),
    /**
     * 微信登录绑定手机号界面输入完验证码
     */
    FAMILY_BINDING_PHONE_INPUT_VERIFY_RETURN("family_binding_phone_input_verify_return"),
    /**
     * 手机快捷登录界面输入完验证码
     */
    FAMILY_VERIFY_LOGIN_INPUT_CODE("family_verify_login_input_code"),
    /**
     * 登录页面的导师微信点击结果
     */
    FAMILY_CLICK_WECHAT_RESULT("family_click_wechat_result"),
    /**
     * 微信登录获取的openid是否绑定手机号
     */
    FAMILY_WECHAT_LOGIN_ISBIND_PHONE("family_wechat_login_isBind_phone"),
    /**
     * 手机快捷登录结果
     */
    FAMILY_CLICK_PHONE_RESULT("family_click_phone_result"),
    /**
     * 微信授权登录后未设置密码点击"跳过"
     */
    FAMILY_WECHAT_SET_PASSWORD_SKIP("family_wechat_set_password_skip"),
    /**
     * 手机快捷登录后未设置密码点击"跳过"
     */
    FAMILY_PHONE_SET_PASSWORD_SKIP("family_phone_set_password_skip"),
    /**
     * 绑定微信授权后未设置密码点击"确认"
     */
    FAMILY_WECHAT_SET_PASSWORD_CONFIRM("family_wechat_set_password_confirm"),
    /**
     * 绑定手机快捷登录后未设置密码点击"确认"
     */
    FAMILY_PHONE_SET_PASSWORD_CONFIRM("family_phone_set_password_confirm"),
    /**
     * 点击使用密码登录
     */
    FAMILY_CLICK_PASSWORD_LOGIN("family_click_password_login"),
    /**
     * 点击不使用密码登录
     */
    FAMILY_CLICK_PASSWORD_LOGIN_RETURN("family_click_password_login_return"),
    /**
     * 使用密码登录结果
     */
    FAMILY_CLICK_PASSWORD_LOGIN_RESULT("family_click_password_login_result"),
    /**
     * 点击找回密码
     */
    FAMILY_RETRIEVE_PASSWORD("family_retrieve_password"),
    /**
     * 密码设置页面点击返回
     */
    FAMILY_RETRIEVE_PASSWORD_RETURN("family_retrieve_password_return"),
    /**
     * 点击确认按钮
     */
    FAMILY_RETRIEVE_PASSWORD_RETURN_CONFIRM("family_retrieve_password_return_confirm"),
    /**
     * 填写验证码
     */
    FAMILY_PASSWORD_LOGIN_VERIFY("family_password_login_verify"),
    /**
     * 进入UC界面
     */
    FAMILY_ENTER_PAGE_MINE("family_enter_page_mine"),
    /**
     * 点击消息图标
     */
    FAMILY_MINE_CLICK_MESSAGE("family_mine_click_message"),
    /**
     * 点击我的小朋友 图标
     */
    FAMILY_CLICK_MY_CHILD("family_click_my_child"),
    /**
     * 孩子信息变更保存
     */
    FAMILY_MY_CHILD_INFO_CHANGE_SVE("family_my_child_info_change_save"),
    /**
     * 点击设置学习账号
     */
    FAMILY_CLICK_SET_STUDENT_ACCOUNT("family_click_set_student_account"),
    /**
     * 学习账号变更
     */
    FAMILY_STUDENT_ACCOUNT_CHANGE("family_student_account_change"),
    /**
     * 在线客服
     */
    FAMILY_CLICK_ONLINE_SERVICE("family_click_online_service"),
    /**
     * 我的订单
     */
    FAMILY_CLICK_ORDER("family_click_order"),
    /**
     * 快递查询
     */
    FAMILY_CLICK_EXPRESS_CHECK("family_click_express_check"),
    /**
     * 奖学金
     */
    FAMILY_CLICK_SCHOLARSHIP("family_click_scholarship"),
    /**
     * 赠送课程
     */
    FAMILY_CLICK_GIVE_LESSON("family_click_give_lesson"),
    /**
     * 帮助客服
     */
    FAMILY_CLICK_HELP_CUSTOMERSERVICE("family_click_help_customerservice"),
    /**
     * 设置
     */
    FAMILY_CLICK_SETTING("family_click_setting"),
    /**
     * 关于
     */
    FAMILY_CLICK_ABOUT("family_click_about"),
    /**
     * 我的课程页面
     */
    FAMILY_ENTER_PAGE_MINE_COURSE("family_enter_page_mine_course"),
    /**
     * 我的课程 了解课程购买
     */
    FAMILY_CLICK_UNDERSTAND_COURSE_BUY("family_click_understand_course_buy"),
    /**
     * 课程详情页面
     */
    FAMILY_ENTER_PAGE_COURSE_DETAIL("family_enter_page_course_detail"),
    /**
     * 课程详情页面点击查看课堂笔记
     */
    FAMILY_CLICK_CHECK_NOTES("family_click_check_notes"),
    /**
     * 课程详情页面点击课堂练习
     */
    FAMILY_CLICK_CLASS_EXERCISE("family_click_class_exercise"),
    /**
     * 课程详情页面点击课堂报告
     */
    FAMILY_CLICK_CLASS_REPORT("family_click_class_report"),
    /**
     * 我的课程页面 点击等级图标
     */
    FAMILY_ENTER_PAGE_LEVEL("family_enter_page_level"),
    /**
     * 我的课程页面 点击单元图标
     */
    FAMILY_ENTER_PAGE_UNIT("family_enter_page_unit"),
    /**
     * 点击老师头像进入导师FA页面
     */
    FAMILY_CLICK_TEACHER_PHOTO("family_click_teacher_photo"),
    /**
     * 导师FA页面 保存二维码 图片
     */
    FAMILY_CLICK_SAVE_QRCODE("family_click_save_qrcode"),
    /**
     * 复制微信号
     */
    FAMILY_COPY_WECHAT("family_copy_wechat"),
    /**
     *  终端用户访问首页
     */
    FAMILY_ENTER_PAGE_INDEX("family_enter_page_index"),
    /**
     *  首页轮播点击
     */
    FAMILY_CLICK_SLIDESHOW("family_click_slideshow"),
    /**
     *  首页了解课程点击
     */
    FAMILY_CLICK_UNDERSTAND_COURSE("family_click_understand_course"),
    /**
     *  首页添加课程顾问点击
     */
    FAMILY_CLICK_COURSE_CONSULTANT("family_click_course_consultant"),
    /**
     *  首页第一节编程课点击
     */
    FAMILY_CLICK_FIRST_PROGRAM_LESSON("family_click_first_program_lesson"),
    /**
     *  首页点击与核桃老师相识课程视屏
     */
    FAMILY_CLICK_VIDEO_ACQUAINTANCE_WALNUT("family_click_video_acquaintance_walnut"),
    /**
     * 首页作品展示视屏
     */
    FAMILY_CLICK_VIDEO_WORKS_SHOW("family_click_video_works_show"),
    /**
     * 分享点击事件
     */
    FAMILY_CLICK_SHARE("family_click_share"),
    /**
     * 分享弹窗H5分享事件
     */
    FAMILY_H5_CLICK_SHARE("family_h5_click_share"),
    /**
     * 点击分享给好友
     */
    FAMILY_CLICK_SHARE_FRIEND("family_click_share_friend"),
    /**
     * 点击分享给朋友圈
     */
    FAMILY_CLICK_SHARE_TIMELINE("family_click_share_timeline"),
    /**
     * 用户启动app
     */
    FAMILY_TOUCH_UPDATE("family_touch_update"),
    /**
     * 版本更新界面
     */
    FAMILY_VERSION_UPDATE_CHOICE("family_version_update_choice"),
    /**
     * 用户协议和隐私政策
     */
    FAMILY_TOUCH_USER_AGREEMENT("family_touch_user_agreement"),
    /**
     * 用户协议隐私选择界面（埋点可查看隐私、协议）
     */
    FAMILY_USER_AGREEMENT_CHOICE("family_user_agreement_choice"),
    /**
     * 点击推荐调查
     */
    FAMILY_MINE_CLICK_RECOMMEND_INVESTIGATE("family_mine_click_recommend_investigate"),
    /**
     * 点击评论
     */
    FAMILY_MINE_CLICK_COMMENT("family_mine_click_comment"),
    /**
     * 点击闪屏
     */
    FAMILY_CLICK_FLASH_SCREEN("family_click_flash_screen"),
    /**
     * 展示闪屏
     */
    FAMILY_SHOW_FLASH_SCREEN("family_show_flash_screen"),
    /**
     * 点击闪屏——跳过
     */
    FAMILY_CLICK_FLASH_SCREEN_SKIP("family_click_flash_screen_skip"),
    /**
     * 文章曝光
     */
    FAMILY_ARTICLE_EXPOSE("family_article_expose"),
    /**
     * 用户首次访问
     */
    FAMILY_TOUCH_INFOMATION("family_touch_information"),
    /**
     * 消息中心——点击开启
     */
    FAMILY_INFOMATION_OPEN("family_information_open"),
    /**
     * 消息中心——点击拒绝
     */
    FAMILY_INFOMATION_REFUSE("family_information_refuse"),
    /**
     * 小课包详情展示
     */
    FAMILY_ORDER_COMMODITYDETAILS_PAGEONLOAD("family_order_commodityDetails_pageOnload"),
    /**
     * 小课包支付确认页展示
     */
    FAMILY_ORDER_PAYMENT_PAGEONLOAD("family_order_payment_pageOnload"),
    /**
     * 支付确认页 点击立即支付按钮
     */
    FAMILY_ORDER_PAYMENT_PAYNOW_CLICK("family_order_payment_paynow_click"),
    /**
     * 订单结果展示
     */
    FAMILY_ORDER_PAYMENT_PAYNOW_RESPONSE("family_order_payment_paynow_response"),
    /**
     * 视觉 返回确认页 弹窗点击“取消”
     */
    FAMILY_ORDER_PAYMENT_PAGEEXIT("family_order_payment_pageExit"),
    /**
     * 支付详情页,点击“返回” ,返回确认页弹窗确定按钮
     */
    FAMILY_ORDER_PAYMENT_PAGEEXIT_CONFIRM("family_order_payment_pageExit_confirm"),
    /**
     * 支付成功,添加导师页展示
     */
    FAMILY_COURSE_ADDTEACHER_PAGEONLOAD("family_course_addTeacher_pageOnload"),
    /**
     * 支付成功,添加导师页:长按识别二维码
     */
    FAMILY_ORDER_ADDTEACHER_QRCODE_LONGPRESS("family_order_addTeacher_qrcode_longPress"),
    /**
     * 支付成功,添加导师页:点击复制微信号
     */
    FAMILY_ORDER_ADDTEACHER_COPYWECHATID("family_order_addTeacher_copyWechatId"),
    /**
     *  首页活动弹窗 展光
     */
    FAMILY_HOMEPAGE_ACTIVEPOPUP_EXPOSURE("family_homePage_active_popup"),
    /**
     * 首页活动弹窗 >立即参加按钮
     */
    FAMILY_HOMEPAGE_ACTIVE_POPUP_CLICK("family_homePage_activePopup_joinNow"),
    /**
     *  首页活动弹窗 关闭点击
     */
    FAMILY_HOMEPAGE_ACTIVE_POPUP_CLOSE("family_homePage_activePopup_close"),
    /**
     * ua 积分商城入口点击
     */
    FAMILY_ENTER_PAGE_MALL_CLICK("family_pointsMall_click"),
    /**
     * 个人中心 点击活动banner
     */
    FAMILY_PERSONAL_ACTIVEBANNER("family_personal_activeBanner_click"),
    /**
     * 个人中心:>孩子昵称
     */
    FAMILY_PERSONAL_MYCHILD_NICKNAME("family_personal_childInfo_nickName"),
    /**
     * 个人中心:孩子昵称设置页输入完成后点击>确定按钮
     */
    FAMILY_PERSONAL_MYCHILD_NICKNAME_CONFIRM("family_personal_childInfo_nickName_confirm"),
    /**
     * 个人中心:孩子昵称设置页点击昵称样式
     */
    FAMILY_PERSONAL_MYCHILD_NICKNAME_STYLE("family_personal_childInfo_nickName_style"),
    /**
     * 个人中心:>真实姓名
     */
    FAMILY_PERSONAL_MYCHILD_REALNAME("family_personal_childInfo_realName"),
    /**
     * 个人中心:真实姓名页点击>确定
     */
    FAMILY_PERSONAL_MYCHILD_REALNAME_CONFIRM("family_personal_childInfo_realName_confirm"),
    /**
     * 个人中心:真实姓名页点击真实姓名样式
     */
    FAMILY_PERSONAL_MYCHILD_REALNAME_STYLE("family_personal_childInfo_realName_style"),
    /**
     * 首页发光字点击
     */
    FAMILY_HOMEPAGE_LOGINAVATAR_CLICK("family_homePage_loginAvatar_click"),
    /**
     * 首页我的课程发光字
     */
    FAMILY_HOMEPAGE_LOGINTEXT_CLICK("family_homePage_loginText_click"),
    /**
     * 个人中心制作海报点击
     */
    FAMILY_PERSONAL_CREATEPOSTER_CLICK("family_personal_createPoster_click"),
    /**
     * 个人中心每周分享点击
     */
    FAMILY_PERSONAL_WEEKLYSHARE_CLICK("family_personal_weeklyShare_click"),
    /**
     * 个人中心banner点击
     */
    FAMILY_PERSONAL_BANNER_CLICK("family_personal_banner_click"),
    /**
     * 个人中心核桃分点击
     */
    FAMILY_PERSONAL_CREDITS_CLICK("family_personal_credits_click"),
    /**
     * 个人中心奖学金点击
     */
    FAMILY_PERSONAL_SCHOLARSHIP_CLICK("family_personal_scholarship_click"),
    /**
     * 个人中心我的名额点击
     */
    FAMILY_PERSONAL_MYQUOTA_CLICK("family_personal_myQuota_click"),
    /**
     * 个人中心邀请记录点击
     */
    FAMILY_PERSONAL_INVITERECORD_CLICK("family_personal_inviteRecord_click"),
    /**
     * 首页未登录开启新流程顶部banner弹窗点击叉进入
     */
    FAMILY_HOMEPAGE_LOGINSTART_CLICKCLOSE("family_homePage_loginStart_clickClose"),
    /**
     * 首页未登录开启新流程顶部banner弹窗曝光进入
     */
    FAMILY_HOMEPAGE_LOGINSTART("family_homePage_loginStart"),
    /**
     * 课程中心全部课程点击
     */
    FAMILY_ENTER_PAGE_MINE_COURSE_ALLCOURSE("family_enter_page_mine_course_allCourse"),
    /**
     * 课程中心课程卡点击
     */
    FAMILY_ENTER_PAGE_MINE_COURSE_CARD("family_enter_page_mine_course_card"),
    /**
     * 课程中心待学点击
     */
    FAMILY_ENTER_PAGE_MINE_COURSE_UNDONE("family_enter_page_mine_course_unDone"),
    /**
     * 课程中心待学课程卡点击
     */
    FAMILY_ENTER_PAGE_MINE_COURSE_UNDONE_CLICKCARD("family_enter_page_mine_course_unDone_clickCard"),
    /**
     * 课程中心查看笔记点击
     */
    FAMILY_CLICK_PAGE_MINE_COURSE_CHECKNOTES("family_click_page_mine_course_checkNotes"),
    /**
     * 课程中心课堂报告点击
     */
    FAMILY_CLICK_PAGE_MINE_COURSE_CLASSREPORT("family_click_page_mine_course_classReport"),

    /**
     * 首页陪学入口点击
     */
    FAMILY_CLICK_PAGE_MINE_COURSE_PARENTSACCOMPANY("family_companionLearning_click"),

    /**
     * 成功陪学入口卡片表
     */
    FAMILY_COMPANIONLEARNING_ENTER_PAGE("family_companionLearning_successEnter_page"),

    /**
     * 陪学入口卡片表
     */
    FAMILY_COMPANIONLEARNING_ENTRANCEEXIST("family_companionLearning_entranceExist"),
    /**
     * 我的页面消息卡片点击
     */
    FAMILY_MINE_MESSAGECARD_CLICK("family_mine_messageCard_click"),
    /**
     * 点击视频支付入口页
     */
    FAMILY_ENTER_PAGE_PAGEONLOAD("family_enter_page_pageOnload"),
    /**
     * 首页视频支付入口
     */
    FAMILY_PAGE_INDEX_BUYCARD_CLICK("family_page_index_buyCard_click"),
    /**
     * 小课包支付确认页点击收货地址
     */
    FAMILY_ORDER_PAYMENT_ADDRESS_CLICK("family_order_payment_address_click"),
    /**
     * “无收货地址” Toast
     */
    FAMILY_ORDER_PAYMENT_NOADDRESS_TOAST("family_order_payment_noAddress_toast"),
    /**
     * 首页入门教程模块文章卡片点击
     */
    FAMILY_HOMEPAGE_GUIDANCE_CLICK("family_homePage_guidance_click"),
    /**
     * 入门教程模块文章卡片折叠点击
     */
    FAMILY_HOMEPAGE_GUIDANCE_FOLD_CLICK("family_homePage_guidance_fold_click"),
    /**
     * 优秀作品展示模块视频卡片点击
     */
    FAMILY_HOMEPAGE_STUDENTVIDEO_VIDEOCARD_CLICK("family_homePage_studentVideo_videoCard_click"),
    /**
     * 家长课点击
     */
    FAMILY_HOMEPAGE_PARENTSCOURSE_VIDEOCARD_CLICK("family_homePage_parentsCourse_videoCard_click"),
    /**
     * 文章主页文章卡片点击
     */
    FAMILY_HOMEPAGE_COLUMN_ARTICLECARD_CLICK("family_homePage_column_articleCard_click"),
    /**
     * 文章主页更多文章点击
     */
    FAMILY_HOMEPAGE_COLUMN_MOREARTICLE_CLICK("family_homePage_column_moreArticle_click"),
    /**
     * 陪伴学习点击
     */
    FAMILY_HOMEPAGE_LEARNINGSITUATION_COMPANIONLEARNING_CLICK("family_homePage_learningSituation_companionLearning_click"),
    /**
     * 课堂报告点击
     */
    FAMILY_HOMEPAGE_LEARNINGSITUATION_CLASSREPORT_CLICK("family_homePage_learningSituation_classReport_click"),
    /**
     * 优秀作品展示模块育儿小贴士点击
     */
    FAMILY_STUDENTVIDEO_ACTIVITYBAR_CLICK("family_studentVideo_activitybar_click"),
    /**
     * 优秀作品展示模块收藏点击
     */
    FAMILY_STUDENTVIDEO_LIKE_CLICK("family_studentVideo_like_click"),
    /**
     * 优秀作品展示模块播放开始
     */
    FAMILY_STUDENTVIDEO_PLAY_START("family_studentVideo_play_start"),
    /**
     * 优秀作品展示模块播放完成
     */
    FAMILY_STUDENTVIDEO_PLAY_COMPLETE("family_studentVideo_play_complete"),
    /**
     * 家长课收藏点击
     */
    FAMILY_PARENTSCOURSE_VIDEO_LIKE_CLICK("family_parentsCourse_video_like_click"),
    /**
     * 家长课播放开始
     */
    FAMILY_PARENTSCOURSE_PLAY_START("family_parentsCourse_play_start"),
    /**
     * 家长课播放完成
     */
    FAMILY_PARENTSCOURSE_PLAY_COMPLETE("family_parentsCourse_play_complete"),
    /**
     * 文章主页列表页点击
     */
    FAMILY_COLUMN_ARTICLECARD_CLICK("family_column_articleCard_click"),
    /**
     * 通知打开
     */
    FAMILY_CLICK_REMOTE_NOTIFICATION("family_click_remote_notification"),
    /**
     * 入门教程模块文章卡片 曝光
     */
    FAMILY_HOMEPAGE_GUIDANCE_ENTRANCEEXIST("family_homePage_guidance_entranceExist"),
    /**
     * 陪伴学习 曝光
     */
    FAMILY_HOMEPAGE_LEARNINGSITUATION_COMPANIONLEARNING_ENTRANCEEXIST("family_homePage_learningSituation_companionLearning_entranceExist"),
    /**
     * 课堂报告 曝光
     */
    FAMILY_HOMEPAGE_LEARNINGSITUATION_CLASSREPORT_ENTRANCEEXIST("family_homePage_learningSituation_classReport_entranceExist"),
    /**
     * 育儿小贴士 曝光
     */
    FAMILY_STUDENTVIDEO_ACTIVITYBAR_ENTRANCEEXIST("family_studentVideo_activitybar_entranceExist"),
    /**
     * 换课入口 点击
     */
    FAMILY_CLICK_APPLY_CHANGE_CLASS("family_click_apply_change_class"),
    /**
     * 退款入口 点击
     */
    FAMILY_CLICK_APPLY_REFUND("family_click_apply_refund"),
    /**
     * 消息中心——点开
     */
    FAMILY_INFORMATION_MESSAGECENTER_OPEN_CLICK("family_information_messageCenter_open_click"),
    /**
     * 用户进入UA  是否购买过
     */
    FAMILY_ENTER_APP_BUYSTATE("family_enter_app_buyState"),
    /**
     * 启动APP
     */
    APP_SRART("app_start"),
    /**
     * 元素点击（page_name / block_name / element_name 等属性）
     */
    ELEMENT_CLICK("element_click"),
    /**
     * 元素曝光
     */
    ELEMENT_SHOW("element_show"),
    /**
     * 页面曝光
     */
    PAGE_SHOW("page_show"),
    /**
     * 登录成功
     */
    FAMILY_APP_LOGIN_SUCCESS("family_app_login_success"),
    /**
     * 确认领课弹窗 点击
     */
    FAMILY_CONFIRMCOURSEPOPUP_CLICK("family_confirmCoursePopup_click"),
    /**
     * 确认领课弹窗 曝光
     */
    FAMILY_CONFIRMCOURSEPOPUP_SHOW("family_confirmCoursePopup_show"),
    /**
     * 进入家长圈页面
     */
    FAMILY_ENTER_COMMUNITY_PAGE("family_enter_community_page"),
    /**
     * 进入商城页面
     */
    FAMILY_ENTER_PAGE_MALL("family_enter_page_mall"),
    /**
     * 领课页面 曝光
     */
    FAMILY_GETCOURSEPAGE_SHOW("family_getCoursePage_show"),
    /**
     * 首页 家长课堂 更多 点击
     */
    FAMILY_HOMEPAGE_PARENTSCOURSE_MORE_CLICK("family_homePage_parentsCourse_more_click"),
    /**
     * 首页 banner 曝光
     */
    FAMILY_SHOW_BANNER("family_show_banner"),
    /**
     * 网络请求出错
     */
    HTPTRACENETWORKERROR("htpTraceNetworkError"),
    /**
     * 家长圈 内容点击
     */
    FAMILY_COMMINITY_CLICK_CONTENT("family_comminity_click_content"),
    /**
     * 家长圈 系列课点击
     */
    FAMILY_COMMINITY_CLICK_SERIES("family_comminity_click_series"),
    /**
     * 家长圈 文章点击
     */
    FAMILY_COMMUNITY_CLICK_ARTICAL("family_community_click_artical"),
    /**
     * 进入系列课首页
     */
    FAMILY_ENTER_SERIES_PAGE("family_enter_series_page"),
    /**
     * 家长圈 视频点击
     */
    FAMULY_COMMUNITY_CLICK_VIDEO("famuly_community_click_video"),
    /**
     * 课程列表 全部课程点击
     */
    LEARNING_COURSELIST_ALL_CLICK("learning_courselist_all_click"),
    /**
     * 课程列表 日历模式点击
     */
    LEARNING_COURSELIST_CANLENDARMODEL_CLICK("learning_courselist_canlendarmodel_click"),
    /**
     * 课程列表 购课点击
     */
    LEARNING_COURSELIST_COURSEPURCHASE_CLICK("learning_courselist_coursepurchase_click"),
    /**
     * 课程列表 级别选择点击
     */
    LEARNING_COURSELIST_LEVELSELECTION_CLICK("learning_courselist_levelselection_click"),
    /**
     * 课程列表 主列表进入
     */
    LEARNING_COURSELIST_MAINLIST_ENTER("learning_courselist_mainlist_enter"),
    /**
     * 课程列表 缺课点击
     */
    LEARNING_COURSELIST_MISSEDCLASSES_CLICK("learning_courselist_missedclasses_click"),
    /**
     * 课程列表 未开班卡片点击
     */
    LEARNING_COURSELIST_NOCLASSCARD_CLICK("learning_courselist_noclasscard_click"),
    /**
     * 课程列表 返回点击
     */
    LEARNING_COURSELIST_RETURN_CLICK("learning_courselist_return_click"),
    /**
     * 单级别课程列表页 进入
     */
    LEARNING_COURSELIST_SINGLELEVELCOURSELISTPAGE_ENTER("learning_courselist_singlelevelcourselistpage_enter"),
    /**
     * 单级别课程列表 点击
     */
    LEARNING_COURSELIST_SINGLELEVELCOURSELIST_CLICK("learning_courselist_singlelevelcourselist_click"),
    /**
     * 课程列表 学科tab点击
     */
    LEARNING_COURSELIST_SUBJECTTAB_CLICK("learning_courselist_subjecttab_click"),
    /**
     * 课程列表 老师卡片点击
     */
    LEARNING_COURSELIST_TEACHERCARD_CLICK("learning_courselist_teachercard_click"),
    /**
     * 课程列表 单元卡片点击
     */
    LEARNING_COURSELIST_UNITCARD_CLICK("learning_courselist_unitcard_click"),
    /**
     * 系统设置 权限取消点击
     */
    LEARNING_SYSTEMSETTING_LIMITS_CANCEL_CLICK("learning_systemsetting_limits_cancel_click"),
    /**
     * 单元内容点击
     */
    LEARNING_UNITCONTENT_CLICK("learning_unitcontent_click"),
    /**
     * 海报 换邀请语
     */
    POSTER_CHANGE_INVATE_WORD("poster_change_invate_word"),
    /**
     * 海报 换模板
     */
    POSTER_CHANGE_TEMPLETE("poster_change_templete"),
    /**
     * 海报 关闭邀请语
     */
    POSTER_CLOSE_INVATE_WORD("poster_close_invate_word"),
    /**
     * 海报 复制邀请语
     */
    POSTER_COPY_INVATE_WORD("poster_copy_invate_word"),
    /**
     * 制作海报页 加载
     */
    POSTER_CREATE_POSTER_ONLOAD("poster_create_poster_onload"),
    /**
     * 海报制作成功
     */
    POSTER_CREATE_SUCCESS("poster_create_success"),
    /**
     * 海报 邀请语曝光
     */
    POSTER_INVATE_WORD_SHOW("poster_invate_word_show"),
    /**
     * 海报分享
     */
    POSTER_SHARE("poster_share"),
    /**
     * 海报分享页 加载
     */
    POSTER_SHARE_ONLOAD("poster_share_onload"),
    /**
     * 海报 上传照片
     */
    POSTER_UPLOAD_PHOTO("poster_upload_photo"),
    /**
     * 融云连接状态
     */
    RONGYUN_CONNECT_STATE("rongyun_connect_state"),
}
