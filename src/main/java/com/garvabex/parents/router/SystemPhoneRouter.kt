/*
 * Prefixes the value under tel with "tel:" and hands it to the app helper's phone call, but only
 * when an activity was supplied; otherwise it shows a toast and stops, and a null map does
 * nothing.
 */
package com.garvabex.parents.router

import androidx.appcompat.app.AppCompatActivity
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.ToastUtil

class SystemPhoneRouter(val activity: AppCompatActivity?) : CommonRouterAble() {

    override fun push(params: HashMap<String, Any>?) {
        if (activity == null) {
            ToastUtil.showToast("请传入对应的Activity 对象跳转系统设置页面")
            return
        } else {
            params?.let {
                var phone = "tel:${it["tel"]}"
                AppParamsImpl.get().helper.phone(phone)
            }
        }
    }
}
