/*
 * Opens the series detail page and passes the templete entry as a SeriaTempleteBean extra when it
 * is present and non-null; a null map opens nothing.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.net.bean.response.SeriaTempleteBean

class SeriaClassDetailRouter : CommonRouterAble(){
    override fun push(params: HashMap<String, Any>?) {
        if(params==null)return
        val router = ARouter.getInstance().build("/series/detail")
        params.get("templete")?.let {router.withSerializable("templete",it as SeriaTempleteBean)}
        router.navigation()
    }
}
