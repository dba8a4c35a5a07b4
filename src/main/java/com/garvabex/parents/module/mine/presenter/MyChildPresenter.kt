/*
 * Implements the child-profile presenter. Reads and updates go through apiService with
 * DataTransformUtil and addDisposable. A successful read, or an update that returns data, is saved
 * to UserManager before the view is notified. Avatar upload goes through OSSClientManager instead
 * and reports through its listener.
 */
package com.garvabex.parents.module.mine.presenter

import android.content.Context
import com.garvabex.impanel.util.OSSClientManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.mine.contract.MyChildContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

class MyChildPresenter : BasePresenter<MyChildContract.View>(), MyChildContract.Presenter {

    override fun getUserInfo() {
        val observable = DataTransformUtil.transformData(apiService.getUserInfo())
        addDisposable(observable, {
            val user = it.get().user
            // Saving before the callback means UserManager already holds the new user when the
            // view is told.
            UserManager.getInstance().saveUserInfo(user)
            view.onGetUserInfoSuccess(user)
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    /**
     * 修改成功后保存返回的用户信息；失败为 type 1
     */
    override fun updateInfo(params: JSONObject) {
        // The JSON object is sent as the raw request body, so only the keys it contains reach the
        // server.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
        val observable = DataTransformUtil.transformData(apiService.modUseInfo(requestBody = body))
        addDisposable(observable, {
            // An empty result still counts as success; the stored user is simply left unchanged.
            if (!it.isEmpty) {
                UserManager.getInstance().saveUserInfo(it.get())
            }
            view.onUpdateInfoSuccess()
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }

    /**
     * 上传头像，结果在上传线程回调
     */
    override fun saveAvator(context: Context, path: String) {
        val file = File(path)
        OSSClientManager.getInstance(context).beginUpload(
            "avatar/" + UserManager.getInstance().userId + "/" + file.name, path, "ppt-pelvibex",
            object : OSSClientManager.OSSUploadListener {
                override fun onOSSUploadSucc(uploadOssUrl: String?) {
                    // A null or empty URL is treated as a failure, so onPutImageSuccess never
                    // receives an empty string.
                    if (uploadOssUrl.isNullOrEmpty()) view.onPutImageFails() else view.onPutImageSuccess(uploadOssUrl)
                }

                override fun onOSSUploadFail() {
                    view.onPutImageFails()
                }
            })
    }
}
