package com.garvabex.parents.base

import android.app.Application
import com.garvabex.parents.common.CommonKit as CommonModuleKit

/**
 * 应用级 Application 持有者，由 CustomApplication 启动时通过 [with] 传入；
 * 与 common 模块的 CommonKit 共用同一个实例。
 */
object CommonKit {

    @JvmStatic
    fun with(app: Application) {
        CommonModuleKit.with(app)
    }

    /**
     * 须在 [with] 之后调用
     */
    @JvmStatic
    fun getApplication(): Application = CommonModuleKit.getApplication()
}
