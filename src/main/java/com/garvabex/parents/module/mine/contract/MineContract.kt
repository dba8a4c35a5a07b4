/*
 * Declares the Mine page contract. The presenter has five request methods and the view five result
 * callbacks, covering user info, profile figures, banners, user-info changes and class-change
 * text.
 */
package com.garvabex.parents.module.mine.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.net.bean.request.ModUseInfoRequest
import com.garvabex.parents.net.bean.response.ProfileBannerBean
import com.garvabex.parents.net.bean.response.ProfileInfoBean

/**
 * 我的页面：用户信息、个人数据（奖学金、课时等）、轮播图
 */
interface MineContract {

    interface View : IBaseView {
        fun onGetUseInfoSuccess(info: MineInfoBean)
        fun onGetProfileInfo(info: ProfileInfoBean)
        /**
         * Banners arrive as a MutableList, so the view may change the list in place.
         */
        fun onGetBannerData(bannerData: MutableList<ProfileBannerBean>)
        fun onModUserInfoSuccess()
        /**
         * The class-change result is delivered as a plain String, not a bean.
         */
        fun onGetChangeClass(info: String)
    }

    interface Presenter : IPresenter {
        fun getUseInfo()
        fun getProfileInfo()
        fun getBannerView()
        fun modUserInfo(request: ModUseInfoRequest)
        fun getChangeClass()
    }
}
