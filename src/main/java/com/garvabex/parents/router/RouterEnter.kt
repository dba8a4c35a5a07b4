/*
 * Maps a route URL to the RouterAble that handles it, and through extBuild runs that router with
 * the URL's query parameters. build sorts URLs into four kinds: empty, system paths starting with
 * AMS/, URLs with a scheme (containing ://), and bare in-app paths. Some scheme URLs are unwrapped
 * into in-app paths. In-app paths on the login-check list are redirected to a login router while
 * the user is logged out. Unknown routes resolve to an IllegalRouter holding a message and the URL
 * instead of throwing.
 */
package com.garvabex.parents.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.constant.RouterConstant
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.utils.WXHelper
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.extention.getRouterPath
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

class RouterEnter {
    /**
     * Keeps the activity for routers that need one; a non-null Activity that is not an
     * AppCompatActivity makes the cast throw.
     */
    constructor(activity: Activity?) {
        if (activity != null) {
            this.activity = activity as AppCompatActivity
        }
    }

    /**
     * With this constructor, routers that take the activity receive null.
     */
    constructor() {}

    private var activity: AppCompatActivity? = null
    /**
     * Only the phone dialer path is known; every other AMS/ path becomes an IllegalRouter.
     */
    private fun systemPath(url: String): RouterAble {
        return when (url) {
            "AMS/system/phone" ->
                //系统拨号
                SystemPhoneRouter(activity)
            else -> IllegalRouter("无法找到需要跳转的页面—系统路由出错", url)
        }
    }

    private fun outPath(url: String, options: () -> Unit = {}): RouterAble {
        return when {
            // This check comes before the http prefix, so an http URL containing
            // webview-parent/posterinapp? opens the in-app poster list instead of a web page.
            url.contains("webview-parent/posterinapp?") -> {
                innerPath("/user/posterlist")
            }
            url.startsWith("video") -> {
                VideoRouter()
            }
            url.startsWith("online-service") -> {
                OnLineServiceRouter(activity as Activity?)
            }
            url.startsWith("http") -> {
                WebRouter()
            }
            url.startsWith("htp") -> {
                // A URL that java.net.URI cannot parse makes outPath return an IllegalRouter at
                // once.
                var u = try { URI(url) } catch (e: URISyntaxException) { return IllegalRouter("无法找到需要跳转的页面—外部路由出错", url) }
                var q = u.query
                var realUrl: String = url
                if (q != null && q.isNotEmpty()) {
                    realUrl = url.split("?")[0]
                }
                innerPath(realUrl.replaceFirst(u.scheme + ":/",""))
            }
            url.startsWith("mini-program://") -> {
                val params = url.getQuerys()
                val userName = url.getRouterPath().replaceFirst("mini-program://","")
                val path = URLDecoder.decode(params.get("path")?.toString()?:"", "UTF-8")
                WXHelper.launchMiniProgram(in_originId = userName,in_extPagePath = path)
                IllegalRouter("无跳转，去跳小程序了", url)
            }
            else -> IllegalRouter("无法找到需要跳转的页面—外部路由出错", url)
        }
    }

    /***
     * @Description：内部链接路由目录
     * */
    private fun innerPath(url: String): RouterAble {
        LogUtils.e("url~~  " + url)
        // The login check runs before the route table, so a listed path opened while logged out
        // always yields LoginRouter, whatever page it names.
        if (RouterConstant.checkLoginWhiteList.contains(url) &&
            !LoginManager.getInstance().isLogin()
        ) {
            return LoginRouter(activity as Activity?)
        }
        // Matching is on exact strings, so a path with a trailing slash or a query is not found
        // and becomes an IllegalRouter. Several paths share MainPageRouter or CommonRouter, which
        // receive the path so they can tell them apart.
        return when (url) {
            "/app/login_dialog" -> LoginRouter(activity as Activity?)
            "/app/login" -> LoginActivityRouter()
            "/app/main" ->  MainPageRouter(url) //账号首页
            "/app/login_push" ->  LoginPushActivityRouter(activity)
            "/main/home" ->  MainPageRouter(url)  //首页
            "/main/course" ->  MainPageRouter(url)  //课程
               "/main/profile" -> MainPageRouter(url) //我的
            "/course/units" ->  CourseUnitRouter()  //单元目录
            "/child/profile/mod_nickname" -> ModChildNickNameRouter()  //修改昵称
            "/child/profile/mod_name" -> ModChildNameRouter()
            "/app/about" -> CommonRouter(url) // 关于我们
            "/app/launch" -> CommonRouter(url)
            "/app/protocol" -> CommonRouter(url)
            "/course/uncomplete_course" -> CommonRouter(url) //看课进度
            "/user/recommendation" ->  CommonRouter(url)// 推荐有奖
            "/article/list" -> CommonRouter(url) // 亲子教育
            "/child/profile" -> CommonRouter(url) // 孩子信息
            "/main/set_child_account" ->CommonRouter(url) // 立即关联
            "/main/bind_we_account" ->CommonRouter(url) // 绑定微信
            "/user/message-center" -> CommonRouter(url) // 消息
            "/account/regist_info" ->AccountRegistInfo()  // 帐号填写
            "/course/mod_login_account" -> CommonRouter(url)  // 电话修改
            "/course/mod_login_psd" ->CommonRouter(url) //密码修改
            "/user/settings" ->CommonRouter(url) // 账户管理
            "/user/scholarship" ->CommonRouter(url)  // 获取奖学金
            "/mine/circle" ->CommonRouter(url)
            "/online/hint" -> AssitHintRouter()
            "/course/all_list" ->CourseAllList()
            "/course/course_report" ->ReportListRouter() // 课程报告列表
            "/course/review" -> ReviewRouter()  // 写评价
            "/web/lesson_ide" -> WebLessonRouter()
            "/course/video_list" -> VideoListRouter()
            "/course/all_course" -> AllCourseRouter()
            "/course/course_company" -> CourseCompanyRouter()
            "/coiurse/activity_lessons" -> CourseActivityLessons()
            "/course/missed_sessions" ->CourseMissLessions()  //公开课列表
            "/course/calendar" ->CalendarRouter()  // 课程表
            "/course/chapter_all_list" ->CourseChapterAllList() //课程列表
            "/course/prompt" ->PromptRouter()  // 提醒季
            "/course/add_official_wxchat" -> AddOfficialWechat() //添加微信
            "/order/sign_up_success" ->OrderPaySuccessRouter()  // 报名成功
            "/order/list" ->CommonRouter(url)  // 订单列表
            "/main/order_detail" ->OrderDetailsRouter()  // 订单详情
            "/order/course_info" ->CourseInfoRouter()        // 选课
            "/order/confirm" ->OrderConfirmRouter()  // 填写订单
            "/order/address" ->OrderAddressRouter()  //地址列表
            "/web/details" ->WebRouter()
            "/web/test" ->WebTestRouter()
            "/web/pay" ->WebPayRouter()
            "/user/account" ->AccountRouter()
            "/user/posterlist" ->PosterRouter()
            "/user/share_poster" ->SharePoster()
            "/user/create_poster" ->CreatePoster()
            "/teacher/profile" ->TeacherInfoRouter()
            "/teacher/info" -> NewTeacherInfoRouter()
            "/course/video_parent_classroom" -> ParentClassRoomRouter()
            "/video/parent_class" -> ParentVideoListRouter()
            "/course/video_info" -> VideoRouter()
            "/video/screen" -> ScreenVideoRouter()
            "/app/guide" -> GuideRouter()
            "/unit/profile" -> CourseDetailsRouter()
            "/subject/courses" -> CourseLevelRouter()
            "/lessons/series" ->SeriaClassRouter()
            "/series/detail" ->SeriaClassDetailRouter()
            else -> IllegalRouter("无法找到需要跳转的页面—内部路由出错", url)
        }
    }

    /***
     * 原生页面路由，根据后台返回路由具体页面
     * @Params url:页面连接, options:回调参数
     * */
    @Throws(UnsupportedEncodingException::class)
    fun extBuild(url: String, options: () -> Unit = {}) {
        // mini-program URLs are handled here directly, so no router is built for them.
        if (url.startsWith("mini-program://")){
            val params = url.getQuerys()
            val userName = url.getRouterPath().replaceFirst("mini-program://","")
            val path = URLDecoder.decode(params.get("path")?.toString()?:"", "UTF-8")
            WXHelper.launchMiniProgram(in_originId = userName,in_extPagePath = path)
        }else {
            // Other URLs are built into a router and pushed with their query parameters parsed
            // into a map.
            build(url, options)
                .push(url.getQuerys())
        }
    }

    /***
     * @Description:核心路由处理类，对url进行包装，返回具体处理过url的路由类，
     * @Params url:页面url options:对象携带数据
     * */
    fun build(url: String, options: () -> Unit = {}): RouterAble {
        // Checks run in order (empty, then AMS/, then ://), so an AMS/ URL that also contains ://
        // still goes to systemPath.
        return when {
            url.isEmpty() -> {
                IllegalRouter("跳转页面为空", url)
            }
            url.startsWith("AMS/") -> {
                systemPath(url)
            }
            //第三方url
            url.contains("://") -> {
                outPath(url, options)
            }
            //本地url
            else -> {
                // Bare paths such as /main/home go straight to the table lookup.
                innerPath(url)
            }
        }

    }


}
