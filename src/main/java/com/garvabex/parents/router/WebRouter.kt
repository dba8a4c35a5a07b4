/*
 * Opens /web/details with up to four serializable extras from the map: common, share and statistic
 * parameter objects plus a back action string. The two push overloads copy the same keys the same
 * way and differ only in how they navigate. One starts without a context; the other passes an
 * activity and a NavigationCallback that ARouter reports to. UrlStepRouter.pageStep builds the
 * commonParams and statisticParams entries that the single-argument overload reads.
 */
package com.garvabex.parents.router

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams

class WebRouter : CommonRouterAble() {

    override fun push(params: HashMap<String, Any>?) {
        val aRouter = ARouter.getInstance().build("/web/details")
        params?.apply {

            // Each key is optional and an absent key adds nothing. A present value of the wrong
            // type fails its cast with ClassCastException.
            if (params.containsKey("commonParams")) {
                aRouter.withSerializable("commonParams", params["commonParams"] as WebCommonParam)
            }

            if (params.containsKey("shareParams")) {
                aRouter.withSerializable("shareParams", params["shareParams"] as WebShareParams)
            }


            if (params.containsKey("statisticParams")) {
                aRouter.withSerializable(
                    "statisticParams",
                    params["statisticParams"] as WebStatisticParams
                )
            }

            // String is Serializable, so the back action travels through withSerializable; the
            // nullable cast also accepts a stored null.
            if (params.containsKey("backAction")) {
                aRouter.withSerializable(
                    "backAction",
                    params["backAction"] as String?
                )
            }
        }
        aRouter.navigation()

    }

    /**
     * Keep this key handling in step with the single-argument push, since both feed the same route
     * and the target reads the same extras.
     */
    override fun push(
        activity: AppCompatActivity,
        callback: NavigationCallback, params: HashMap<String, Any>?
    ) {
        val aRouter = ARouter.getInstance().build("/web/details")
        params?.apply {

            if (params.containsKey("commonParams")) {
                aRouter.withSerializable("commonParams", params["commonParams"] as WebCommonParam)
            }

            if (params.containsKey("shareParams")) {
                aRouter.withSerializable("shareParams", params["shareParams"] as WebShareParams)
            }


            if (params.containsKey("statisticParams")) {
                aRouter.withSerializable(
                    "statisticParams",
                    params["statisticParams"] as WebStatisticParams
                )
            }

            if (params.containsKey("backAction")) {
                aRouter.withSerializable(
                    "backAction",
                    params["backAction"] as String?
                )
            }
        }

        aRouter.navigation(activity, callback)
    }
}
