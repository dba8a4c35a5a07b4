package com.garvabex.parents.pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * CoroutinePresenter 的协程作用域：主线程调度，一个请求失败不取消其他请求；detachView 时整体取消。
 */
fun createPresenterScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
