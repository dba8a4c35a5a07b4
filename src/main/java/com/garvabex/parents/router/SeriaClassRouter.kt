/*
 * Opens the series lessons page and always navigates, even with a null map.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

class SeriaClassRouter : CommonRouterAble(){
    override fun push(params: HashMap<String, Any>?) {
        val router = ARouter.getInstance().build("/lessons/series")
        if(params!=null)
            // The map key serialTemplateResponse is passed on under a different extra name,
            // serialTemplate, so the page sees it under that name.
            if(params.containsKey("serialTemplateResponse")) router.withSerializable("serialTemplate",params.get("serialTemplateResponse") as Serializable?)
        router.navigation()
    }

}
