package com.garvabex.parents

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$order`
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.module.order.ui.OrderDetailsActivity
import com.garvabex.parents.module.web.WebDetailActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth

/** A session as the app keeps it: logged in through the stand-in, and the route tables the order and web pages use. */
object AppSession {

    /** Logs in by phone and code and saves the session the way the login page does. */
    @JvmStatic
    fun login() {
        val auth = RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, "13800000000", "1234")).blockingFirst().data()!!
        LoginManager.getInstance().saveLoginInfo(auth.token, "phone", auth.userInfo)
    }

    /**
     * Adds the order table, and the two routes of the main and web tables that these pages open; those tables stay
     * out of the build until their other targets compile (same entries as there).
     */
    @JvmStatic
    fun routes() {
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$order`())
        ARouter.getInstance().addRouteGroup(IRouteGroup {
            it["/main/order_detail"] = RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity::class.java,
                "/main/order_detail", "main", hashMapOf("orderNumber" to 8), -1, Int.MIN_VALUE)
        })
        ARouter.getInstance().addRouteGroup(IRouteGroup {
            it["/web/details"] = RouteMeta.build(RouteType.ACTIVITY, WebDetailActivity::class.java, "/web/details", "web",
                hashMapOf("statisticParams" to 9, "commonParams" to 9, "shareParams" to 9), -1, Int.MIN_VALUE)
        })
    }
}
