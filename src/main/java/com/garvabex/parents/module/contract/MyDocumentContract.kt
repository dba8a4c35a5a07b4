/*
 * Contract for reading and updating user info. An image upload takes two steps: getOssConfigs
 * delivers an OssConfigs through onGetOssConfigs, and asyncPutImage then needs that object along
 * with the local path. The result comes back as either onPutImageSuccess or onPutImageFails.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.ModUseInfoRequest
import com.garvabex.parents.bean.response.OssConfigs
import com.garvabex.parents.bean.response.UserInfoBean

interface MyDocumentContract {
    interface Presenter : IPresenter {
        fun getOssConfigs()
        fun getChildAccount()
        fun updateInfo(updateUserInfoBean: ModUseInfoRequest)
        fun asyncPutImage(path: String, ossConfigs: OssConfigs)
        fun getUserInfo()
    }

    interface View : IBaseView {
        fun onGetOssConfigs(ossConfigs: OssConfigs)
        fun onPutImageSuccess(path: String)
        fun onPutImageFails()
        fun onUpdateInfoSuccess()
        fun onGetChildAccountSuccess(phone: String)
        fun onGetUserInfoSuccess(userInfoBean: UserInfoBean)
    }
}
