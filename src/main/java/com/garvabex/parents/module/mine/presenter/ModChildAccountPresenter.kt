/*
 * Sends each child-account operation to apiService, wraps it with DataTransformUtil.transformData
 * and registers it through addDisposable. Success maps to a view callback and failure to
 * onNetError. Setting and changing the account share onModAccountSuccess, and both
 * verification-code requests share onSendRegexSuccess, so the view cannot tell either pair apart
 * by callback alone.
 */
package com.garvabex.parents.module.mine.presenter

import com.garvabex.parents.bean.request.ModChildAccount
import com.garvabex.parents.bean.request.ModPsdRequest
import com.garvabex.parents.bean.request.SetChildAccount
import com.garvabex.parents.module.account.contract.ModChildAccountContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

/**
 * 孩子登录账号：设置账号、修改手机号 / 密码、解绑、发送验证码
 * 设置、修改、解绑失败为 netType 0（1017：手机号已绑定其他账号），发送验证码失败为 netType 1
 */
class ModChildAccountPresenter : BasePresenter<ModChildAccountContract.View>(), ModChildAccountContract.Presenter {

    override fun setAccount(info: SetChildAccount) {
        // Reports success through the same callback as modChildAccount.
        addDisposable(DataTransformUtil.transformData(apiService.setChildAccount(info)), {
            view.onModAccountSuccess()
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    /**
     * Sends the code to the given phone; getVerifyCodeMsgWithUserId below takes no phone.
     */
    override fun getVerifyCodeMsg(phone: String) {
        addDisposable(DataTransformUtil.transformData(apiService.getChildAccountVerifyCode(phone)), {
            view.onSendRegexSuccess()
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }

    /**
     * A password change reports onModPsdSuccess rather than onModAccountSuccess.
     */
    override fun modAccountPsd(modRequest: ModPsdRequest) {
        addDisposable(DataTransformUtil.transformData(apiService.modChildPsd(modRequest)), {
            view.onModPsdSuccess()
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    override fun modChildAccount(modRequest: ModChildAccount) {
        addDisposable(DataTransformUtil.transformData(apiService.modChildAccount(modRequest)), {
            view.onModAccountSuccess()
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    /**
     * Unbinding is the only operation here with its own success callback, onUnBindSuccess.
     */
    override fun unBindAccount(modRequest: ModChildAccount) {
        addDisposable(DataTransformUtil.transformData(apiService.unBindChildAccount(modRequest)), {
            view.onUnBindSuccess()
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    /**
     * Takes no argument, unlike getVerifyCodeMsg, but reports through the same two callbacks.
     */
    override fun getVerifyCodeMsgWithUserId() {
        addDisposable(DataTransformUtil.transformData(apiService.getChildAccountVerifyCodeWithUserId()), {
            view.onSendRegexSuccess()
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }
}
