package com.garvabex.parents.module.account.presenter

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.pattern.BasePresenter

/**
 * 单例：课程表的 CalendarViewModel 直接用它的 apiService 请求接口。
 */
object VideoPresenter : BasePresenter<IBaseView>()
