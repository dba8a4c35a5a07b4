/*
 * Loads and updates the user's profile data through the presenter's API service and reports each
 * result to the attached view. Every method follows one path: the request observable is passed
 * through DataTransformUtil.transformData, then registered with addDisposable along with a success
 * and an error callback. Each error callback passes its own code to view.onNetError (6 profile, 1
 * modify, 2 user info, 5 banner), so the view can tell which request failed.
 */
package com.garvabex.parents.module.mine.presenter

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.mine.contract.MineContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.request.ModUseInfoRequest
import com.garvabex.parents.rx.DataTransformUtil

class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter {


    /**
     * 获取个人信息
     */
    override fun getProfileInfo() {
        val observer = DataTransformUtil.transformData(apiService.getProfileInfo())
        addDisposable(observer,
                {
                    view.onGetProfileInfo(it.get())
                }, { errMsg: String, i: Int ->
                    view.onNetError(6, errMsg, i)
                }
        )
    }

    /**
     * 修改用户信息
     */
    override fun modUserInfo(request: ModUseInfoRequest) {
        val observer = DataTransformUtil.transformData(apiService.modUserInfo(request))
        addDisposable(observer,
                {
                    view.onModUserInfoSuccess()
                }, { errMsg: String, i: Int ->
                    view.onNetError(1, errMsg, i)
                }
        )
    }

    /**
     * 获取我的信息
     */
    override fun getUseInfo() {
        val observer = DataTransformUtil.transformData(apiService.getUserInfo())
        addDisposable(observer,
                {
                    // The user is stored in UserManager before the view is told, so anything the
                    // view reads from UserManager in its callback already sees the new user.
                    UserManager.getInstance().saveUserInfo(it.get().user)
                    view.onGetUseInfoSuccess(it.get())
                }, { errMsg: String, i: Int ->
                    view.onNetError(2, errMsg, i)
                }
        )
    }

    /**
     * 获取轮播图
     */
    override fun getBannerView() {
        val observer = DataTransformUtil.transformData(apiService.getProfileBannerInfo())
        addDisposable(observer,
                {
                    // The banner result is copied into a mutable list before the view gets it.
                    view.onGetBannerData(it.get().toMutableList())
                }, { errMsg: String, i: Int ->
                    view.onNetError(5, errMsg, i)
                }
        )
    }

    override fun getChangeClass() {

    }

}
