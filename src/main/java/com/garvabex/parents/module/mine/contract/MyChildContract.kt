/*
 * Declares the child-profile contract: the presenter loads the user, sends updates and uploads an
 * avatar. The view has one callback per outcome, with separate success and failure callbacks for
 * the image upload.
 */
package com.garvabex.parents.module.mine.contract

import android.content.Context
import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.UserInfoBean
import org.json.JSONObject

/**
 * 孩子资料：读取、逐项修改、上传头像
 */
interface MyChildContract {

    interface View : IBaseView {
        fun onGetUserInfoSuccess(userInfoBean: UserInfoBean)
        fun onUpdateInfoSuccess()
        fun onPutImageSuccess(path: String)
        fun onPutImageFails()
    }

    interface Presenter : IPresenter {
        fun getUserInfo()

        /**
         * @param params 只含被修改的一项，如 {"childGender":1}
         */
        fun updateInfo(params: JSONObject)

        /**
         * Needs a Context in addition to the local path of the image.
         */
        fun saveAvator(context: Context, path: String)
    }
}
